// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper). There is no vendor service
// here, so every device counts as unsupported: InitSdk reports that through the listener with an
// empty IdSupplierImpl. InitCert only accepts text that looks like a PEM certificate.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

public final class MdidSdkHelper {

    /** The SDK version the app checks for. */
    public static final int SDK_VERSION_CODE = 20220420;

    /** The result was delivered to the listener before InitSdk returned. */
    static final int INIT_INFO_RESULT_OK = 1008610;

    private static final String TAG = "MdidSdkHelper";
    private static long globalTimeout;
    private static boolean certReady;

    private MdidSdkHelper() {
    }

    /** Milliseconds the SDK may spend fetching ids. Kept; the stand-in answers at once. */
    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    /** Takes the app's certificate text; true when it is a PEM block. */
    public static boolean InitCert(Context context, String cert) {
        certReady = cert != null && cert.contains("-----BEGIN") && cert.contains("-----END");
        return certReady;
    }

    /**
     * Fetches the ids. No vendor id service exists here, so the listener is told at once that the
     * device is not supported.
     */
    public static int InitSdk(Context context, boolean debug, IIdentifierListener listener) {
        if (debug) {
            Log.d(TAG, "InitSdk: cert " + (certReady ? "ready" : "missing") + ", timeout " + globalTimeout
                    + " ms, no id service: not supported");
        }
        if (listener != null) {
            listener.onSupport(new IdSupplierImpl());
        }
        return INIT_INFO_RESULT_OK;
    }
}
