package common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jojo.android.zxlib.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.app.Activity;
import app.helper.EventMessage;
import app.oaid.im.ImLogoutCallback;
import app.oaid.im.ImManager;
import app.util.DownloadListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.util.TextClickListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shared helpers: span texts, SharedPreferences, clipboard, network state, downloads, sizes, toasts
 * and Rx subscription.
 */
public final class CommonUtils {
  private static final String SP_NAME = "sp_config";
  private static long lastClickTime;

  private CommonUtils() {}

  // ---------------------------------------------------------------- spans

  /** Colours the first occurrence of each keyword. */
  public static SpannableStringBuilder highlight(CharSequence text, int color, String... keywords) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    for (String keyword : keywords) {
      int start = indexOf(builder, keyword);
      if (start >= 0) {
        builder.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return builder;
  }

  /** Colours the characters from start (inclusive) to end (exclusive). */
  public static SpannableStringBuilder highlight(CharSequence text, int start, int end, int color) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /** Scales the first occurrence of each keyword by proportion (1 = unchanged). */
  public static SpannableStringBuilder applyRelativeSize(CharSequence text, float proportion, String... keywords) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    for (String keyword : keywords) {
      int start = indexOf(builder, keyword);
      if (start >= 0) {
        builder.setSpan(new RelativeSizeSpan(proportion), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return builder;
  }

  /** Scales the characters from start (inclusive) to end (exclusive) by proportion. */
  public static SpannableStringBuilder applyRelativeSize(CharSequence text, int start, int end, float proportion) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /** Applies a android.graphics.Typeface style (1 = bold) to the first occurrence of each keyword. */
  public static SpannableStringBuilder applyStyle(CharSequence text, int style, String... keywords) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    for (String keyword : keywords) {
      int start = indexOf(builder, keyword);
      if (start >= 0) {
        builder.setSpan(new StyleSpan(style), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return builder;
  }

  /**
   * Makes the first occurrence of each keyword clickable: the listener gets the keyword and its
   * index in keywords. The span neither underlines nor recolours; the TextView needs a
   * LinkMovementMethod for the clicks to arrive.
   */
  public static SpannableStringBuilder applyClickSpan(CharSequence text, final TextClickListener listener, String... keywords) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    for (int i = 0; i < keywords.length; i++) {
      final String keyword = keywords[i];
      final int position = i;
      int start = indexOf(builder, keyword);
      if (start < 0) {
        continue;
      }
      builder.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          if (listener != null) {
            listener.onTextClick(keyword, position);
          }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          ds.setUnderlineText(false);
        }
      }, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return builder;
  }

  private static int indexOf(CharSequence text, String keyword) {
    if (keyword == null || keyword.isEmpty()) {
      return -1;
    }
    return text.toString().indexOf(keyword);
  }

  // ---------------------------------------------------------------- SharedPreferences

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
  }

  /** Reads key with the type of defaultValue (String, Integer, Boolean, Long or Float). */
  public static Object getSp(Context context, String key, Object defaultValue) {
    SharedPreferences sp = prefs(context);
    if (defaultValue instanceof Integer) {
      return sp.getInt(key, (Integer) defaultValue);
    } else if (defaultValue instanceof Boolean) {
      return sp.getBoolean(key, (Boolean) defaultValue);
    } else if (defaultValue instanceof Long) {
      return sp.getLong(key, (Long) defaultValue);
    } else if (defaultValue instanceof Float) {
      return sp.getFloat(key, (Float) defaultValue);
    }
    return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
  }

  /** Stores value under key by its type; any other object is stored as its toString(), null removes the key. */
  public static void putSp(Context context, String key, Object value) {
    SharedPreferences.Editor editor = prefs(context).edit();
    if (value == null) {
      editor.remove(key);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else {
      editor.putString(key, value.toString());
    }
    editor.apply();
  }

  public static void remove(Context context, String key) {
    prefs(context).edit().remove(key).apply();
  }

  /**
   * Signs the user out after the account was signed in elsewhere: the stored user ("SPUserInfo")
   * is removed, the IM session is logged out and the screens are told with USER_UPDATE_OK. The
   * user object App keeps in memory is not reachable from here and stays until App clears it.
   */
  public static void logout(Activity activity) {
    remove(activity, "SPUserInfo");
    TUIKit.logout(new ImLogoutCallback(ImManager.getInstance()));
    EventBus.getDefault().post(new EventMessage("USER_UPDATE_OK", null));
  }

  // ---------------------------------------------------------------- device

  public static void copyToClipboard(Context context, String text) {
    ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (manager != null) {
      manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
  }

  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager == null) {
      return false;
    }
    NetworkInfo info = manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /**
   * Downloads url into dir (created when missing) under the last path segment of the url. The
   * listener is called on the download thread.
   */
  public static void downloadFile(final String url, final String dir, final DownloadListener listener) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
          name = name.substring(0, query);
        }
        File folder = new File(dir);
        if (!folder.exists()) {
          folder.mkdirs();
        }
        File file = new File(folder, name);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
          ResponseBody body = response.body();
          if (!response.isSuccessful() || body == null) {
            listener.onError("HTTP " + response.code());
            return;
          }
          long total = body.contentLength();
          long done = 0;
          byte[] buffer = new byte[8192];
          try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
              out.write(buffer, 0, read);
              done += read;
              listener.onProgress(total, done);
            }
          }
          listener.onComplete(file.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
          listener.onError(e.getMessage());
        }
      }
    }).start();
  }

  /** Writes bitmap to file at full quality; recycles it afterwards when recycle is true. */
  public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
    if (isBitmapEmpty(bitmap)) {
      return false;
    }
    boolean saved;
    try (OutputStream out = new FileOutputStream(file)) {
      saved = bitmap.compress(format, 100, out);
    } catch (IOException e) {
      saved = false;
    }
    if (recycle && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return saved;
  }

  public static boolean isBitmapEmpty(Bitmap bitmap) {
    return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
  }

  /** UTF-8 URL encoding; null gives "". */
  public static String urlEncode(String text) {
    if (text == null) {
      return "";
    }
    try {
      return URLEncoder.encode(text, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return text;
    }
  }

  /** True when the previous accepted call was less than interval ms ago; otherwise records this call. */
  public static synchronized boolean isFastClick(int interval) {
    long now = System.currentTimeMillis();
    if (now - lastClickTime < interval) {
      return true;
    }
    lastClickTime = now;
    return false;
  }

  public static int dp2px(int dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  public static int sp2px(Context context, int sp) {
    return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
  }

  /** The screen density in whole pixels per dp (at least 1), for sizes written as getDensity() * dp. */
  public static int getDensity() {
    return Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density));
  }

  public static Drawable getDrawable(Context context, int resId) {
    return ContextCompat.getDrawable(context, resId);
  }

  // ---------------------------------------------------------------- toasts

  public static void showToast(String msg) {
    toast(BaseApplication.appContext, msg, Toast.LENGTH_SHORT, false);
  }

  public static void showToast(Context context, String msg) {
    toast(context, msg, Toast.LENGTH_SHORT, false);
  }

  public static void showLightToast(String msg) {
    toast(BaseApplication.appContext, msg, Toast.LENGTH_SHORT, false);
  }

  public static void showBottomLightToast(String msg) {
    toast(BaseApplication.appContext, msg, Toast.LENGTH_SHORT, false);
  }

  public static void showBottomLightLongToast(String msg) {
    toast(BaseApplication.appContext, msg, Toast.LENGTH_LONG, false);
  }

  public static void showBottomSuccessToast(String msg) {
    toast(BaseApplication.appContext, msg, Toast.LENGTH_SHORT, false);
  }

  public static void showCenterLightLongToast(String msg) {
    toast(BaseApplication.appContext, msg, Toast.LENGTH_LONG, true);
  }

  public static void showCenterSuccessToast(String msg) {
    toast(BaseApplication.appContext, msg, Toast.LENGTH_SHORT, true);
  }

  /** Shows a plain toast on the main thread, centred or at the system's bottom position. */
  private static void toast(final Context context, final String msg, final int duration, final boolean center) {
    Runnable show = new Runnable() {
      @Override
      public void run() {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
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

  // ---------------------------------------------------------------- Rx

  /** Subscribes on the io scheduler and delivers to observer on the main thread. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void subscribeOnMain(Observable observable, Observer observer) {
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }
}
