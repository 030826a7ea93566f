package app.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import app.util.AppHelper;
import io.reactivex.functions.Consumer;

/**
 * Share style three: once the storage permission is granted the poster goes into the system
 * album; refused only says so.
 */
public final class PermissionSaveTaskAlt implements Consumer<Boolean> {
    public final Bitmap bitmap;
    public final Activity activity;

    public PermissionSaveTaskAlt(Bitmap bitmap, Activity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (!granted) {
            AppHelper.showBottomInfoToast("请开启存储权限后再保存海报");
            return;
        }
        String uri = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "poster", "邀请海报");
        if (uri != null) {
            AppHelper.showBottomSuccessToast("海报已保存到相册");
        } else {
            AppHelper.showBottomErrorToast("海报保存失败");
        }
    }
}
