package app.util;

import android.os.Handler;
import android.os.Looper;

/** App-wide runtime objects: the handler of the main thread, for work posted from anywhere. */
public final class AppContext {
  private static final AppContext INSTANCE = new AppContext();

  /** Runs what is posted to it on the main thread. */
  public final Handler handler = new Handler(Looper.getMainLooper());

  private AppContext() {}

  public static AppContext getInstance() {
    return INSTANCE;
  }
}
