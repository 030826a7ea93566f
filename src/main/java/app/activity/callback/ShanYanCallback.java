package app.activity.callback;

import app.oaid.LoginConfig;
import app.util.Logger;
import e.e.b.g.c;

/**
 * Init listener of the carrier one-key login SDK (StartActivity.initSdk). The start does not wait
 * for it; a finished init (1022) lets the one-key login page be offered (LoginConfig.oneKeyLogin).
 */
public final class ShanYanCallback implements c {
    public static final ShanYanCallback instance = new ShanYanCallback();

    private ShanYanCallback() {
    }

    @Override
    public final void onInitResult(int code, String result) {
        Logger.debug(Logger.TAG, "ShanYan init: code=" + code + ", result=" + result);
        LoginConfig.oneKeyLogin = code == 1022;
    }
}
