/*
 * Confirm-dialog listener for a refresh request on the stopped-task page. It dismisses the dialog
 * on any answer, and only on choice 2 does it ask the page's RefundPresenter to closeRefund the
 * task, passing the task id as a string.
 */
package app.task.manage.status;

import com.app.client.main.presenter.refund.RefundPresenter;
import app.feedback.ui.ConfirmDialog;
import app.entity.TaskStats;

public final class RefreshDialogCallback implements ConfirmDialog.ConfirmListener {
    public final StoppedTaskPage manager;
    public final ConfirmDialog dialog;
    public final TaskStats task;

    public RefreshDialogCallback(StoppedTaskPage manager, ConfirmDialog dialog, TaskStats task) {
        this.manager = manager;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public final void onDialogChoice(int choice) {
        StoppedTaskPage frag = manager;
        ConfirmDialog dlg = dialog;
        TaskStats st = task;

        // Dismissing first means that choice 2 and the cancel choices both close the dialog before
        // any request is made.
        dlg.dismiss();
        if (choice == 2) {
            RefundPresenter presenter = (RefundPresenter) frag.presenter;
            presenter.closeRefund("" + st.getTask().getId());
        }
    }
}
