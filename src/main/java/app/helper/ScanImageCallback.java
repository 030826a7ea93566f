package app.helper;

import android.app.Activity;

import com.king.zxing.util.CodeUtils;

import app.callback.ResultCallback;
import app.util.UiUtils;
import base.http.HttpResult;

/**
 * Gets the result of downloading an image to scan: reads the QR code in the saved file and hands
 * the text to ImageHelper.showScanResult. A failed download (code -1, data = message) is shown as
 * a failed read.
 */
public final class ScanImageCallback implements ResultCallback<HttpResult<String>> {
    public final Activity activity;

    public ScanImageCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult<String> result) {
        if (result.getCode() == -1) {
            UiUtils.showBottomErrorToast("识别失败：" + result.getData());
            return;
        }
        ImageHelper.showScanResult(activity, CodeUtils.parseQRCode(result.getData()));
    }
}
