package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting and parsing; the default pattern is "yyyy-MM-dd HH:mm:ss". */
public final class DateUtils {
  /** The default pattern; SimpleDateFormat is not thread-safe, so use it on the main thread only. */
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

  private DateUtils() {}

  /** Formats the time in ms since the epoch with pattern. */
  public static String format(long time, String pattern) {
    return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
  }

  /** Formats date with the default pattern; null gives "". */
  public static String formatDate(Date date) {
    return date == null ? "" : format(date.getTime(), "yyyy-MM-dd HH:mm:ss");
  }

  /** Parses text written in the default pattern. */
  public static Date parse(String text) throws ParseException {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
  }
}
