/*
 * Both public methods show the same short toast. show runs it at once on the main thread and
 * otherwise posts it there, so callers may be on any thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jojo.android.zxlib.base.BaseApplication;

/** Bottom toasts (plain android Toasts, shown on the main thread). */
public final class ToastUtils {
  private ToastUtils() {}

  public static void showBottomDarkToast(String msg) {
    show(msg);
  }

  public static void showBottomErrorToast(String msg) {
    show(msg);
  }

  private static void show(final String msg) {
    Runnable show = new Runnable() {
      @Override
      public void run() {
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show();
      }
    };
    // Comparing loopers tells whether the caller is already on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      show.run();
    } else {
      new Handler(Looper.getMainLooper()).post(show);
    }
  }
}
