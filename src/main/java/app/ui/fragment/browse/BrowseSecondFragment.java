package app.ui.fragment.browse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.fragment.AA_HallFragment;
import com.zx.core.code.fragment.BaseListFragment;

import java.util.List;

import app.api.AvatarPresenter;
import app.base.view.BaseView;
import app.entity.Task2;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** BrowseRecordsActivity's "想报名" tab. The tasks on the user's want-to-sign-up list (task/intention/page); a tap opens the task. */
public class BrowseSecondFragment extends BaseListFragment<AvatarPresenter<BaseView>, AA_HallFragment.HallTaskAdapter, Task2> {

    @Override
    public AvatarPresenter<BaseView> createPresenter() {
        return new AvatarPresenter<>(this);
    }

    @Override
    public AA_HallFragment.HallTaskAdapter createAdapter() {
        return new AA_HallFragment.HallTaskAdapter(getContext());
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return "想报名";
    }

    @Override
    public void loadData(int size, final int start) {
        if (presenter == null || presenter.model == null) {
            return;
        }
        AppHelper.subscribeOnMain(presenter.model.listTaskIntentions(start, size), new HttpObserver<java.util.ArrayList<JSONObject>>() {
            @Override
            public void onSuccess2(java.util.ArrayList<JSONObject> rows) {
                loadingDialog.cancel();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (start == 1) {
                    dataList.clear();
                }
                if (rows != null) {
                    dataList.addAll(JSON.parseArray(JSON.toJSONString(rows), Task2.class));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                onRequestError(code, errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(int position, Object data) {
        AppHelper.openTaskDetailWithCache(getActivity(), ((Task2) data).getId(), null);
    }
}
