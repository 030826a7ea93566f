package app.activity.callback;

import android.app.Dialog;

import com.zx.core.code.activity.WithdrawalActivity;
import com.zx.core.code.v2.activity.V2ChangeWxBindActivity;

import app.kit.android.base.ui.BaseDialog;
import app.util.ActivityNavigator;

/** "继续绑定此微信": the WeChat is bound to another account; the rebinding screen moves it to this one. */
public final class RebindListener implements BaseDialog.DialogClickListener {
    public final WithdrawalActivity activity;

    public RebindListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        ActivityNavigator.start(activity, V2ChangeWxBindActivity.class);
        dialog.dismiss();
    }
}
