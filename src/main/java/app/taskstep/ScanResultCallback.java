/*
 * Acts on the text decoded from a downloaded QR image: a web link is opened, other text is copied,
 * and an empty result puts the saved image in the gallery.
 */
package app.taskstep;

import android.text.TextUtils;

import app.util.AppHelper;
import common.util.CommonUtils;
import app.callback.ResultCallback;
import base.http.HttpResult;
import app.util.UiUtils;

import java.io.File;

/**
 * 扫码回调
 */
public class ScanResultCallback implements ResultCallback {
    public final TaskStepView2 outer;
    /**
     * Download result whose data is the local file path of the saved QR image.
     */
    public final HttpResult result;


    @Override
    public void onResult(Object o) {
        String it = (String) o;
        // Null or empty text means decoding failed; the saved file is still scanned into the media
        // store so the user can find it in the gallery.
        if (TextUtils.isEmpty(it)) {
            AppHelper.scanMediaFile(outer.getContext(), new File((String) result.getData()));
            UiUtils.showToast("识别失败，请保存二维码，到任务要求的APP中扫码");
        } else {
            String text = it.trim();
            // Prefix check on trimmed text, so text beginning "https" also opens as a link;
            // anything else is copied and shown in the toast.
            if (text.startsWith("http"))                        //用于判断是不是超链接
            {
                AppHelper.openExternalUrl(outer.getContext(), text);
            } else {
                CommonUtils.copyToClipboard(outer.getContext(), text);
                UiUtils.showToast("内容已复制至剪切板:" + text);
            }
        }
    }

    public ScanResultCallback(TaskStepView2 outer, HttpResult result) {
        this.outer = outer;
        this.result = result;
    }
}
