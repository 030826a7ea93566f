package app.activity.callback;

import com.zx.core.code.activity.TaskDetailsActivity;
import app.feedback.ui.ConfirmDialog;

/**
 * 确定按钮事件.
 */
public class TaskDetailsCancelListener implements ConfirmDialog.ConfirmListener {
    public final TaskDetailsActivity activity;
    public final ConfirmDialog dialog;

    /**
     * Instantiates a new Task details cancel listener.
     *
     * @param activity the activity
     * @param dialog   the dialog
     */
    public TaskDetailsCancelListener(TaskDetailsActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int which) {
        // The dialog closes before acting; only which == 2 cancels the task.
        dialog.cancel();
        if (which == 2) {
            activity.cancelTask();
        }
    }
}
