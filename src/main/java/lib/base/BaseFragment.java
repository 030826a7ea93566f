package lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import lib.base.mvp.BasePresenter;

/**
 * Fragment of the app's screens: inflates getLayoutId(), binds its ButterKnife fields, creates the
 * presenter, then runs initViews(), bindListeners() and the first load, showLoading(). Later
 * changes of whether the user sees it reach onVisibilityChanged(boolean).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    public P presenter;
    public Context context;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public void initViews() {
    }

    public void bindListeners() {
    }

    /** The first load of the content, also the reload after an error. */
    public void showLoading() {
    }

    public void onRequestError(int code, String message) {
    }

    /** The page title (tabs of TabPagerAdapter). */
    public CharSequence getTitle() {
        return null;
    }

    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindListeners();
        showLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    @Override
    public void onDestroyView() {
        // bindListeners runs again for each new view (pages of a ViewPager lose theirs two tabs away),
        // so what it registered with EventBus goes with the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
