// Stand-in for the XInstall install-attribution SDK (com.xinstall.XInstall). There is no attribution
// service here: no install was attributed, so getInstallParam answers with no parameters (null).
package com.xinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class XInstall {

    private static final String TAG = "XInstall";
    private static Context appContext;
    private static boolean debug;

    private XInstall() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /** Answers on the main thread; the install carried no parameters. */
    public static void getInstallParam(final XInstallListener listener) {
        if (debug) {
            Log.d(TAG, "getInstallParam for " + (appContext == null ? null : appContext.getPackageName())
                    + ": no install parameters");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstall(null);
            }
        });
    }
}
