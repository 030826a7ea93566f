/*
 * Takes the downloaded certificate File, or null when the download failed, and passes its text to
 * the next callback by way of OaidHelper.readPemFile, or passes an empty string when there is no
 * file.
 */
package app.oaid;

import java.io.File;

import app.callback.ResultCallback;

/**
 * 证书请求回调
 */
public final class CertFileCallback implements ResultCallback {

    public final OaidHelper oaidHelper;
    public final ResultCallback callback;

    public CertFileCallback(OaidHelper oaidHelper, ResultCallback callback) {
        this.oaidHelper = oaidHelper;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object n) {
        // A result that is neither a File nor null makes this cast throw ClassCastException.
        File testPemFile = (File) n;
        // A failed download gives no file: the certificate is taken as unreadable.
        if (testPemFile == null) {
            this.callback.onResult("");
            return;
        }
        oaidHelper.readPemFile(testPemFile, this.callback);
    }
}
