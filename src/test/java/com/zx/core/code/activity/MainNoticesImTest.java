/*
 * Tests MainActivity's pop-up notices and its handling of IM events fed in through
 * TUIKit.receiveMessage and TUIKit.forceOffline. Pop-ups are checked by polling the shown dialogs
 * for each seeded notice title and dismissing each one before looking for the next. Each IM test
 * first runs signInWithNoEarlierScreens, which empties static listener and observer lists through
 * reflection and zeroes the unread counts. It then builds a fresh MainActivity, feeds in messages
 * and reads back the posted notifications through target and the tab badges through badge. One
 * test destroys a screen and builds another to check that a message is counted once.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import app.entity.UserAccount;
import app.oaid.NotificationHelper;
import com.alibaba.fastjson.JSONArray;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.modules.message.LocalMessage;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's notices: the backend's pop-up notices one after another; IM messages as notifications that
 * open the chat list or the notice list, unread counts on the badges of tabs 0 and 3 (once per message, also after
 * the screen is re-created); a forced offline logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNoticesImTest {
  @Rule public final BackendRule backend = new BackendRule();
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void popUpNoticesShowOneAfterAnother() {
    // The seeded ejectNotices array sets both how many dialogs are expected and the order they
    // must come in.
    JSONArray notices = (JSONArray) backend.server.state().seeded("ejectNotices");
    Robolectric.buildActivity(MainActivity.class).setup();
    for (int i = 0; i < notices.size(); i++) {
      String title = notices.getJSONObject(i).getString("title");
      Dialog shown = Screens.waitFor(() -> {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
          if (d.isShowing() && Screens.texts(d.getWindow().getDecorView()).contains(title)) return d;
        }
        return null;
      });
      // queued: only the notice on top is up
      String next = i + 1 < notices.size() ? notices.getJSONObject(i + 1).getString("title") : null;
      // While notice i is up, no showing dialog may carry the next title. For the last notice
      // there is no next title and next is null.
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        assertTrue(!d.isShowing() || !Screens.texts(d.getWindow().getDecorView()).contains(next));
      }
      // Dismissing the current notice is what lets the queued next one come up in the following
      // round.
      shown.dismiss();
    }
  }

  @Test
  public void imMessagesNotifyAndCountAndForcedOfflineLogsOut() throws Exception {
    signInWithNoEarlierScreens();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    V2TIMTextElem text = new V2TIMTextElem();
    text.setText("你好");
    // Three messages come in: one from user 20001 named 小李, and one each from the task_notice and
    // report_notice accounts.
    TUIKit.receiveMessage(new LocalMessage("20001", "20001", "小李", false, text));
    TUIKit.receiveMessage(new LocalMessage("task_notice", "task_notice", null, false, text));
    TUIKit.receiveMessage(new LocalMessage("report_notice", "report_notice", null, false, text));
    // Runs the work the IM callbacks queued on the main thread before notifications and badges are
    // read.
    ShadowLooper.idleMainLooper();

    List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(3, posted.size());
    assertEquals(IMActivity.class.getName(), target(posted, "小李"));
    // A notice-account message is posted under the title 您有新的待处理消息 and opens MsgNoticeActivity
    // instead of the chat.
    assertEquals(MsgNoticeActivity.class.getName(), target(posted, "您有新的待处理消息"));
    // The three messages are split between two badges: 2 on tab 0 and 1 on tab 3.
    assertEquals("2", badge(main, 0));
    assertEquals("1", badge(main, 3));

    // Once the looper runs, the forced offline must have cleared App.userInfo.
    TUIKit.forceOffline();
    ShadowLooper.idleMainLooper();
    assertNull(App.userInfo);
  }

  @Test
  public void aRecreatedMainScreenCountsAMessageOnce() throws Exception {
    signInWithNoEarlierScreens();
    // This first screen goes through the whole lifecycle up to destroy. The asserts below then
    // require that one message reads 1, both in UnReadManager and on badge 3.
    Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    V2TIMTextElem text = new V2TIMTextElem();
    text.setText("你好");
    TUIKit.receiveMessage(new LocalMessage("report_notice", "report_notice", null, false, text));
    ShadowLooper.idleMainLooper();

    assertEquals(1, UnReadManager.getInstance().getUnreadReport());
    assertEquals("1", badge(main, 3));
  }

  /**
   * Signs 10001 in with no unread counts. Screens of earlier tests in this JVM are never destroyed: drops their IM
   * listeners, or each message would be notified and counted once per screen; the same for screens that keep a
   * notice account read while they are open (ReportNoticeHelper).
   */
  private void signInWithNoEarlierScreens() throws Exception {
    // Reflection reaches TUIKit's private static listeners list, and clearing it detaches every
    // screen registered earlier in this JVM.
    java.lang.reflect.Field listeners = TUIKit.class.getDeclaredField("listeners");
    listeners.setAccessible(true);
    ((List<?>) listeners.get(null)).clear();
    // observers is an instance list on the UnReadManager singleton, so it is read from
    // getInstance().
    java.lang.reflect.Field observers = UnReadManager.class.getDeclaredField("observers");
    observers.setAccessible(true);
    ((List<?>) observers.get(UnReadManager.getInstance())).clear();
    // Signing in and zeroing the counts come after the lists are emptied, so counts start from 0
    // for this test alone.
    App.userInfo = backend.server.state().user("10001").toJavaObject(UserAccount.class);
    UnReadManager.getInstance().clear();
    // Resets the static manager that NotificationHelper kept from an earlier test.
    NotificationHelper.notificationManager = null;
  }

  /**
   * Returns the activity class started by the content intent of the first notification with that
   * title, read from the PendingIntent's saved intent. Returns null when no title matches.
   */
  private static String target(List<Notification> posted, String title) {
    for (Notification n : posted) {
      if (title.equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
      }
    }
    return null;
  }

  /**
   * The tab's view is child number tab of bottom_layout. A hidden count reads as an empty string,
   * so an unshown badge never equals a number.
   */
  private static String badge(MainActivity main, int tab) {
    ViewGroup item = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(tab);
    TextView count = item.findViewById(com.jojo.android.zxlib.R.id.tv_unred_num);
    return count.getVisibility() == android.view.View.VISIBLE ? count.getText().toString() : "";
  }
}
