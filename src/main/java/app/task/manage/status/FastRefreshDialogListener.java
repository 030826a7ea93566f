/*
 * Confirm-dialog listener for the fast-audit switch on the stopped-task page; FastRefreshCallback
 * sets it up. Every answer dismisses the dialog. Only choice 2 calls updateStatus with the task id
 * as a string and a flag computed from auditFast.
 */
package app.task.manage.status;

import com.app.client.main.presenter.refund.RefundPresenter;
import app.feedback.ui.ConfirmDialog;
import app.entity.TaskStats;

public final class FastRefreshDialogListener implements ConfirmDialog.ConfirmListener {
    public final StoppedTaskPage manager;
    public final ConfirmDialog dialog;
    public final TaskStats task;

    public FastRefreshDialogListener(StoppedTaskPage manager, ConfirmDialog dialog, TaskStats task) {
        this.manager = manager;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public final void onDialogChoice(int choice) {
        StoppedTaskPage frag = manager;
        ConfirmDialog dlg = dialog;
        TaskStats st = task;

        dlg.dismiss();
        if (choice == 2) {
            // presenter
            RefundPresenter presenter = (RefundPresenter) frag.presenter;
            // The second argument is true when auditFast equals 0 and false for any other value,
            // for example 0 gives true and 2 gives false.
            presenter.updateStatus("" + st.getTask().getId(), st.getTask().getAuditFast() == 0);
        }
    }
}
