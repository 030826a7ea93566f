package lib.util;

import app.util.AppHelper;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;


import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jojo.android.zxlib.base.BaseApplication;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import app.callback.ResultCallback;
import app.oaid.OssManager;
import app.util.Logger;
import app.util.UiUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import net.rentarex.UploadProgressCallback;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** App helpers: toasts, sizes, the soft keyboard, a pulse animation and Rx subscription. */
public final class AppUtils {
  private AppUtils() {}

  public static Context getAppContext() {
    return BaseApplication.appContext;
  }

  // ---------------------------------------------------------------- toasts (plain android Toasts)

  public static void showToast(String msg) {
    toast(msg, Toast.LENGTH_SHORT, false);
  }

  public static void showLongToast(String msg) {
    toast(msg, Toast.LENGTH_LONG, false);
  }

  public static void showBottomInfoToast(String msg) {
    toast(msg, Toast.LENGTH_SHORT, false);
  }

  public static void showBottomLightToast(String msg) {
    toast(msg, Toast.LENGTH_SHORT, false);
  }

  public static void showBottomSuccessToast(String msg) {
    toast(msg, Toast.LENGTH_SHORT, false);
  }

  /** A bottom toast. */
  public static void toastDikuBottom(String msg) {
    toast(msg, Toast.LENGTH_SHORT, false);
  }

  public static void showCenterSuccessToast(String msg) {
    toast(msg, Toast.LENGTH_SHORT, true);
  }

  public static void showCenterLightLongToast(String msg) {
    toast(msg, Toast.LENGTH_LONG, true);
  }

  private static void toast(final String msg, final int duration, final boolean center) {
    Runnable show = new Runnable() {
      @Override
      public void run() {
        Toast toast = Toast.makeText(BaseApplication.appContext, msg, duration);
        if (center) {
          toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
      }
    };
    if (Looper.myLooper() == Looper.getMainLooper()) {
      show.run();
    } else {
      new Handler(Looper.getMainLooper()).post(show);
    }
  }

  // ---------------------------------------------------------------- sizes and views

  public static int getOneDpPixels() {
    return UiUtils.getOneDpPixels();
  }

  public static int dpToPx(int dp) {
    return UiUtils.dpToPx(dp);
  }

  /** Focuses editText and opens the soft keyboard for it. */
  public static void showKeyboard(EditText editText, Activity activity) {
    UiUtils.showSoftInput(editText, activity);
  }

  public static void startPulseAnimation(View view) {
    UiUtils.startPulseAnimation(view);
  }

  // ---------------------------------------------------------------- Rx

  /** Subscribes on the io scheduler and delivers to observer on the main thread. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void subscribe(Observable observable, Observer observer) {
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }

  // ---------------------------------------------------------------- ban notice

  /**
   * Shows the server's ban message ("该账号于(start)被封禁, 原因:(reason), 解封时间(end)") as a dialog with
   * the ban's length, end date and reason: confirm runs confirmCallback, cancel cancelCallback. A
   * message of another form is only logged.
   */
  public static void showBanDialog(Context context, String msg, ResultCallback<Object> confirmCallback,
                                   ResultCallback<Object> cancelCallback) {
    AppHelper.showBanDialog(context, msg, confirmCallback, cancelCallback);
  }

  // ---------------------------------------------------------------- image upload (Aliyun OSS)

  /**
   * Uploads the file at imagePath to the OSS object dir/name and waits for the answer (so not on
   * the main thread); callback gets the progress as {sent, total}. Null when the upload failed.
   */
  public static PutObjectResult uploadImageToOss(String imagePath, String dir, String name, ResultCallback<Long[]> callback) {
    PutObjectRequest put = new PutObjectRequest("shangbangzhuan", dir + "/" + name, imagePath);
    put.setProgressCallback(new UploadProgressCallback(callback));
    try {
      if (OssManager.instance == null) {
        OssManager.instance = new OssManager(getAppContext());
      }
      return OssManager.instance.client.putObject(put);
    } catch (ClientException e) {
      Logger.error("上传图片客户端异常", e);
    } catch (ServiceException e) {
      Logger.error("上传图片服务器异常", e);
    }
    return null;
  }

  /**
   * Uploads the images (compressed first when compress is set) under the folder of type, on the io
   * scheduler. observer gets each image's URL in list order on the main thread, then completion; a
   * missing file or a failed upload ends it with an error.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void uploadImages(final List<LocalMedia> images, final boolean compress, final OssManager.ImagePathType type,
                                  Observer<String> observer) {
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (LocalMedia media : images) {
          File file = new File(media.getPath());
          if (!file.exists()) {
            emitter.onError(new Throwable("图片不存在！请重新选择"));
            return;
          }
          if (compress) {
            File dir = new File(getAppContext().getCacheDir(), "lubanCacheDir");
            dir.mkdirs();
            List<File> files = Luban.with(getAppContext()).setTargetDir(dir.getAbsolutePath()).load(file).get();
            if (files != null && !files.isEmpty()) {
              file = files.get(0);
            }
          }
          String dir = OssManager.getImageUrl(type);
          PutObjectResult result = uploadImageToOss(file.getAbsolutePath(), dir, file.getName(), null);
          if (result == null || result.getStatusCode() != 200) {
            emitter.onError(new Throwable("图片上传失败，请重试！"));
            return;
          }
          emitter.onNext(OssManager.buildUrl(dir, file.getName()));
        }
        emitter.onComplete();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }
}
