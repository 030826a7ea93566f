package app.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import app.util.AppHelper;
import io.reactivex.functions.Consumer;

/**
 * Saves the share poster once the storage permission is known: granted writes it as the share
 * image file; refused only says so.
 */
public final class PermissionSaveTask implements Consumer<Boolean> {
    public final Bitmap bitmap;
    public final Activity activity;

    public PermissionSaveTask(Bitmap bitmap, Activity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (!granted) {
            AppHelper.showBottomInfoToast("请开启存储权限后再保存海报");
            return;
        }
        String path = bitmap == null ? null : AppHelper.saveBitmapForShare(bitmap);
        if (path != null) {
            AppHelper.showBottomSuccessToast("海报已保存：" + path);
        } else {
            AppHelper.showBottomErrorToast("海报保存失败");
        }
    }
}
