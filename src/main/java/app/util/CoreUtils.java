/*
 * Small app-wide helpers. All four bottom-toast methods end in show, which displays the toast on
 * the main thread whichever thread calls it. subscribeOnMain runs an Rx Observable on the io
 * scheduler and delivers its results on the main thread. The colour helper reads a resource
 * through the application context.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fenberel.android.darenbang.R;
import com.jojo.android.zxlib.base.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Bottom toasts, the theme's dark primary colour and Rx subscription. */
public final class CoreUtils {
  private CoreUtils() {}

  /**
   * The dark, success, error and info variants all show the same plain short toast; only the name
   * differs.
   */
  public static void showBottomDarkToast(String msg) {
    show(msg);
  }

  public static void showBottomSuccessToast(String msg) {
    show(msg);
  }

  public static void showBottomErrorToast(String msg) {
    show(msg);
  }

  public static void showBottomInfoToast(String msg) {
    show(msg);
  }

  public static int getPrimaryDarkColor() {
    return ContextCompat.getColor(BaseApplication.appContext, R.color.colorPrimaryDark);
  }

  /** Subscribes on the io scheduler and delivers to observer on the main thread. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void subscribeOnMain(Observable observable, Observer observer) {
    // Raw types let any Observable pair with any Observer, so a mismatch between their element
    // types shows only at runtime.
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }

  private static void show(final String msg) {
    Runnable show = new Runnable() {
      @Override
      public void run() {
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show();
      }
    };
    // On the main thread the toast shows at once; from any other thread it is posted to the main
    // looper instead of being made there.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      show.run();
    } else {
      new Handler(Looper.getMainLooper()).post(show);
    }
  }
}
