package app.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.helper.EventMessage;

/** String builders and joins, an EventBus post shortcut, and small view helpers. */
public final class StrUtils {
  private StrUtils() {}

  /** A StringBuilder that starts with text, for chained append(..).toString(). */
  public static StringBuilder newBuilder(String text) {
    return new StringBuilder(text);
  }

  /** A StringBuilder that starts with the character c. */
  public static StringBuilder newCharBuilder(char c) {
    return new StringBuilder().append(c);
  }

  public static String concat(String first, String second) {
    return first + second;
  }

  public static String joinText(String first, String second, String third) {
    return first + second + third;
  }

  public static String appendSuffix(CharSequence text, String suffix) {
    return text + suffix;
  }

  public static HashMap<String, Object> newMap(String key1, Object value1, String key2, Object value2) {
    HashMap<String, Object> map = new HashMap<>();
    map.put(key1, value1);
    map.put(key2, value2);
    return map;
  }

  /** Posts new EventMessage(type, data) on bus. */
  public static void postEvent(String type, Object data, EventBus bus) {
    bus.post(new EventMessage(type, data));
  }

  /** Loads request into imageView with placeholder shown while loading and on error. */
  public static void loadImage(int placeholder, RequestBuilder<?> request, ImageView imageView) {
    request.placeholder(placeholder).error(placeholder).into(imageView);
  }

  /** Sets the text colour (a colour or a colour selector resource) of textView. */
  public static void setTextColorRes(Context context, int colorRes, TextView textView) {
    textView.setTextColor(ContextCompat.getColorStateList(context, colorRes));
  }
}
