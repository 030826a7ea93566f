/*
 * When a poster bitmap arrives, requests write-storage permission through RxPermissions. It
 * subscribes PermissionSaveTask, which holds the bitmap and activity, to receive the grant result.
 */
package app.helper;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.callback.ResultCallback;

/***********
 * 申请存储权限后保存图片
 ****************/
public class PermissionSaveCallback implements ResultCallback<Bitmap> {

    public final Activity activity;
    public PermissionSaveCallback(SharePresenter ref, Activity instance) {
        activity = instance;
    }

    @Override
    public void onResult(final Bitmap bitmap) {
        // The bitmap is null when poster creation failed, and it is passed on unchecked.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionSaveTask(bitmap, activity));
    }
}
