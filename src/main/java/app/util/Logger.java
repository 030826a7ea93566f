/*
 * Formats each message once and routes it to logcat, to an appended log file, or both, as the two
 * public static switches decide at call time. debug, info and error differ only in the logcat
 * priority they pass to the shared log method.
 */
package app.util;

import android.util.Log;
import com.jojo.android.zxlib.base.BaseApplication;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Log lines to logcat (printToConsole) and to files/log.txt (writeToFile). */
public final class Logger {
  public static final String TAG = "darenbang";
  public static boolean writeToFile = false;
  public static boolean printToConsole = true;

  private Logger() {}

  public static void debug(String tag, Object msg) {
    log(Log.DEBUG, tag, msg);
  }

  public static void info(String tag, Object msg) {
    log(Log.INFO, tag, msg);
  }

  public static void error(String tag, Object msg) {
    log(Log.ERROR, tag, msg);
  }

  private static void log(int priority, String tag, Object msg) {
    // A Throwable becomes its full stack trace; null and any other object go through
    // String.valueOf, so null is logged as "null".
    String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
    if (printToConsole) {
      Log.println(priority, tag, text);
    }
    // Skipped until the application context exists.
    if (writeToFile && BaseApplication.appContext != null) {
      try (FileWriter out = new FileWriter(new File(BaseApplication.appContext.getFilesDir(), "log.txt"), true)) {
        out.write(tag + ": " + text + "\n");
      } catch (IOException e) {
        Log.e(TAG, "log file", e);
      }
    }
  }
}
