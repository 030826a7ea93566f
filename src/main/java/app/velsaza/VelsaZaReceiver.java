/*
 * On every broadcast it receives, registers a fixed id string with the shared wxApi object held in
 * ViewUtils.
 */
package app.velsaza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.helper.ViewUtils;

/**
 * 注册微信接收器
 */
public final class VelsaZaReceiver extends BroadcastReceiver {
    public VelsaZaReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ViewUtils.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
