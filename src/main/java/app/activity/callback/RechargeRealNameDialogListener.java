/*
 * Click handler for the real-name prompt on the recharge screen. When which is 2 it opens
 * V2BindRealNameActivity, and for every button it then dismisses the dialog.
 */
package app.activity.callback;

import android.app.Dialog;

import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.v2.activity.V2BindRealNameActivity;

import app.kit.android.base.ui.BaseDialog;
import app.util.ActivityNavigator;

/**
 * 显示实名认证的弹窗事件.
 */
public class RechargeRealNameDialogListener implements BaseDialog.DialogClickListener {
    public final RechargeActivity activity;

    /**
     * Instantiates a new Recharge real name dialog listener.
     *
     * @param activity the activity
     */
    public RechargeRealNameDialogListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 2) {
            // 跳转到实名认证页
            ActivityNavigator.start(activity, V2BindRealNameActivity.class);
        }
        // Dismissing after the navigation call also closes the dialog for any other which value,
        // so no button leaves it open.
        dialog.dismiss();
    }
}
