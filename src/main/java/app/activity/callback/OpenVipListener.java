package app.activity.callback;

import android.app.Dialog;
import android.content.Intent;

import com.zx.core.code.activity.ToppingPackageActivity;
import com.zx.core.code.v2.activity.V2VipActivity;

import app.kit.android.base.ui.BaseDialog;

/** The "open the annual card" offer of the topping packages: button 2 opens the VIP page; every button closes. */
public class OpenVipListener implements BaseDialog.DialogClickListener {
    public final ToppingPackageActivity activity;

    public OpenVipListener(ToppingPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 2) {
            activity.startActivity(new Intent(activity, V2VipActivity.class));
        }
        activity.alertDialog.dismiss();
    }
}
