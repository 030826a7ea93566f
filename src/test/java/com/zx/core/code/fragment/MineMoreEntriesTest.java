/*
 * Checks three mine-tab entries, each opened through one shared helper that signs a user in,
 * switches MainActivity to the mine tab, taps an entry and builds the screen from the intent it
 * started. Each test then waits for backend data on that screen: the tasks the user looked at and
 * the report screen one of them opens, the follow and fan lists, and the customer service chat.
 * The waits stop on a non-null value, which is why the conditions return null to keep polling.
 */
package com.zx.core.code.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.entity.Task;
import app.helper.EventMessage;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.CustomerServiceActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.MyFollowActivity;
import com.zx.core.code.activity.ReportContentActivity;
import com.zx.core.code.v2.activity.ReportTaskActivity;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mine-tab entries: the tasks to report (report one), follows and fans, online customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineMoreEntriesTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    App.userInfo = null;
  }

  /** Signs userId in, shows the mine tab and taps entry; the screen it opens. */
  private <T extends Activity> T openFromMine(String userId, int entry, Class<T> screen) {
    // Logs the user in at the backend for this test.
    backend.logIn(userId);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Asks MainActivity to switch to fragment index 3, the mine tab.
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
    // Waits until the entry view exists, since the mine tab is only laid out after the switch.
    Screens.<View>waitFor(() -> main.findViewById(entry)).performClick();
    Intent opened = null;
    // Drains every queued start and keeps the last, so starts made while MainActivity set itself
    // up do not get compared; if none was queued, opened stays null and the next line fails.
    for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
      opened = i;
    }
    assertEquals(screen.getName(), opened.getComponent().getClassName());
    // Builds the screen from the captured intent so it sees the same extras the entry sent.
    return Robolectric.buildActivity(screen, opened).setup().get();
  }

  @Test
  public void reportContentListsTheTasksLookedAtAndReportsOne() {
    ReportContentActivity screen = openFromMine("10002", R.id.report_content_tv, ReportContentActivity.class);
    View root = screen.getWindow().getDecorView();
    // Returning null keeps waitFor polling until the task title appears.
    Screens.waitFor(() -> Screens.texts(root).contains("出行问卷") ? true : null);
    Screens.show(screen, "m13-report-content");
    // Texts come in view order, so the label right after the task's title is its ID line: 出行问卷 is
    // task 3.
    assertEquals("任务ID：3", Screens.texts(root).get(Screens.texts(root).indexOf("出行问卷") + 1));

    screen.findViewById(R.id.report_content_tv).performClick();
    Intent report = shadowOf(screen).getNextStartedActivity();
    assertEquals(ReportTaskActivity.class.getName(), report.getComponent().getClassName());
    // The report screen gets the whole task as a serializable extra, and its id must match the row
    // tapped.
    assertEquals(3, ((Task) report.getSerializableExtra("task")).getId().intValue());
    Activity reportTask = Robolectric.buildActivity(ReportTaskActivity.class, report).setup().get();
    // The report screen's reason list is loaded, and 虚假任务 is one of the reasons awaited.
    Screens.waitFor(() -> Screens.texts(reportTask.getWindow().getDecorView()).contains("虚假任务") ? true : null);
  }

  @Test
  public void followsAndFansListTheUsersOfEachSide() {
    MyFollowActivity screen = openFromMine("10001", R.id.my_follow_tv, MyFollowActivity.class);
    // Tab 0 is the follow list, so switching to item 1 shows the fans.
    assertEquals("关注", screen.tabLayout.getTabAt(0).getText().toString());
    screen.viewpager.setCurrentItem(1);
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.fansFragment.getView());
      // The whole text list is kept once user 老王 appears, so it can be searched below.
      return texts.contains("老王") ? texts : null;
    });
    Screens.show(screen, "m13-follows-fans");
    // User 10002 (老王) is one of 10001's fans, with the ID line right after the name.
    assertEquals("ID：10002", shown.get(shown.indexOf("老王") + 1));
  }

  @Test
  public void onlineCustomerServiceOpensTheServiceChat() {
    CustomerServiceActivity screen = openFromMine("10001", R.id.customer_service_tv, CustomerServiceActivity.class);
    Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("在线客服") ? true : null);
    // The service fragment's chat must target the cs_task conversation.
    assertEquals("cs_task", screen.serviceFragment.chatInfo.getId());
  }
}
