package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.jojo.android.zxlib.base.BaseApplication;

/** The app's storage root, file extensions taken from URLs, and writing a stream to a file. */
public final class FileNameUtils {
  private FileNameUtils() {}

  /** The app's own folder on external storage (its files folder when there is none), without a trailing separator. */
  public static String getRootPath() {
    Context context = BaseApplication.appContext;
    File dir = context.getExternalFilesDir(null);
    if (dir == null) {
      dir = context.getFilesDir();
    }
    return dir.getAbsolutePath();
  }

  /**
   * The extension of the URL's last path segment with its dot, e.g. ".jpg" for
   * "http://host/a/b.jpg?x=1"; defaultExtension when that segment has none.
   */
  public static String getExtension(String url, String defaultExtension) {
    String path = url;
    int cut = indexOfAny(path, '?', '#');
    if (cut >= 0) {
      path = path.substring(0, cut);
    }
    String name = path.substring(path.lastIndexOf('/') + 1);
    int dot = name.lastIndexOf('.');
    if (dot < 0 || dot == name.length() - 1) {
      return defaultExtension;
    }
    return name.substring(dot);
  }

  /**
   * Writes everything the stream gives into the file at path (its folder is made when missing),
   * appending when append is true, and closes the stream. False when writing fails.
   */
  public static boolean saveStream(String path, InputStream input, boolean append) {
    File file = new File(path);
    File dir = file.getParentFile();
    if (dir != null && !dir.exists()) {
      dir.mkdirs();
    }
    try (InputStream in = input; OutputStream out = new FileOutputStream(file, append)) {
      byte[] buffer = new byte[8192];
      int len;
      while ((len = in.read(buffer)) != -1) {
        out.write(buffer, 0, len);
      }
      out.flush();
      return true;
    } catch (IOException e) {
      Logger.error(Logger.TAG, e);
      return false;
    }
  }

  private static int indexOfAny(String text, char a, char b) {
    int i = text.indexOf(a);
    int j = text.indexOf(b);
    if (i < 0) {
      return j;
    }
    return j < 0 ? i : Math.min(i, j);
  }
}
