/*
 * Confirm-dialog listener that closes the dialog it was built with, whatever choice index is
 * reported, and does nothing else.
 */
package app.helper;

import app.feedback.ui.ConfirmDialog;

public final class DialogDismissListener implements ConfirmDialog.ConfirmListener {
    public final ConfirmDialog dialog;

    public DialogDismissListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int index) {
        dialog.dismiss();
    }
}
