/*
 * Lists approved task submissions, lets btn1 open a RatingDialog for the row, and reloads from
 * page 1 when an EventMessage of type REQUEST_MY_TASK_LIST_UPDATE arrives.
 */
package app.task.list;

import android.view.View;

import app.api.task.TaskListPresenter;
import app.constant.TaskStatus3;
import app.entity.TaskSubmission;
import app.feedback.ui.RatingDialog;
import app.helper.EventMessage;

/**
 * 报名完成的任务
 */
public class PassedTaskFragment extends TaskListFragment {



    @Override
    public void loadData(int pageSize, int page) {
        TaskListPresenter presenter = (TaskListPresenter) this.presenter;
        presenter.loadTasks(TaskStatus3.TASK_STATUS_PASS.getStatus(),pageSize,page);
    }

    /**
     * 点击事件
     */
    @Override
    public void onChildClick(View view, String flag, int position, Object taskSubmission) {
        super.onChildClick(view, flag, position, taskSubmission);
        TaskSubmission task = (TaskSubmission) taskSubmission;
        if (flag.equals("btn1")) {
            //已通过任务评价按钮事件
            RatingDialog dialog = new RatingDialog(this,task);
            dialog.show();
        }
    }

    @Override
    public void onMsg(EventMessage eventMessage) {
        // The base handler runs first; page is reset to 1 before loading, so the list restarts
        // from the first page with 25 rows.
        super.onMsg(eventMessage);
        if ("REQUEST_MY_TASK_LIST_UPDATE".equals(eventMessage.type)) {
            page = 1;
            loadData(25, page);
        }
    }

    @Override
    public CharSequence getTitle() {
        return "已通过";
    }
}
