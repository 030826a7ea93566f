package app.helper;

import app.callback.ResultCallback;
import app.feedback.ui.ConfirmDialog;

/**
 * Button listener of a confirm dialog that hands the choice on: confirm (2) to confirmCallback,
 * cancel to cancelCallback. The dialog is closed either way; a null callback is skipped.
 */
public final class BanDialogListener implements ConfirmDialog.ConfirmListener {
    public final ResultCallback<Object> confirmCallback;
    public final ResultCallback<Object> cancelCallback;
    public final ConfirmDialog dialog;

    public BanDialogListener(ResultCallback<Object> confirmCallback, ResultCallback<Object> cancelCallback, ConfirmDialog dialog) {
        this.confirmCallback = confirmCallback;
        this.cancelCallback = cancelCallback;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int choice) {
        dialog.dismiss();
        ResultCallback<Object> callback = choice == ConfirmDialog.CHOICE_CONFIRM ? confirmCallback : cancelCallback;
        if (callback != null) {
            callback.onResult(choice);
        }
    }
}
