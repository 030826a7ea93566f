/*
 * Lists submissions waiting for review by asking the presenter for the submit status, and opens
 * the task detail from btn1.
 */
package app.task.list;

import android.view.View;

import app.api.task.TaskListPresenter;
import app.constant.TaskStatus3;
import app.entity.TaskSubmission;
import app.util.AppHelper;

/**
 * 待审核的任务
 */
public class PendingReviewFragment extends TaskListFragment {



    @Override
    public void loadData(int pageSize, int page) {
        TaskListPresenter presenter = (TaskListPresenter) this.presenter;
        presenter.loadTasks(TaskStatus3.TASK_STATUS_SUBMIT.getStatus(),pageSize,page);
    }

    /**
     * 待审核 子项点击事件
     */
    @Override
    public void onChildClick(View view, String flag, int position, Object taskSubmission) {
        // The base call handles btn3 before btn1 is checked here, so both buttons work on this
        // list.
        super.onChildClick(view, flag, position, taskSubmission);
        TaskSubmission task = (TaskSubmission) taskSubmission;
        if (flag.equals("btn1")) {
            //待审核任务的 任务详情 按钮事件
            AppHelper.openTaskDetailWithCache(getContext(),task.getTaskId(),null);
        }

    }

    @Override
    public CharSequence getTitle() {
        return "待审核";
    }
}
