/*
 * Shared base for the my-task lists split by status. It creates the TaskListPresenter, builds the
 * row adapter, and puts loaded rows into dataList: a refresh replaces them and load-more appends.
 * Subclasses supply loadData with their status and add their button handling after calling
 * onChildClick here, which handles only btn3. showLoading and onError drive the shared loading
 * dialog.
 */
package app.task.list;

import android.view.View;

import com.zx.core.code.adapter.AA_MyTaskListAdapter;
import com.zx.core.code.fragment.BaseListFragment;

import app.api.task.TaskListPresenter;
import app.api.task.TaskListView;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.entity.TaskSubmission;
import app.util.AppHelper;
import app.util.CoreUtils;

import java.util.List;

/**
 * 我的任务子fragment PassedTaskFragment, FailedTaskFragment 以及PendingReviewFragment 等的父类
 */
public abstract class TaskListFragment
        extends BaseListFragment<BasePresenter, AA_MyTaskListAdapter, TaskSubmission>
        implements TaskListView {

    /******************** 列表项的点击事件，加载任务详情及相关操作由子类FailedTaskFragment单独处理 ********************/

    @Override
    public void onItemClick(int position, Object taskSubmission) {
        TaskSubmission task = (TaskSubmission)taskSubmission;
        // Opens the detail by task ID with the activity as context; FailedTaskFragment overrides
        // this.
        AppHelper.openTaskDetailWithCache(getActivity(), task.getTaskId(), null);
    }

    /******************** 下拉刷新或上拉加载逻辑，由子类实现 ********************/

    @Override
    public BasePresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    /******************** MVP的View接口 ********************/

    @Override
    public void showLoading(String tips) {
        loadingDialog.setMessage(tips);
        loadingDialog.show();
    }

    @Override
    public void onMoreLoaded(List<TaskSubmission> result) {
        smartRefreshLayout.finishLoadMore();
        dataList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshSuccess(List<TaskSubmission> result) {
        smartRefreshLayout.finishRefresh();
        loadingDialog.cancel();
        dataList.clear();
        // A null result counts as empty, so a refresh clears the old rows in every case.
        if (result != null) {
            dataList.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        loadingDialog.cancel();
        // Errors close the dialog and show the message in the same bottom toast used for success
        // text.
        CoreUtils.showBottomSuccessToast(msg);
    }

    @Override
    public void onChildClick(View childView, String action, int position, Object taskSubmission) {
        // The type check keeps a row that is not a task from reaching the cast; btn3 opens the
        // subordinate task's detail, not the task's own.
        if (taskSubmission instanceof TaskSubmission) {
            if (action.equals("btn3")) {
                //查看子任务详情
                AppHelper.openTaskDetailWithCache(getActivity(), ((TaskSubmission) taskSubmission).getSubordinateTaskId(), null);
            }
        }
    }

    @Override
    public AA_MyTaskListAdapter createAdapter() {
        return new AA_MyTaskListAdapter(getContext());
    }

    @Override
    public CharSequence getTipsText(){
        return null;
    }


}
