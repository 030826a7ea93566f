package app.home.helper;

import com.fenberel.android.darenbang.App;
import com.zx.core.code.fragment.BaseListFragment;

import java.util.List;

import app.adapter.UserListAdapter;
import app.api.AvatarPresenter;
import app.base.view.BaseView;
import app.entity.Subscriber;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * The logged-in user's follow list (type 1) or fans list (type 2), one page after another.
 * The host sets type right after creating the fragment, before it loads.
 */
public class UserListFragment extends BaseListFragment<AvatarPresenter<BaseView>, UserListAdapter, Subscriber> {
    /** 1 the users I follow, 2 my fans. */
    public int type = 1;

    @Override
    public AvatarPresenter<BaseView> createPresenter() {
        return new AvatarPresenter<>(this);
    }

    @Override
    public UserListAdapter createAdapter() {
        return new UserListAdapter(getContext());
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return type == 2 ? "粉丝" : "关注";
    }

    @Override
    public void loadData(int size, int start) {
        if (presenter == null || presenter.model == null || App.userInfo == null) {
            return;
        }
        String userId = App.userInfo.getId();
        AppHelper.subscribeOnMain(type == 2 ? presenter.model.getFans(userId, start)
                : presenter.model.getSubscribe(userId, start), new UserPageCallback(this, start));
    }

    /** Page 1 replaces the rows, later pages are appended. */
    public void showUsers(List<Subscriber> users, boolean refresh) {
        loadingDialog.cancel();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (refresh) {
            dataList.clear();
        }
        if (users != null) {
            dataList.addAll(users);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String message) {
        onRequestError(code, message);
    }

    /** One page of the follow or fans list for the fragment. */
    public static class UserPageCallback extends HttpObserver<List<Subscriber>> {
        public final UserListFragment fragment;
        public final int page;

        public UserPageCallback(UserListFragment fragment, int page) {
            this.fragment = fragment;
            this.page = page;
        }

        @Override
        public void onSuccess2(List<Subscriber> users) {
            fragment.showUsers(users, page == 1);
        }

        @Override
        public void onFailure(int code, String errorMsg) {
            fragment.onRequestError(code, errorMsg);
        }
    }
}
