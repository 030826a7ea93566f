/*
 * Confirm-dialog listener for the fast-audit switch on the displayed-task page. Every answer
 * closes the dialog. Choice 2 sends the task id as a string, together with a flag derived from the
 * task's current auditFast value, to RefundPresenter.updateStatus.
 */
package app.task.manage.status;

import com.app.client.main.presenter.refund.RefundPresenter;
import app.feedback.ui.ConfirmDialog;
import app.entity.TaskStats;

public class FastRefreshDialogCallback implements ConfirmDialog.ConfirmListener {
    public final TaskManagerFragment parent;
    public final ConfirmDialog dialog;
    public final TaskStats task;

    public FastRefreshDialogCallback(TaskManagerFragment parent, TaskStats task, ConfirmDialog dialog) {
        this.parent = parent;
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int choice) {
        dialog.dismiss();
        if (choice == 2) {
            RefundPresenter p = (RefundPresenter) parent.presenter;
            StringBuilder sb = new StringBuilder();
            Integer taskId = task.getTask().getId();
            // The flag is true only when auditFast is 0. For example, auditFast 0 sends true and
            // auditFast 1 sends false.
            p.updateStatus(sb.append("").append(taskId).toString(), task.getTask().getAuditFast() == 0);
        }
    }
}
