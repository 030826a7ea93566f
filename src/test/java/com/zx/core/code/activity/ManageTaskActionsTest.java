/*
 * Drives the publisher's task-management screen through its own widgets against an in-process
 * backend, then checks the backend's records and the signed-in user's record. Each test signs in
 * user 10001, sets up task states, opens ManageTaskActivity and reaches a row through tab() or
 * firstRow(). It taps a row action, fills or confirms the latest dialog, and waits until the
 * backend reflects the change. The backend state and the user record are shared by every step of a
 * test. Between two taps on throttled controls, later() has to run, or the second tap is dropped.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.task.manage.status.TaskListFragment;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The row actions of the publisher's task management (mine tab 任务管理): topping, adding money and places
 * (paid from the reward balance, refused past it), fast audit, cancelling a waiting task and the refund of a
 * failed one, the complaint about a failed review; and tabs visited again after their pages lost their views.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTaskActionsTest {
  /**
   * Supplies the backend that the screen talks to; each test reads and seeds it through state.
   */
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;
  /**
   * This is the user's record as logIn returns it; the tests read its payMoney and counters after
   * actions, so it reflects the backend's changes.
   */
  private JSONObject user;
  /**
   * Set only by open(), so each test calls open() after seeding task states and before any tab or
   * row helper.
   */
  private ManageTaskActivity activity;

  @Before
  public void signIn() {
    // Tests take the state once and use it to set up tasks before the activity loads them.
    state = backend.server.state();
    user = backend.logIn("10001");
  }

  @After
  public void signOut() {
    // App.userInfo is static, so clearing it keeps one test's login from leaking into the next.
    App.userInfo = null;
  }

  private void open() {
    // setup() runs the activity through create, start and resume, so its tabs and fragments exist
    // when the helpers use them.
    activity = Robolectric.buildActivity(ManageTaskActivity.class, new Intent()).setup().get();
  }

  /** Taps the tab as a user does and waits for its page's list. */
  private RecyclerView tab(int tab) {
    ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(tab).performClick();
    for (int i = 0; i < 3; i++) { // the pager's scroll goes on as it is drawn
      // Three rounds of 300 ms give the pager 900 ms of main-looper time in all.
      ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
      // Drawing the whole window into a throwaway bitmap is what lets the pager's scroll step
      // forward between idles.
      activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
    }
    // A page's view can be null while the pager has not yet created it or has dropped it, so this
    // keeps polling until the page's list exists.
    return Screens.waitFor(() -> {
      View page = activity.fragments.get(tab).getView();
      return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
    });
  }

  /** The first row of the tab's list (the user's newest task in that state). */
  private View firstRow(int tab) {
    RecyclerView list = tab(tab);
    // Rows come from an asynchronous load, so an empty list means not yet loaded rather than no
    // tasks.
    return Screens.waitFor(() -> list.getChildCount() == 0 ? null : list.getChildAt(0));
  }

  /** Past the click throttles (ButterKnife's and the dialogs'). */
  private static void later() {
    // One second moves the shadow clock past both click throttles, so the next tap counts.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    ShadowLooper.idleMainLooper();
  }

  private void typeAndConfirm(String text) {
    // The action just tapped has opened the newest dialog, so its input and confirm button are
    // looked up there.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.dlg_input_et)).setText(text);
    dialog.findViewById(R.id.dlg_confirm_tv).performClick();
  }

  @Test
  public void tabsVisitedAgainKeepOneRegistrationEach() {
    // Task 3 is moved to the failed state before open(), so the first load already lists it on tab
    // 3.
    state.setTaskState(3, BackendState.TASK_STATE_FAIL, null);
    open();
    // Showing tab 0 first makes the pager drop the far page's view, so it is rebuilt later.
    tab(0);
    // The stopped page (tab 2) lost its view at tab 0 and gets a new one at tab 3.
    View failed = firstRow(3);
    assertTrue(Screens.texts(failed).contains("填写出行习惯问卷"));
    // EventBus throws on a second registration of the same subscriber, so a rebuilt page that
    // registered again would fail before this check; tab 2 sits next to tab 3 and is registered
    // once.
    assertTrue(EventBus.getDefault().isRegistered(activity.fragments.get(2)));
    // Tab 0 is out of the pager's reach from tab 3 and has no view, so it holds no registration.
    assertTrue(!EventBus.getDefault().isRegistered(activity.fragments.get(0)));
    // Returning to tab 1 and getting a row shows that the revisit also rebuilds without error.
    firstRow(1);
  }

  @Test
  public void topsAShowingTaskForHoursOfTheUsersToppingTime() {
    open();
    // Tab 1 lists showing tasks; its first row is the newest one.
    firstRow(1).findViewById(R.id.manage_top_tv).performClick();
    Dialog topping = ShadowDialog.getLatestDialog();
    // The dialog shows the user's remaining topping time before anything is entered.
    assertEquals("当前剩余时长:1小时", ((TextView) topping.findViewById(R.id.topping_last_time_tv)).getText().toString());
    ((EditText) topping.findViewById(R.id.topping_input_et)).setText("1");
    // Without this pause, the confirm tap would fall inside the throttle of the tap that opened
    // the dialog.
    later();
    topping.findViewById(R.id.bp_confirm_tv).performClick();
    // The user's couponNum dropping to 0 marks that the hour was spent.
    Screens.waitFor(() -> user.getIntValue("couponNum") == 0);
    // Exactly one use is recorded for the user, so the confirm did not double-charge.
    assertEquals(1, state.uses("10001", true).size());
  }

  @Test
  public void addsMoneyAndPlacesFromTheBalanceAndRefusesPastIt() {
    open();
    firstRow(1).findViewById(R.id.manage_addmoney_tv).performClick();
    // Raising the price by 0.50 for the 30 remaining places costs 30 x 0.50 = 15.00, so 100.00
    // becomes 85.00 and the price goes from 2.00 to 2.50.
    typeAndConfirm("0.5"); // task 3, 30 places left: 15.00
    Screens.waitFor(() -> "85.00".equals(user.getString("payMoney")));
    assertEquals(0, state.task(3).getBigDecimal("money").compareTo(new java.math.BigDecimal("2.50")));

    // The next row tap follows a dialog confirm, so the throttle has to pass first.
    later();
    firstRow(1).findViewById(R.id.manage_count_tv).performClick();
    // 10 places x 2.50 = 25.00, taking 85.00 to 60.00; stock goes from 30 to 40, both the maximum
    // and the current count.
    typeAndConfirm("10"); // 10 places at 2.50
    Screens.waitFor(() -> "60.00".equals(user.getString("payMoney")));
    assertEquals(40, state.task(3).getIntValue("maxStock"));
    assertEquals(40, state.task(3).getIntValue("currentStock"));

    // 40 places x 2.00 is past the balance: nothing is taken and the price stays.
    later();
    firstRow(1).findViewById(R.id.manage_addmoney_tv).performClick();
    // Adding 2.00 on each of 40 places would cost 80.00, which is more than the 60.00 balance.
    typeAndConfirm("2");
    TaskListFragment<?> showing = (TaskListFragment<?>) activity.fragments.get(1);
    // Waiting for the loading dialog to close ensures that the refused request has finished;
    // asserting right away would pass before any request was made.
    Screens.waitFor(() -> !showing.loadingDialog.isShowing());
    assertEquals("60.00", user.getString("payMoney"));
    assertEquals(0, state.task(3).getBigDecimal("money").compareTo(new java.math.BigDecimal("2.50")));
  }

  @Test
  public void switchesFastAuditOnWithTheConfiguredTips() {
    open();
    firstRow(1).findViewById(R.id.manage_fast_tv).performClick();
    // Other dialogs can be the latest while the tips load, so this waits until the newest one is a
    // ConfirmDialog.
    Dialog tips = Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.feedback.ui.ConfirmDialog
        ? ShadowDialog.getLatestDialog() : null);
    assertTrue(((TextView) tips.findViewById(R.id.dlg_message_tv)).getText().toString().startsWith("开启快速审核后"));
    tips.findViewById(R.id.dlg_confirm_tv).performClick();
    // The backend flag changes first; the row text is checked afterwards.
    Screens.waitFor(() -> state.task(3).getIntValue("auditFast") == 1);
    // firstRow is fetched again on each poll because the list rebinds its rows after the change.
    Screens.waitFor(() -> Screens.texts(firstRow(1)).contains("关闭极速审核"));
  }

  @Test
  public void cancelsAWaitingTaskAndRefundsAFailedOne() {
    // A waiting task is listed on tab 0, where the cancel action lives.
    state.setTaskState(3, BackendState.TASK_STATE_WAIT, null);
    open();
    firstRow(0).findViewById(R.id.waiting_task_cancel_tv).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> state.task(3).getIntValue("state") == BackendState.TASK_STATE_OFF);
    // The balance starts at 100.00, and cancelling returns 30 x 2.00 = 60.00.
    assertEquals("160.00", user.getString("payMoney")); // 30 places x 2.00 back

    // Task 1 fails mid-test; later() and the fresh tab visit make its row appear on tab 3.
    state.setTaskState(1, BackendState.TASK_STATE_FAIL, null);
    later();
    firstRow(3).findViewById(R.id.fail_refund_tv).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> state.task(1).getIntValue("state") == BackendState.TASK_STATE_OFF);
    // The refund adds 88 x 1.50 = 132.00 to 160.00, and the task's remaining places drop to 0.
    assertEquals("292.00", user.getString("payMoney")); // 88 places x 1.50 back
    assertEquals(0, state.task(1).getIntValue("currentStock"));
  }

  @Test
  public void complainsAboutAFailedReviewWithAScreenshot() {
    state.setTaskState(1, BackendState.TASK_STATE_FAIL, null);
    open();
    // The failed task's row opens the complaint dialog.
    firstRow(3).findViewById(R.id.fail_feedback_tv).performClick(); // 投诉
    Dialog complaint = ShadowDialog.getLatestDialog();
    ((EditText) complaint.findViewById(R.id.explain_et)).setText("截图已按要求上传");
    // The upload area starts the picker, and Screens.pick returns a generated picture to it.
    complaint.findViewById(R.id.upload_layout).performClick();
    Screens.pick(activity, Screens.picture("complaint.png", 0x3366CC));
    // The dialog counts its pictures against a limit of three.
    assertTrue(Screens.texts(complaint.getWindow().getDecorView()).contains("(1/3)"));
    later();
    complaint.findViewById(R.id.submit_tv).performClick();
    // The submission is complete once the backend holds a feedback; only the first one is checked.
    JSONObject kept = Screens.waitFor(() -> state.feedbacks().isEmpty() ? null : state.feedbacks().get(0));
    assertEquals("1", kept.getString("taskId"));
    assertEquals("截图已按要求上传", kept.getString("content"));
    // The image was uploaded before submitting, so the stored entry is a served URL rather than a
    // local path.
    assertTrue(kept.getJSONArray("images").getString(0).startsWith("http"));
    Screens.waitFor(() -> !complaint.isShowing());
  }
}
