// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): the app's analytics calls run and record
// nothing. The served Umeng jar does not load under Robolectric (VerifyError), and analytics is an outside service.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
  public enum PageMode { AUTO, MANUAL }

  private static PageMode pageMode = PageMode.MANUAL;

  private MobclickAgent() {}

  public static void setPageCollectionMode(PageMode mode) {
    pageMode = mode;
  }

  /** Ends the session's local log; nothing is kept here. */
  public static void onKillProcess(Context context) {}
}
