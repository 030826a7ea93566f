package app.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;

import app.callback.ResultCallback;
import app.util.AppConfig;
import app.util.AppHelper;
import app.util.UiUtils;
import base.http.HttpResult;
import common.util.CommonUtils;

/**
 * Saving images from the network and reading QR codes out of them. A save reports one
 * HttpResult&lt;String&gt; on the main thread: code 200 with the saved file's path as data, or code
 * -1 with the error message as data (and as message).
 */
public final class ImageHelper {
    private ImageHelper() {
    }

    /**
     * Downloads the image at url as it is into directory dir (AppHelper.downloadImage: named by the
     * URL's hash and its extension); a failure carries its message as data too.
     */
    public static void downloadImage(String url, String dir, ResultCallback<HttpResult<String>> callback) {
        AppHelper.downloadImage(url, dir, result -> {
            if (result.getCode() == -1) {
                result.setData(result.getMessage());
            }
            callback.onResult(result);
        });
    }

    /**
     * The other route: loads the image through Glide as a bitmap (from Glide's cache when it was
     * shown already) and writes it as JPEG into dir with SaveBitmapTask.
     */
    public static void downloadImageAlt(String url, String dir, ResultCallback<HttpResult<String>> callback) {
        ShareDispatcher dispatcher = new ShareDispatcher(dir, url, callback);
        Glide.with(UiUtils.getAppContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        dispatcher.onResult(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        dispatcher.onResult(null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Acts on text read from a QR code: a link ("http…") opens in the browser, other text is copied
     * to the clipboard; empty text is reported as a failed read.
     */
    public static void showScanResult(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            UiUtils.showBottomErrorToast("识别失败！");
            return;
        }
        text = text.trim();
        if (text.startsWith("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
            context.startActivity(intent);
        } else {
            CommonUtils.copyToClipboard(context, text);
            UiUtils.showBottomSuccessToast("识别内容已复制至剪切板");
        }
    }

    /** Asks the media scanner to add the file, so it shows in gallery apps. */
    public static void notifyMediaScan(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    static HttpResult<String> savedResult(File file) {
        HttpResult<String> result = new HttpResult<>();
        result.setCode(200);
        result.setData(file.getAbsolutePath());
        result.setMessage("保存成功");
        return result;
    }

    static HttpResult<String> failedResult(Throwable e) {
        HttpResult<String> result = new HttpResult<>();
        result.setCode(-1);
        result.setData(e.getMessage());
        result.setMessage(e.getMessage());
        return result;
    }

    /**
     * Takes a loaded bitmap and has it saved (SaveBitmapTask on the io executor) into directory
     * under the image URL's name; the outcome reaches callback on the main thread. A null bitmap
     * (the load failed) is reported at once as code -1.
     */
    public static final class ShareDispatcher implements ResultCallback<Bitmap> {
        public final String directory;
        public final String imageUrl;
        public final ResultCallback<HttpResult<String>> callback;

        public ShareDispatcher(String directory, String imageUrl, ResultCallback<HttpResult<String>> callback) {
            this.directory = directory;
            this.imageUrl = imageUrl;
            this.callback = callback;
        }

        @Override
        public void onResult(Bitmap bitmap) {
            if (bitmap == null) {
                callback.onResult(failedResult(new IOException("保存失败！")));
                return;
            }
            AppConfig.getInstance().executors.ioExecutor.execute(
                    new SaveBitmapTask(this, directory, imageUrl, bitmap, callback));
        }
    }
}
