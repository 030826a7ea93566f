// Stand-in for the XInstall install-attribution SDK (com.xinstall.XInstall). There is no attribution
// service here: getInstallParam answers with the install parameters a test offered with offerInstallParam,
// else with none (null), as for an install that no link attributed.
package com.xinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xinstall.model.XAppData;

public final class XInstall {

    private static final String TAG = "XInstall";
    private static Context appContext;
    private static boolean debug;
    private static XAppData offered;

    private XInstall() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /** The parameters of this install, which getInstallParam answers with; null for none. */
    public static synchronized void offerInstallParam(XAppData data) {
        offered = data;
    }

    /** Answers on the main thread with the offered parameters, else null. */
    public static void getInstallParam(final XInstallListener listener) {
        final XAppData data;
        synchronized (XInstall.class) {
            data = offered;
        }
        if (debug) {
            Log.d(TAG, "getInstallParam for " + (appContext == null ? null : appContext.getPackageName())
                    + ": " + (data == null ? "no install parameters" : data.getUo()));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstall(data);
            }
        });
    }
}
