/*
 * Exits the app from a confirm dialog. On any choice it dismisses the dialog, then finishes every
 * non-null activity in ActivityNavigator.activities while holding the ActivityNavigator class
 * lock. It then clears that list and ends the process with System.exit(0).
 */
package app.activity.callback;

import android.app.Dialog;

import app.feedback.ui.ConfirmDialog;
import app.util.ActivityNavigator;

public final class ExitAppDialogListener implements ConfirmDialog.ConfirmListener {
    public final ConfirmDialog dialog;

    public ExitAppDialogListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDialogChoice(int index) {
        Dialog confirmDialog = this.dialog;
        confirmDialog.dismiss();
        // finish every tracked activity before killing the process
        synchronized(ActivityNavigator.class) {
            int size = ActivityNavigator.activities.size();
            for (int i = 0; i < size; ++i) {
                if (ActivityNavigator.activities.get(i) != null) {
                    ActivityNavigator.activities.get(i).finish();
                }
            }

            ActivityNavigator.activities.clear();
        }

        System.exit(0);
    }
}
