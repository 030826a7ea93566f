package app.activity.callback;

import android.app.Dialog;

import app.kit.android.base.ui.BaseDialog;

/** A dialog button that only closes its dialog. */
public final class DismissListener implements BaseDialog.DialogClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {}

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
