package app.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * "其它手机号登录" on the one-key login page: opens the phone login screen
 * (com.zx.core.code.activity.PhoneLoginActivity, named by its class name).
 */
public final class OtherLoginListener implements com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface {

    @Override
    public void onClick(Context context, View view) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zx.core.code.activity.PhoneLoginActivity");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
