/*
 * Glide target that writes a loaded bitmap as a PNG into an images folder under the app's root
 * path. It reports the outcome with either a success toast that shows the saved path or an error
 * toast.
 */
package app.activity.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;

import common.util.CommonUtils;
import app.util.StrUtils;
import app.util.FileNameUtils;
import app.util.UiUtils;

public class BitmapSaveTarget extends CustomTarget<Bitmap> {

    public BitmapSaveTarget(BusinessIconLoader baseActivity) {

    }

    @Override
    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        String parentPath = FileNameUtils.getRootPath() + "/images";
        File saveDir = new File(parentPath);
        // Creates the folder and any missing parent folders on first use.
        if(!saveDir.exists()){
            saveDir.mkdirs();
        }
        // The file name is fixed, so every save targets the same file.
        File myMoneyBgFile = new File(saveDir, "示例应用微信.png");
        if(!myMoneyBgFile.exists()){
            // A failure to create the file is only logged. The save below still runs, and its
            // result decides which toast appears.
            try {
                myMoneyBgFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        boolean result = CommonUtils.saveBitmap(resource, myMoneyBgFile, Bitmap.CompressFormat.PNG, false);
        if(result){
            UiUtils.showBottomSuccessToast(StrUtils.newBuilder("已保存至：").append(myMoneyBgFile.getAbsolutePath()).toString());
        }else {
            UiUtils.showBottomErrorToast("保存失败...");
        }
    }

    @Override
    public void onLoadCleared(@androidx.annotation.NonNull Drawable placeholder) {
    }
}
