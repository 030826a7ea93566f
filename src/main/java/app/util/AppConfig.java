package app.util;

import android.os.Environment;

import com.jojo.android.zxlib.base.BaseApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** App-wide shared state: values kept for the session (extras) and the background executors. */
public final class AppConfig {
  /** The folder (ending in "/") where images taken from task steps are saved. */
  public static final String appId = imageDir();

  private static AppConfig instance;

  public final Map<String, Object> extras = new HashMap<>();
  public final AppExecutors executors = new AppExecutors();

  private AppConfig() {}

  public static synchronized AppConfig getInstance() {
    if (instance == null) {
      instance = new AppConfig();
    }
    return instance;
  }

  private static String imageDir() {
    File dir = BaseApplication.appContext != null
        ? BaseApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
    if (dir == null) {
      dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }
    return dir.getAbsolutePath() + "/";
  }

  /** Executors shared by the app: ioExecutor runs file and network work off the main thread. */
  public static final class AppExecutors {
    public final Executor ioExecutor = Executors.newFixedThreadPool(3);
  }
}
