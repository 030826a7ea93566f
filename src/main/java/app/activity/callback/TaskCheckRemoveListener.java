/*
 * Same steps as TaskCheckOkListener: it dismisses the dialog first and, when which is 2, calls
 * submitMedia with the current task order id, false and two nulls.
 */
package app.activity.callback;

import com.zx.core.code.activity.TaskCheckActivity;
import app.feedback.ui.ConfirmDialog;
import com.app.client.main.presenter.media.MediaPresenter;

public final class TaskCheckRemoveListener implements ConfirmDialog.ConfirmListener {
    public final TaskCheckActivity activity;
    public final ConfirmDialog dialog;

    public TaskCheckRemoveListener(TaskCheckActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDialogChoice(int which) {
        dialog.dismiss();
        // Because the dismiss comes before the check, every choice closes the dialog. Only a which
        // value of 2 submits, using the entry at currentIndex of the static taskList.
        if (which == 2) {
            ((MediaPresenter) activity.presenter).submitMedia("" + TaskCheckActivity.taskList.get(activity.currentIndex).getTaskOrder().getId(), false, null, null);
        }
    }
}
