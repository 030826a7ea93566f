/*
 * Registers the certificate text with the identifier SDK, records the outcome in
 * OaidHelper.certReady and then starts the SDK for the listener, whether or not registration
 * passed.
 */
package app.oaid;

import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;

import app.callback.ResultCallback;

/**
 * 证书文件获取完成后的回调
 */
public final class CertInitCallback implements ResultCallback {

    public final OaidHelper oaidHelper;
    public final OaidHelper.OaidListener listener;

    public CertInitCallback(OaidHelper oaidHelper, OaidHelper.OaidListener listener) {
        this.oaidHelper = oaidHelper;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object n) {
        String cert = (String) n;
        // An empty string from a failed download or read goes to InitCert unchanged; once this is
        // true, a later initOaid skips the file checks and calls initSdk directly.
        oaidHelper.certReady = MdidSdkHelper.InitCert(oaidHelper.context, cert);
        if (!oaidHelper.certReady) {
            Log.w("DemoHelper", "getOAID: cert init failed");
        }
        oaidHelper.initSdk(listener);
    }
}
