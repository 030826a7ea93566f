/*
 * Turns millisecond timestamps and Dates into text in the device's default time zone; date2String
 * passes the Date's millis to formatTime.
 */
package lib.zx.android.kit.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting: formatTime(millis, pattern), and date2String in "yyyy-MM-dd HH:mm:ss".
 */
public final class ZxTimeTool {
    private ZxTimeTool() {
    }

    public static String formatTime(long millis, String pattern) {
        // Each call makes its own formatter, because SimpleDateFormat is not thread-safe;
        // date2String's date must be non-null.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String date2String(Date date) {
        return formatTime(date.getTime(), "yyyy-MM-dd HH:mm:ss");
    }
}
