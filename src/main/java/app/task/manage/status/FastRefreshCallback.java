/*
 * Receives the ConfirmDialog that the fast-refresh tips step builds for the stopped-task page,
 * connects the dialog's listener, and shows it.
 */
package app.task.manage.status;

import app.callback.ResultCallback;
import app.feedback.ui.ConfirmDialog;
import app.entity.TaskStats;

public final class FastRefreshCallback implements ResultCallback {
    public final StoppedTaskPage manager;
    public final TaskStats task;

    public FastRefreshCallback(StoppedTaskPage manager, TaskStats task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void onResult(Object entity) {
        StoppedTaskPage frag = manager;
        TaskStats st = task;
        ConfirmDialog dlg = (ConfirmDialog) entity;

        // The listener is set before show(), so the first button press already reaches
        // FastRefreshDialogListener with this page, dialog and task.
        dlg.listener = new FastRefreshDialogListener(frag, dlg, st);
        dlg.show();
    }
}
