package com.jojo.android.zxlib.view.dialog;

import android.content.Context;

import lib.widget.dialog.LoadingDialog;

/** The loading dialog of the appeal dialog. */
public class LoadingDialogImpl extends LoadingDialog {
    public LoadingDialogImpl(Context context) {
        super(context);
    }
}
