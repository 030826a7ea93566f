/*
 * Uploads the picked LocalMedia images one at a time when subscribed, emitting one public URL for
 * each stored object and then completing. Each image is optionally compressed and sent through
 * AppUtils.uploadImageToOss to a path taken from the ImagePathType, and the returned result is
 * checked. The first missing file or failed upload ends the stream with onError, so the images
 * after it are not uploaded.
 */
package net.rentarex;

import com.alibaba.sdk.android.oss.model.OSSResult;
import com.luck.picture.lib.entity.LocalMedia;

import app.oaid.OssManager;
import app.util.AppHelper;

import app.callback.ResultCallback;
import lib.util.AppUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public final class ImageUploadSource implements ObservableOnSubscribe<String> {
  
  private final OssManager.ImagePathType uploadConfig;
  private final List images;//需要上传的
  private final boolean compress;//是否需要压缩
  
  public ImageUploadSource(List images, boolean compress, OssManager.ImagePathType uploadModelType) {
    this.images = images;
    this.compress = compress;
    this.uploadConfig = uploadModelType;
  }
  
  /**
   * 上传到阿里云
   */
  @Override
  public void subscribe(ObservableEmitter<String> e) throws Exception {
    // A null list emits nothing and completes at once.
    if (images != null) {
      for (Object object : images) {
        // Every element must be a LocalMedia, or the cast throws out of subscribe.
        LocalMedia localMedia = (LocalMedia) object;
        File file = new File(localMedia.getPath());
        if (!file.exists()) {
          e.onError(new Throwable("图片不存在！请重新选择"));
          return;
        }
        
        File thumbImageFile = AppHelper.compressImage(file, compress);
        
        String targetFilePaths = OssManager.getImageUrl(uploadConfig);
        
        // Progress reports are ignored; only the returned OSSResult decides success.
        OSSResult ossResult = AppUtils.uploadImageToOss(thumbImageFile.getAbsolutePath(), targetFilePaths, thumbImageFile.getName(), new ResultCallback<Long[]>() {
          @Override
          public void onResult(Long[] data) {
          }
        });

        if (ossResult == null) {
          e.onError(new Throwable("图片上传失败，请重试！"));
          return;
        } else {
          // Any status other than 200 is reported with its code in the error text.
          if (ossResult.getStatusCode() != 200) {
            e.onError(new Throwable("图片上传失败，错误码：" + ossResult.getStatusCode() + " 请重试！"));
            return;
          }
        }
        // The URL is built from the same path and compressed file name that were uploaded, so it
        // points at the stored object.
        e.onNext(OssManager.buildUrl(targetFilePaths, thumbImageFile.getName()));
      }
    }
    e.onComplete();
  }
}
