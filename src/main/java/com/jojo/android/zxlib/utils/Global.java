package com.jojo.android.zxlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** App-wide holder: a main-thread handler, a cache of shared values and the current screen's root view. */
public class Global {
  private static Global instance;

  public final Handler handler = new Handler(Looper.getMainLooper());
  public final Map<String, Object> cache = new HashMap<>();
  /** Root view of the screen in front; set by the screen that shows itself. */
  public View rootView;

  public static synchronized Global getInstance() {
    if (instance == null) instance = new Global();
    return instance;
  }
}
