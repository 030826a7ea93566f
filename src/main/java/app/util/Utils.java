package app.util;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jojo.android.zxlib.base.BaseApplication;

import app.entity.TaskInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** Small helpers of the home lists: 1 dp in pixels, a toast, Rx subscription. */
public final class Utils {
  /** The first page of the home task list, loaded at start (ListDataCallback); null until it arrives. */
  public static List<? extends TaskInfo> taskCache;

  private Utils() {}

  /** One dp in whole pixels (at least 1). */
  public static int getOneDpPixels() {
    return Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density));
  }

  public static void showToast(final String msg) {
    Runnable show = new Runnable() {
      @Override
      public void run() {
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show();
      }
    };
    if (Looper.myLooper() == Looper.getMainLooper()) {
      show.run();
    } else {
      new Handler(Looper.getMainLooper()).post(show);
    }
  }

  /** Subscribes on the io scheduler and delivers to observer on the main thread. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void subscribe(Observable observable, Observer observer) {
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }
}
