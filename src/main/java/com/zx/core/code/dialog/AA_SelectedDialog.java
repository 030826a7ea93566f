/*
 * Choice dialog anchored to the bottom of the window at full width, with three options that report
 * codes 1, 2 and 3 to the inherited onClickListener. It can be dismissed with back or by touching
 * outside it.
 */
package com.zx.core.code.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.kit.android.base.ui.BaseDialog;

public class AA_SelectedDialog extends BaseDialog {

    @BindView(2131297664)
    public TextView scan;
    @BindView(2131297656)
    public TextView save;
    @BindView(2131296508)
    public TextView cancel;

    public AA_SelectedDialog(Activity context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return 2131493125;
    }

    @Override
    public void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // The attributes are read, changed and written back, so only the width changes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @OnClick(value = {2131297664, 2131297656, 2131296508})
    public void onClick(View v) {
        // The three checks are independent and each needs a listener, so a click with no listener
        // set does nothing.
        if (v == scan && onClickListener != null) {
            onClickListener.onClick(this, 1);
        }
        if (v == save && onClickListener != null) {
            onClickListener.onClick(this, 2);
        }
        if (v == cancel && onClickListener != null) {
            onClickListener.onClick(this, 3);
        }
    }


}
