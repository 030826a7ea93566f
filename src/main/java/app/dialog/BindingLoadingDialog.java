package app.dialog;

import android.content.Context;

import lib.widget.dialog.LoadingDialog;

/** The loading dialog shown while an account is being bound. */
public class BindingLoadingDialog extends LoadingDialog {
    public BindingLoadingDialog(Context context) {
        super(context);
    }
}
