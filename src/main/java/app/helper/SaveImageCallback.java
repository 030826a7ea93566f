/*
 * Reports the outcome of a download-and-save, given an HttpResult<String>. Code -1 means failure,
 * with the message in data. Any other code means data is the saved file's path, which is passed to
 * the media scan and shown in a success toast.
 */
package app.helper;

import android.app.Activity;

import java.io.File;

import app.callback.ResultCallback;
import base.http.HttpResult;
import app.util.StrUtils;
import app.util.AppHelper;

public final class SaveImageCallback implements ResultCallback {
    public final Activity activity;

    public SaveImageCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Object obj = result;
        Activity activity = this.activity;
        // The cast is unchecked, so a result of any other type fails at getCode.
        HttpResult<String> result1 = (HttpResult<String>) obj;
        if (result1.getCode() == -1) {
            AppHelper.showBottomInfoToast(StrUtils.newBuilder("保存失败：").append(result1.getData()).toString());
        } else {
            ImageHelper.notifyMediaScan(activity, new File(result1.getData()));
            AppHelper.showBottomSuccessToast("保存成功：" + result1.getData());
        }
    }
}
