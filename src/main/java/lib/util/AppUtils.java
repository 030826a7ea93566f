package lib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jojo.android.zxlib.base.BaseApplication;

import app.util.UiUtils;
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
}
