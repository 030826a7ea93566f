package app.activity.callback;

import app.util.Logger;
import e.e.b.g.c;

/**
 * Init listener of the carrier one-key login SDK (StartActivity.initSdk). The start does not wait
 * for it, so the result is only logged.
 */
public final class ShanYanCallback implements c {
    public static final ShanYanCallback instance = new ShanYanCallback();

    private ShanYanCallback() {
    }

    @Override
    public final void onInitResult(int code, String result) {
        Logger.debug(Logger.TAG, "ShanYan init: code=" + code + ", result=" + result);
    }
}
