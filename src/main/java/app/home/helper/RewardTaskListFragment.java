/*
 * Shows a list of reward tasks, loaded page by page through the RewardTaskPresenter. loadData
 * calls TaskApi.getTaskList with fixed filters, and RewardTaskCallback returns each page as
 * replaceItems or appendItems for the RewardTaskAdapter. Tapping a row opens that task's detail
 * screen. The tips line is drawn in red, and the content has side padding of 8 dp.
 */
package app.home.helper;

import android.view.View;

import app.adapter.RewardTaskAdapter;
import app.api.TaskApi;
import app.api.reward.RewardTaskCallback;
import app.api.reward.RewardTaskPresenter;
import app.api.reward.RewardTaskView;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.entity.Task;
import app.entity.TaskInfo;
import app.util.AppHelper;
import app.util.Utils;

import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.fragment.BaseListFragment;

import java.util.List;

public class RewardTaskListFragment extends BaseListFragment implements RewardTaskView {
    @Override
    public void onItemClick(int position, Object item) {
        Task o = (Task) item;
        AppHelper.openTaskDetailView(getActivity(), o.getId());
    }

    @Override
    public void loadData(int pageSize, int page) {
        RewardTaskPresenter presenter = (RewardTaskPresenter) this.presenter;
        TaskApi api = (TaskApi) presenter.model;
        // The arguments 1, 1, null and 1 are fixed; only the page size and page change from call
        // to call.
        Utils.subscribe(api.getTaskList(1, 1,
                null, 1, pageSize, page), new RewardTaskCallback(presenter, page));
    }

    @Override
    public BasePresenter createPresenter() {
        return new RewardTaskPresenter(this);
    }

    @Override
    public void appendItems(List<TaskInfo> data) {
        smartRefreshLayout.finishLoadMore();
        // Adds the page after the rows already loaded; unlike replaceItems, this leaves the
        // loading dialog as it is.
        dataList.addAll(data);
        ((RewardTaskAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public void replaceItems(List<TaskInfo> data) {
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        dataList.clear();
        dataList.addAll(data);
        ((RewardTaskAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Opaque red in ARGB for the tips text.
        tips_tv.setTextColor(0xffff0000);
        content_layout.setBackgroundResource(R.color.white);
        // Eight one-dp units on each side: if one dp is 3 px, each side gets 24 px.
        content_layout.setPadding(Utils.getOneDpPixels() * 8, 0, Utils.getOneDpPixels() * 8, 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new RewardTaskAdapter(getContext());
    }

    @Override
    public void onChildClick(View child, String tag, int position, Object item) {

    }

    @Override
    public CharSequence getTipsText() {
        return "*该榜单筛选出了适合新用户的悬赏任务";
    }
}
