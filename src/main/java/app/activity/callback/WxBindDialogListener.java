/*
 * Dialog handler on the settings screen that, for any button, opens V2ChangeWxBindActivity and
 * then dismisses the dialog.
 */
package app.activity.callback;

import android.app.Dialog;

import com.zx.core.code.activity.SettingInfoActivity;
import com.zx.core.code.v2.activity.V2ChangeWxBindActivity;

import app.kit.android.base.ui.BaseDialog;
import app.util.ActivityNavigator;

public final class WxBindDialogListener implements BaseDialog.DialogClickListener {
    public final SettingInfoActivity activity;

    public WxBindDialogListener(SettingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(Dialog dialog, int which) {
        // which is not checked, so every button leads to the same screen.
        ActivityNavigator.start(activity, V2ChangeWxBindActivity.class);
        dialog.dismiss();
    }
}
