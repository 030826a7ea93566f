/*
 * Confirm-dialog handler on the task check screen. It always dismisses the dialog, and when which
 * is 2 it asks the MediaPresenter to submit media for the task order at the activity's current
 * index.
 */
package app.activity.callback;

import com.zx.core.code.activity.TaskCheckActivity;
import app.feedback.ui.ConfirmDialog;
import com.app.client.main.presenter.media.MediaPresenter;

public final class TaskCheckOkListener implements ConfirmDialog.ConfirmListener {
    public final TaskCheckActivity activity;
    public final ConfirmDialog dialog;

    public TaskCheckOkListener(TaskCheckActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDialogChoice(int which) {
        dialog.dismiss();
        // The order id comes from the static TaskCheckActivity.taskList at currentIndex and
        // becomes a string by concatenation with an empty string. An index outside the list throws
        // IndexOutOfBoundsException.
        if (which == 2) {
            ((MediaPresenter) activity.presenter).submitMedia("" + TaskCheckActivity.taskList.get(activity.currentIndex).getTaskOrder().getId(), false, null, null);
        }
    }
}
