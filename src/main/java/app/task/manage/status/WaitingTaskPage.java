/*
 * Lists tasks waiting for review. A row tap only records the position. The single row action,
 * "cancel", withdraws the task from review after confirmation by subscribing TaskModel.cancelTask
 * through UiUtils.subscribeOnMain with CancelTaskCallback. That callback receives the presenter
 * and the task id as a string.
 */
package app.task.manage.status;

import android.view.Gravity;
import android.view.View;

import app.adapter.task.WaitingTaskAdapter;
import app.feedback.ui.ConfirmDialog;
import app.entity.TaskStats;
import app.model.TaskModel;
import app.model.taskmanage.CancelTaskCallback;
import com.app.client.main.presenter.refund.RefundPresenter;
import com.app.client.main.presenter.refund.RefundView;
import app.base.BaseRecyclerAdapter;
import app.base.view.BaseView;
import app.util.UiUtils;

import static app.constant.TaskStatus.TASK_STATE_WAIT;

public class WaitingTaskPage extends TaskListFragment implements RefundView{
    public static final int NO_VALUE = 0;
    /**
     * Records the position but, unlike the other status pages, opens no screen.
     */
    @Override
    public void onItemClick(int position, Object data) {
        this.position = position;
    }

    @Override
    public Integer getTaskState() {
        return TASK_STATE_WAIT.getState();
    }

    @Override
    public CharSequence getTipsText() {
        return "任务发布后，平台会在工作日半个小时内审核完毕。";
    }

    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        this.position = position;
        TaskStats stats = (TaskStats) data;
        // Comparing from the literal side means a null action matches nothing instead of failing.
        if ("cancel".equals(action)) {
            final ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.messageView.setText("任务取消审核，任务状态将变为“已下架”，任务金额退回账户。");
            dialog.titleView.setText("提示");
            dialog.cancelView.setText("放弃");
            dialog.messageView.setGravity(Gravity.CENTER);
            dialog.confirmView.setText("确认取消");
            // On choice 2 each step checks for null first: without a presenter nothing is sent,
            // without a view no loading text appears, and without a model no request is made. The
            // dialog closes after every choice.
            dialog.listener = choice -> {
                if (choice == 2) {
                    RefundPresenter presenter = (RefundPresenter) this.presenter;
                    if (presenter != null) {
                        // The id becomes a string by concatenation, so 42 becomes "42".
                        String taskId = stats.getTask().getId()+"";
                        BaseView taskView = presenter.view;
                        if (taskView != null) {
                            ((RefundView) taskView).showLoading("正在取消...");
                        }
                        Object model = presenter.model;
                        if (model != null) {
                            UiUtils.subscribeOnMain(((TaskModel) model).cancelTask(taskId), new CancelTaskCallback(presenter, taskId));
                        }
                    }
                }
                dialog.dismiss();
            };
            dialog.show();
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new WaitingTaskAdapter(getContext());
    }

    @Override
    public CharSequence getTitle() {
        return TASK_STATE_WAIT.getStateStr();
    }
}
