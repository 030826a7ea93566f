/*
 * Static UI helpers built on BaseApplication.appContext, so most work without an activity but need
 * that field set first. Every toast method funnels into toast, which differs only in centring, and
 * the size helpers read the system display metrics. The dialog methods at the end pass straight
 * through to AppHelper, except showConfirmDialog, which builds and wires a ConfirmDialog itself.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fenberel.android.darenbang.R;
import com.jojo.android.zxlib.base.BaseApplication;
import com.jojo.android.zxlib.view.preview.enitity.IPreviewInfo;

import java.util.List;

import app.callback.ResultCallback;
import app.entity.TaskStats;
import app.feedback.ui.ConfirmDialog;
import app.feedback.ui.InputDialog;
import app.helper.BanDialogListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** UI helpers: toasts, sizes, colours, soft input, popups, a pulse animation, Rx subscription. */
public final class UiUtils {
  private UiUtils() {}

  public static Context getAppContext() {
    return BaseApplication.appContext;
  }

  // ---------------------------------------------------------------- toasts (plain android Toasts)

  public static void showToast(String msg) {
    // Every toast variant below is the same short toast at the default position; only
    // showCenterDarkToast centres it.
    toast(msg, false);
  }

  public static void showBottomInfoToast(String msg) {
    toast(msg, false);
  }

  public static void showBottomSuccessToast(String msg) {
    toast(msg, false);
  }

  public static void showBottomDarkToast(String msg) {
    toast(msg, false);
  }

  public static void showBottomErrorToast(String msg) {
    toast(msg, false);
  }

  public static void showWarning(String msg) {
    toast(msg, false);
  }

  public static void showCenterDarkToast(String msg) {
    toast(msg, true);
  }

  /**
   * Shared by all toast methods; center moves the toast to the middle of the screen with no
   * offset.
   */
  private static void toast(final String msg, final boolean center) {
    Runnable show = new Runnable() {
      @Override
      public void run() {
        Toast toast = Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT);
        if (center) {
          toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
      }
    };
    // Shown at once on the main thread; from any other thread the same runnable is posted to a
    // main-looper Handler.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      show.run();
    } else {
      new Handler(Looper.getMainLooper()).post(show);
    }
  }

  // ---------------------------------------------------------------- sizes, colours, strings

  /** One dp in whole pixels (at least 1). */
  public static int getOneDpPixels() {
    // Rounds the density rather than truncating: density 2.625 gives 3, and the max keeps a
    // density below 0.5 from yielding 0.
    return Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density));
  }

  public static int dpToPx(int dp) {
    // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp at
    // density 2.625 is 26.25 + 0.5 = 26.75, cast to 26.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  public static int getPrimaryDarkColor() {
    return ContextCompat.getColor(BaseApplication.appContext, R.color.colorPrimaryDark);
  }

  public static String getString(int resId) {
    return BaseApplication.appContext.getString(resId);
  }

  // ---------------------------------------------------------------- views

  /** Focuses editText and opens the soft keyboard for it. */
  public static void showSoftInput(EditText editText, Context context) {
    editText.requestFocus();
    // The manager may be null, hence the guard; SHOW_IMPLICIT asks for the keyboard without
    // forcing it.
    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager != null) {
      manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  /** A focusable popup around contentView, wrapping its content, dismissed by a touch outside. */
  public static PopupWindow createPopupWindow(Activity activity, View contentView) {
    // The final true makes the window focusable, so it takes key events and outside taps.
    PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // A background drawable is needed for outside-touch dismissal on older platform versions;
    // transparent leaves the content's own look unchanged.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setOutsideTouchable(true);
    return window;
  }

  /** False for a null context and for an activity that is finishing or destroyed. */
  public static boolean isContextAlive(Context context) {
    if (context == null) {
      return false;
    }
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      return !activity.isFinishing() && !activity.isDestroyed();
    }
    // Any non-activity context, such as the application context, counts as alive.
    return true;
  }

  /** Lets view grow to 110 % and back once a second, repeating without end; null is ignored. */
  public static void startPulseAnimation(View view) {
    if (view == null) {
      return;
    }
    // Each animator runs 1 → 1.1 → 1 on one axis; the set's 1000 ms duration is applied to both,
    // so one grow-and-shrink cycle takes a second.
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
    // The repeat count sits on each animator because an AnimatorSet itself does not repeat;
    // nothing here ever cancels them.
    scaleX.setRepeatCount(ValueAnimator.INFINITE);
    scaleY.setRepeatCount(ValueAnimator.INFINITE);
    AnimatorSet set = new AnimatorSet();
    set.setDuration(1000);
    set.playTogether(scaleX, scaleY);
    set.start();
  }

  // ---------------------------------------------------------------- Rx

  /** Subscribes on the io scheduler and delivers to observer on the main thread. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void subscribeOnMain(Observable observable, Observer observer) {
    // subscribeOn moves upstream work onto the io scheduler and observeOn moves delivery to the
    // main thread; the raw types accept any element type unchecked.
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }

  // ---------------------------------------------------------------- dialogs (AppHelper's)

  public static InputDialog createRewardDialog(Context context) {
    // Passes straight through to AppHelper.
    return AppHelper.createRewardDialog(context);
  }

  public static InputDialog createAddAmountDialog(Context context) {
    return AppHelper.createAddAmountDialog(context);
  }

  public static ConfirmDialog createRefreshDialog(Context context) {
    return AppHelper.createRefreshDialog(context);
  }

  /** Shows msg in a confirm dialog: confirm runs confirmCallback, cancel runs cancelCallback. */
  public static void showConfirmDialog(Context context, String msg, ResultCallback<Object> confirmCallback,
                                       ResultCallback<Object> cancelCallback) {
    ConfirmDialog dialog = new ConfirmDialog(context);
    // The title text is fixed whatever msg is; the message is centred.
    dialog.titleView.setText("提示");
    dialog.messageView.setText(msg);
    dialog.messageView.setGravity(Gravity.CENTER);
    // The listener is given the dialog as well as both callbacks.
    dialog.listener = new BanDialogListener(confirmCallback, cancelCallback, dialog);
    dialog.show();
  }

  public static void showFastTips(Context context, TaskStats item, ResultCallback<ConfirmDialog> callback) {
    AppHelper.showTips(context, item, callback);
  }

  public static List<IPreviewInfo> buildPreviewList(List<String> urls, View view) {
    return AppHelper.buildPreviewInfos(urls, view);
  }
}
