/*
 * Drives the task timer and auto-reply screens under Robolectric against the in-process backend
 * that BackendRule supplies, and checks what the backend state recorded as well as what the views
 * show. Every test starts signed in as user 10001 through the @Before method, and the @After
 * method clears the static App.userInfo. Screens are chained by reading the next started intent
 * from the previous activity's shadow and building it into a real activity. Asynchronous loads are
 * awaited with Screens.waitFor. Dialog buttons that are known only by their label are reached
 * through clickText.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.activity.callback.AutoRefreshEndTimeListener;
import app.activity.callback.AutoRefreshStartTimeListener;
import app.entity.TimerItem;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.v2.activity.TaskAutoReplyActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** A task's timers (定时置顶 from the manage row, 自动刷新 rules) and its auto replies (common questions). */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {
  /**
   * The rule owns the fake server. Its BackendState is kept in state so tests can seed data before
   * a screen opens and read back what the screens' requests changed.
   */
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;

  @Before
  public void signIn() {
    state = backend.server.state();
    backend.logIn("10001");
  }

  @After
  public void signOut() {
    // App.userInfo is static, so leaving it set would let the next test in the same process start
    // signed in.
    App.userInfo = null;
  }

  /** Clicks the view after the click throttle has passed. */
  private static void click(View view) {
    // Robolectric's clock only moves when told to. Without this advance, a second click inside the
    // throttle window would be dropped.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    view.performClick();
  }

  @Test
  public void aTimedToppingIsAddedFromTheManageRowAndSwitchedOff() {
    ManageTaskActivity manage = Robolectric.buildActivity(ManageTaskActivity.class, new Intent()).setup().get();
    // Page 1's fragment may have no view yet, so the wait returns null until the page exists and
    // its RecyclerView has bound at least one row.
    manage.viewpager.setCurrentItem(1);
    RecyclerView showing = Screens.waitFor(() -> {
      View page = manage.fragments.get(1).getView();
      RecyclerView rows = page == null ? null : page.findViewById(R.id.recyclerView);
      return rows != null && rows.getChildCount() > 0 ? rows : null;
    });
    // Tapping the first row's timer entry only records a started intent. The list screen is built
    // from that intent so it receives the extras that the manage row put in.
    showing.getChildAt(0).findViewById(R.id.manage_timer_recommend_tv).performClick();
    TimerListActivity list = Robolectric.buildActivity(TimerListActivity.class,
        shadowOf(manage).getNextStartedActivity()).setup().get();
    assertEquals("定时置顶", list.title_tv.getText().toString());
    // The add button is used only after the loading dialog closes, so it acts on the loaded list.
    Screens.waitFor(() -> !list.loadingDialog.isShowing());

    list.findViewById(R.id.add_main_top).performClick();
    SettingTimerActivity setting = Robolectric.buildActivity(SettingTimerActivity.class,
        shadowOf(list).getNextStartedActivity()).setup().get();
    // This condition holds at once. The call is used for the pending work waitFor runs, letting
    // the setting screen settle before its time picker opens.
    Screens.waitFor(() -> true);
    setting.topTimeTv.performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    // The picker is confirmed with its default selection by finding the button whose text equals
    // "确定" in the dialog's view tree.
    clickText(picker.getWindow().getDecorView(), "确定");
    // The length typed here, 2, is what the backend stores as the timer's hours field, checked
    // below.
    setting.etTimeLength.setText("2");
    Screens.waitFor(() -> true);
    setting.findViewById(R.id.add_timer_tv).performClick();
    // The task id is read from the list screen, so the backend lookup uses the same task the
    // manage row passed along.
    int taskId = list.taskId;
    // Timer type 1 is the list this screen was opened for. The lambda returns null until the
    // backend holds one, then returns the first timer.
    JSONObject timer = Screens.waitFor(() -> state.timersOf(taskId, 1).isEmpty() ? null : state.timersOf(taskId, 1).get(0));
    assertEquals(2, timer.getIntValue("hours"));
    // The start day is stored at midnight, and the start time keeps seconds, here ending in ":00".
    assertTrue(timer.getString("startDay").endsWith(" 00:00:00"));
    assertTrue(timer.getString("startTime").endsWith(":00"));
    // The setting screen finishes itself after a successful add.
    Screens.waitFor(() -> setting.isFinishing());

    // The list reloads on the event; its switch turns the timer off (state 1).
    RecyclerView rows = list.swipeMenuRecyclerView;
    // Exactly one row is expected, the timer just added.
    Screens.waitFor(() -> rows.getChildCount() == 1);
    Screens.show(list, "timer-list");
    rows.getChildAt(0).findViewById(R.id.switch_on_off).performClick();
    // timer is the backend's own JSON object, so polling its state field sees the change that the
    // switch's request made.
    Screens.waitFor(() -> timer.getIntValue("state") == 1);
  }

  /**
   * Searches the tree depth first for a TextView, including subclasses such as Button, whose text
   * equals the given text exactly. A match whose performClick returns false does not stop the
   * search, so later siblings are still tried. It returns false when nothing matched or clicked,
   * and the topping test ignores that result.
   */
  private static boolean clickText(View root, String text) {
    if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
      return root.performClick();
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (clickText(group.getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** D §5: an auto refresh's end may not lie before its start nor repeat a published start+end pair. */
  @Test
  public void anAutoRefreshRefusesAnEarlierEndAndARepeatedRange() throws Exception {
    // This published 10:00–12:00 timer, passed in the timerList extra, is the pair that a repeated
    // range is checked against.
    TimerItem published = new TimerItem();
    published.setStartTime("2030-01-01 10:00:00");
    published.setEndTime("2030-01-01 12:00:00");
    ArrayList<TimerItem> timers = new ArrayList<>();
    timers.add(published);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingAutoRefreshTimerActivity.class)
        .putExtra("taskId", 1).putExtra("timerType", 2).putExtra("timerList", timers);
    SettingAutoRefreshTimerActivity screen = Robolectric.buildActivity(SettingAutoRefreshTimerActivity.class, intent).setup().get();
    // The listeners are called directly with chosen dates, bypassing the picker dialogs. The start
    // is set first because the end checks compare against it.
    long start = app.util.DateUtils.parse("2030-01-01 10:00:00").getTime();
    new AutoRefreshStartTimeListener(screen).onTimeSelect(new Date(start), null);
    // 10:00 minus 60,000 ms is 09:59, before the start, so it is refused and endDate stays null.
    new AutoRefreshEndTimeListener(screen).onTimeSelect(new Date(start - 60_000), null);
    assertNull(screen.endDate);
    // 10:00 plus 7,200,000 ms is 12:00, which repeats the published 10:00–12:00 pair, so it is
    // refused as well.
    new AutoRefreshEndTimeListener(screen).onTimeSelect(new Date(start + 7_200_000), null);
    assertNull(screen.endDate);
    // 10:00 plus 3,600,000 ms is 11:00. It is accepted, and after submitting, the backend's timer
    // of type 2 for task 1 holds that end time.
    new AutoRefreshEndTimeListener(screen).onTimeSelect(new Date(start + 3_600_000), null);
    screen.findViewById(R.id.add_timer_tv).performClick();
    JSONObject timer = Screens.waitFor(() -> state.timersOf(1, 2).isEmpty() ? null : state.timersOf(1, 2).get(0));
    assertEquals("2030-01-01 11:00:00", timer.getString("endTime"));
  }

  @Test
  public void autoRepliesAreAddedEditedAndDeleted() {
    TaskAutoReplyActivity screen = Robolectric.buildActivity(TaskAutoReplyActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TaskAutoReplyActivity.class).putExtra("taskId", "1")).setup().get();
    LinearLayout rows = screen.findViewById(R.id.list_content_layout);
    // The backend starts with one entry for task "1". The tips text must also be loaded before the
    // add flow begins.
    Screens.waitFor(() -> rows.getChildCount() == 1 && Screens.texts(screen.findViewById(R.id.tips_tv)).toString().contains("常见问题"));

    // The click helper advances the clock past the throttle, since add, edit and delete are tapped
    // in quick succession.
    click(screen.findViewById(R.id.add_layout));
    Dialog add = ShadowDialog.getLatestDialog();
    ((EditText) add.findViewById(R.id.question_et)).setText("多久审核？");
    ((EditText) add.findViewById(R.id.answer_et)).setText("一天内");
    add.findViewById(R.id.submit_tv).performClick();
    // The added entry becomes the second row, so row 1 is the one edited next.
    Screens.waitFor(() -> rows.getChildCount() == 2);
    assertTrue(Screens.texts(rows).contains("自动回复：一天内"));

    // Row 1's answer is changed from 一天内 to 两天内, and the list is polled until the new text shows.
    click(rows.getChildAt(1).findViewById(R.id.edit_tv));
    Dialog edit = ShadowDialog.getLatestDialog();
    ((EditText) edit.findViewById(R.id.answer_et)).setText("两天内");
    edit.findViewById(R.id.submit_tv).performClick();
    Screens.waitFor(() -> Screens.texts(rows).contains("自动回复：两天内"));

    // Row 0, the entry that was there before the test, is deleted through the confirmation alert's
    // submit button.
    click(rows.getChildAt(0).findViewById(R.id.delete_tv));
    click(screen.alertDialog.findViewById(R.id.submit_tv));
    Screens.waitFor(() -> rows.getChildCount() == 1);
    // The one entry left in the backend is the question added above, which shows the first entry
    // was the one removed.
    assertEquals("多久审核？", state.commonProblems("1").get(0).getString("problem"));
  }

  /** D §5 (TaskAutoReplyActivity 156): the add entry hides once a task has three entries. */
  @Test
  public void theAddEntryHidesAtThreeEntries() {
    // Together with the one entry already there, these give task "1" three entries before the
    // screen opens.
    state.addCommonProblem("1", "q2", "a2");
    state.addCommonProblem("1", "q3", "a3");
    TaskAutoReplyActivity screen = Robolectric.buildActivity(TaskAutoReplyActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TaskAutoReplyActivity.class).putExtra("taskId", "1")).setup().get();
    Screens.waitFor(() -> ((LinearLayout) screen.findViewById(R.id.list_content_layout)).getChildCount() == 3);
    // The add entry is removed from layout (GONE), not just made invisible.
    assertEquals(View.GONE, screen.findViewById(R.id.add_layout).getVisibility());
  }

  @Test
  public void theManagerCenterListsTheUsersDoingTheTaskAndOpensAChat() {
    // User 10002 claims task 1, so the running list has exactly one row.
    state.claimTask("10002", 1);
    ManagerCenterActivity center = Robolectric.buildActivity(ManagerCenterActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ManagerCenterActivity.class).putExtra("state", 1).putExtra("taskId", 1)).setup().get();
    // The stats must be loaded before the running count is tapped.
    Screens.waitFor(() -> center.taskStats != null);
    center.running_tv.performClick();
    RunningTaskUserListActivity users = Robolectric.buildActivity(RunningTaskUserListActivity.class,
        shadowOf(center).getNextStartedActivity()).setup().get();
    RecyclerView rows = users.findViewById(R.id.emptyRecyclerView);
    Screens.waitFor(() -> rows.getChildCount() == 1);
    Screens.show(users, "running-task-users");
    assertTrue(Screens.texts(rows).contains("老王"));
    rows.getChildAt(0).performClick();
    // Tapping that user's row starts ChatActivity, read here as the next started intent.
    assertEquals(ChatActivity.class.getName(), shadowOf(users).getNextStartedActivity().getComponent().getClassName());
  }

  /** Publish management (a mine-tab entry): six state cells, and publish opens the publish types. */
  @Test
  public void publishManagementShowsSixStatesAndOpensPublishing() {
    PublishManageActivity screen = Robolectric.buildActivity(PublishManageActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PublishManageActivity.class)).setup().get();
    RecyclerView grid = screen.recyclerView;
    // The grid must bind six cells, and one of them must read "审核失败".
    Screens.waitFor(() -> grid.getChildCount() == 6);
    assertTrue(Screens.texts(grid).contains("审核失败"));
    screen.findViewById(R.id.publish_iv).performClick();
    Screens.waitFor(() -> true); // lets ButterKnife's click debounce (static) open again for the next test
    assertEquals(PublishTypeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }
}
