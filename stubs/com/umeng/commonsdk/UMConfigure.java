// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): keeps the settings the app passes and sends
// nothing (analytics is an outside service).
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;
  private static boolean logEnabled;
  private static String channel;

  private UMConfigure() {}

  public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    UMConfigure.channel = channel;
  }

  public static void setLogEnabled(boolean enabled) {
    logEnabled = enabled;
  }
}
