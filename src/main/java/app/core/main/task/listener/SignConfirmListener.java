package app.core.main.task.listener;

import com.zx.core.code.activity.TaskDetailsActivity;

import app.core.main.task.dialog.TipsDialog;
import app.feedback.ui.ConfirmDialog;

/**
 * Buttons of the sign-up tips dialog: confirm (2) signs the worker up, cancel only closes it.
 */
public final class SignConfirmListener implements ConfirmDialog.ConfirmListener {
    public final TaskDetailsActivity activity;
    public final TipsDialog dialog;

    public SignConfirmListener(TaskDetailsActivity activity, TipsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int choice) {
        dialog.dismiss();
        if (choice == ConfirmDialog.CHOICE_CONFIRM) {
            activity.signUp();
        }
    }
}
