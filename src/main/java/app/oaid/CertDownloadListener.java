/*
 * Turns download events into one ResultCallback result for the certificate flow: progress is only
 * logged, a failure passes null and completion passes a File for the reported path.
 */
package app.oaid;

import java.io.File;
import java.text.DecimalFormat;

import app.callback.ResultCallback;
import app.util.DownloadListener;
import app.util.Logger;

public class CertDownloadListener implements DownloadListener {
    public final ResultCallback callback;

    public CertDownloadListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long fileSize, long downloadSize) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0%");
        // The ratio of bytes received to total size is shown as a percentage with one decimal, so
        // 512 of 2048 gives 25.0%; a fileSize of 0 gives infinity or NaN from the double division
        // rather than an exception.
        String rate = decimalFormat.format((double) downloadSize / fileSize);
        Logger.debug(Logger.TAG, "OAID证书下载中=====>" + rate);
    }

    /**
     * Logs the error and calls the callback with no file, so the certificate chain still completes.
     */
    @Override
    public void onError(String m) {
        Exception e = new Exception("证书下载失败:" + m);
        Logger.error(Logger.TAG, e);
        this.callback.onResult(null);
    }

    @Override
    public void onComplete(String path) {
        // The path is wrapped without checking that the file exists; the next callback reads the
        // file.
        File file = new File(path);
        this.callback.onResult(file);
    }
}
