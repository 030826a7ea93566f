/*
 * Handles the two actions of an image dialog, where the content is either an inline base64 JPEG
 * data URI or a remote address. Choice 1 scans the image for a QR code and shows the result, and
 * choice 2 saves the image under fileDir. Inline data is handled on the spot. Remote images go
 * through ImageHelper's download, in alt or default mode, and ScanImageCallback or
 * SaveImageCallback then handles the outcome.
 */
package app.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.king.zxing.util.CodeUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import app.kit.android.base.ui.BaseDialog;
import app.util.AppHelper;
import app.util.FileNameUtils;

public final class ImageDialogClickListener implements BaseDialog.DialogClickListener {
    public final String content;
    public final Activity activity;
    public final boolean useAltMode;
    public final String fileDir;

    public ImageDialogClickListener(String content, Activity activity, boolean useAltMode, String fileDir) {
        this.content = content;
        this.activity = activity;
        this.useAltMode = useAltMode;
        this.fileDir = fileDir;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        // Any index other than 1 or 2 only closes the dialog.
        if (which == 1) {
            if (content.startsWith("data:image/jpeg;base64,")) {//内嵌图片
                try {
                    // The prefix is removed with replace, so a second occurrence later in the
                    // string would be removed as well; malformed base64 makes Base64.decode throw,
                    // which the catch reports as a recognition failure.
                    byte[] bytes = Base64.decode(content.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    ImageHelper.showScanResult(activity, CodeUtils.parseQRCode(bitmap));
                } catch (Exception ex) {
                    AppHelper.showBottomErrorToast("识别失败：图片文件数据异常！");
                }
            } else {
                //下载后识别二维码
                ScanImageCallback scanCallback = new ScanImageCallback(activity);
                if (useAltMode) {
                    ImageHelper.downloadImageAlt(content, fileDir, scanCallback);
                } else {
                    ImageHelper.downloadImage(content, fileDir, scanCallback);
                }
            }
        } else if (which == 2) {
            if (content.startsWith("data:image/jpeg;base64,")) {//内嵌图片
                try {
                    byte[] bytes = Base64.decode(content.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                    // No separator is added, so fileDir must end with one; a dir of "dir/" gives a
                    // name such as "dir/12345.png", where the number is the current time in
                    // milliseconds.
                    String fileName = fileDir + System.currentTimeMillis() + ".png";
                    InputStream input = new ByteArrayInputStream(bytes);
                    // saveStream returning false and the decode throwing lead to two different
                    // error toasts.
                    if (!FileNameUtils.saveStream(fileName, input, false)) {
                        AppHelper.showBottomErrorToast("保存失败！");
                    } else {
                        AppHelper.showBottomSuccessToast("保存成功：" + fileName);
                    }
                } catch (Exception ex) {
                    AppHelper.showBottomErrorToast("保存失败：图片文件数据异常！");
                }
            } else {
                //保存到手机
                SaveImageCallback saveCallback = new SaveImageCallback(activity);
                if (useAltMode) {
                    ImageHelper.downloadImageAlt(content, fileDir, saveCallback);
                } else {
                    ImageHelper.downloadImage(content, fileDir, saveCallback);
                }
            }
        }
        // The dialog is closed for every index, after the chosen action has been started.
        dialog.dismiss();
    }
}
