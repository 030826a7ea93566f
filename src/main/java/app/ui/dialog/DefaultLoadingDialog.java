package app.ui.dialog;

import android.content.Context;

import lib.widget.dialog.LoadingDialog;

/** The loading dialog a screen uses when it needs one of its own. */
public class DefaultLoadingDialog extends LoadingDialog {
    public DefaultLoadingDialog(Context context) {
        super(context);
    }
}
