package app.activity.callback;

import app.oaid.LoginConfig;
import app.util.Logger;
import com.chuanglan.shanyan_sdk.listener.InitListener;

/**
 * Init listener of the carrier one-key login SDK (StartActivity.initSdk). The start does not wait
 * for it; a finished init (1022) lets the one-key login page be offered (LoginConfig.oneKeyLogin).
 */
public final class ShanYanCallback implements InitListener {
    public static final ShanYanCallback instance = new ShanYanCallback();

    private ShanYanCallback() {
    }

    @Override
    public final void getInitStatus(int code, String result) {
        Logger.debug(Logger.TAG, "ShanYan init: code=" + code + ", result=" + result);
        LoginConfig.oneKeyLogin = code == 1022;
    }
}
