/*
 * Runs the jobs of the main and rewards screens end to end against the BackendRule backend. state
 * holds the BackendState used to seed and read back claims, orders, audits, clock-ins and
 * withdrawals. A screen is opened either by tapping something on another screen and building the
 * activity from the intent that tap started, using the WalletTest helpers next and start, or by
 * building it directly; every check then polls with Screens.waitFor. setUp and tearDown both call
 * enableButterKnifeClicks. tearDown also restores the default time zone that morning() changes,
 * empties the static TaskCheckActivity.taskList and signs out, since all of these are static and
 * would reach later tests.
 */
package com.zx.core.code.activity;

import static com.zx.core.code.activity.WalletTest.next;
import static com.zx.core.code.activity.WalletTest.start;
import static com.zx.core.code.activity.WalletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.entity.AuditInfo;
import backend.BackendState;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.pceggs.workwall.AdListActivity;
import java.time.LocalDate;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's and the rewards' jobs from where the app starts them: the pop-up notices in order, each at most its
 * ejectNum times; the hall's search; the everyday welfare (hall countdown) claiming a done task; newcomer tasks done
 * by a passed task and a withdrawal; the clock-in (clock in, pay the entry, the records); the PCEggs wall.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRewardsJobsTest {
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;
  /**
   * Holds the default zone taken at setUp, which tearDown restores because morning() changes it
   * for the whole JVM.
   */
  private TimeZone zone;

  @Before
  public void setUp() throws Exception {
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    state = backend.server.state();
    zone = TimeZone.getDefault();
  }

  @After
  public void tearDown() throws Exception {
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    TimeZone.setDefault(zone);
    TaskCheckActivity.taskList.clear();
    App.userInfo = null;
  }

  /** The device (and the backend on it) in a zone where it is now 08:xx, as a morning's clock-in needs. */
  static void morning() {
    // Sets the zone offset to 8 minus the UTC hour, keeping the minutes. For example, at 14:xx UTC
    // the offset is 8-14 = -6, formatted as GMT-06:00, so local time is 08:xx.
    int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
    TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 8 - utcHour)));
  }

  /** The title of the notice up now, after dismissing it; null when none comes up. */
  private String dismissNotice() {
    // Polls for up to 3 s of wall time, advancing the looper 100 ms per round. The first showing
    // dialog with one of the two known titles is dismissed and its title returned.
    long end = System.currentTimeMillis() + 3000;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        List<String> texts = Screens.texts(d.getWindow().getDecorView());
        // Only these two seeded titles are recognised, and any other dialog is left up.
        for (String title : new String[] {"平台公告", "提现说明"}) {
          if (d.isShowing() && texts.contains(title)) {
            d.dismiss();
            return title;
          }
        }
      }
    }
    return null;
  }

  @Test
  public void popUpNoticesShowInOrderEachAtMostItsEjectNum() {
    Robolectric.buildActivity(MainActivity.class).setup();
    // On the first start both notices show in order, each once.
    assertEquals("平台公告", dismissNotice());
    assertEquals("提现说明", dismissNotice());
    // Started again: the first notice (ejectNum 1) is used up and passed over, the second (ejectNum 3) shows.
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals("提现说明", dismissNotice());
    // After that notice is dismissed nothing else comes up within the 3 s window, so one start
    // shows a notice only once.
    assertEquals(null, dismissNotice());
  }

  @Test
  public void searchFindsTasksOnShowByName() {
    backend.logIn("10001");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The search box on the main screen starts SearchActivity, and start then builds the intent it
    // started into a live screen.
    tap(main.findViewById(R.id.search_tv));
    SearchActivity screen = start(SearchActivity.class, next(SearchActivity.class));
    screen.search_et.setText("记账");
    screen.findViewById(R.id.search_tv).performClick();
    // Results arrive asynchronously, so the test waits until the matching title is drawn.
    Screens.waitFor(() -> Screens.texts(screen.recyclerView).contains("下载注册记账本"));
    Screens.show(screen, "r14-search");
    assertEquals(1, screen.adapter.items.size());
  }

  @Test
  public void everydayWelfareClaimsTheRewardOfADoneTask() {
    JSONObject user = backend.logIn("10002");
    // claimTask returns the new order, whose id drives the submit and the audit. auditOrder with
    // false passes the order; with true and a reason it rejects it, as in the newcomer test.
    int order = state.claimTask("10002", 1).getIntValue("id"); // 1.50 yuan, passed today
    state.submitOrder(order, "[{\"img\":false,\"content\":\"已注册\"}]");
    state.auditOrder(String.valueOf(order), false, null, null);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The countdown on the main screen leads to EverydayWelfareActivity.
    tap(main.findViewById(R.id.countdown_time));
    EverydayWelfareActivity screen = start(EverydayWelfareActivity.class, next(EverydayWelfareActivity.class));
    // Waits for all three rows to be laid out before reading the first row's action text.
    TextView first = Screens.waitFor(() -> screen.recyclerView.getChildCount() == 3
        ? (TextView) screen.recyclerView.getChildAt(0).findViewById(R.id.action_tv) : null);
    Screens.show(screen, "r14-everyday-welfare");
    // The first row's task is done, so its reward can be claimed; the second row is still to do.
    assertEquals("领取", first.getText().toString());
    assertEquals("去完成", ((TextView) screen.recyclerView.getChildAt(1).findViewById(R.id.action_tv)).getText().toString());

    tap(first);
    Screens.waitFor(() -> "已领取".equals(((TextView) screen.recyclerView.getChildAt(0).findViewById(R.id.action_tv)).getText().toString()));
    // user is the backend's JSON for 10002 returned by logIn, so earnMoney shows the claimed
    // reward as 0.10.
    assertEquals("0.10", user.getString("earnMoney"));
  }

  /**
   * Looks up the backend status of the user's newcomer task of the given type, or returns null if
   * the user has none.
   */
  private String freshStatus(String userId, int type) {
    for (JSONObject task : state.freshUserTasks(userId)) {
      if (task.getIntValue("type") == type) return task.getString("status");
    }
    return null;
  }

  /**
   * Reads a newcomer row's button text by the row's position among the recycler's children.
   */
  private static String rowAction(NewcomerWelfareActivity screen, int row) {
    return ((TextView) screen.recyclerView.getChildAt(row).findViewById(R.id.getRedPack)).getText().toString();
  }

  @Test
  @Config(qualifiers = "w360dp-h1000dp")
  public void newcomerTasksAreDoneByAPassedTaskAndAWithdrawal() {
    // Worker 10002's submissions: a rejected one of a high-priced task does nothing.
    int high = state.claimTask("10002", 1).getIntValue("id");
    // The high-priced order is rejected with a reason, so its newcomer row stays 去完成 below.
    state.submitOrder(high, "[]");
    state.auditOrder(String.valueOf(high), true, "截图不对", null);
    int low = state.claimTask("10002", 2).getIntValue("id"); // 0.80 yuan: a low-priced task
    state.submitOrder(low, "[{\"img\":false,\"content\":\"已关注\"}]");
    // Its publisher passes it.
    backend.logIn("10001");
    // TaskCheckActivity reads orders from the static taskList. The backend's audit info is passed
    // through JSON into an AuditInfo and opened at index 0.
    TaskCheckActivity.taskList.add(JSON.parseObject(state.auditInfo(low).toJSONString(), AuditInfo.class));
    TaskCheckActivity check = start(TaskCheckActivity.class, new Intent().putExtra("index", 0));
    Screens.waitFor(() -> MyTaskTest.find(check.viewpager, "已关注"));
    // Passing takes effect only after the confirm button of the dialog that the pass button opens
    // is clicked.
    check.passBtn.performClick();
    Screens.<View>waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv)).performClick();
    // Once the pass lands, the low-price newcomer task (type 3) turns COMPLETE in the backend.
    Screens.waitFor(() -> "COMPLETE".equals(freshStatus("10002", 3)));

    JSONObject worker = state.user("10002");
    // Gives the worker 5.00 yuan and filled-in zfb fields, so that a 5 yuan withdrawal can go
    // through.
    worker.put("earnMoney", "5.00");
    worker.put("zfbAccount", "laowang@example.com");
    worker.put("zfbName", "王老");
    backend.logIn("10002");
    ActivityController<NewcomerWelfareActivity> welfare = Robolectric.buildActivity(NewcomerWelfareActivity.class).setup();
    NewcomerWelfareActivity screen = welfare.get();
    // Rows follow the seed: 1 strategy, 5 quiz, 2 share, 3 low-price task, 6 high-price task, 4 withdrawal.
    Screens.waitFor(() -> screen.recyclerView.getChildCount() == 6 && "领红包".equals(rowAction(screen, 3)));
    assertEquals("去完成", rowAction(screen, 4));

    // Index 5 is the withdrawal task (type 4). Its button opens WithdrawalActivity with type 1.
    tap(screen.recyclerView.getChildAt(5).findViewById(R.id.getRedPack));
    WithdrawalActivity withdraw = start(WithdrawalActivity.class, next(WithdrawalActivity.class));
    assertEquals(1, withdraw.type);
    // Fills in the form only after the loading view is gone, so the loaded data cannot overwrite
    // it.
    Screens.waitFor(() -> withdraw.loading_view.getVisibility() == View.GONE ? true : null);
    withdraw.money_et.setText("5");
    tap(withdraw.findViewById(R.id.withdraw_tv));
    Screens.waitFor(() -> !state.withdrawalsOf("10002", 1).isEmpty());
    // Pausing and resuming the welfare screen lets it reload, after which the withdrawal row shows
    // 领红包.
    welfare.pause().resume();
    Screens.waitFor(() -> "领红包".equals(rowAction(screen, 5)));
    Screens.show(screen, "r14-newcomer-welfare");
  }

  @Test
  public void clockInThenPayTheEntryAndSeeTheRecords() {
    // morning() puts the device at 08:xx, so the clock-in button is offered.
    morning();
    JSONObject user = backend.logIn("10001");
    // Having joined yesterday's round is what lets 10001 clock in today.
    state.joinClock(LocalDate.now().minusDays(1).toString(), "10001"); // paid the entry yesterday
    DailySignActivity screen = Robolectric.buildActivity(DailySignActivity.class).setup().get();
    Screens.waitFor(() -> "立即打卡".equals(screen.buttonTv.getText().toString()));
    tap(screen.buttonTv);
    // After the clock-in, the button moves on to paying the 1 yuan entry for the next round, and
    // the backend lists 10001 among today's clock-ins.
    Screens.waitFor(() -> "支付1元参与挑战".equals(screen.buttonTv.getText().toString()));
    assertTrue(state.clockInsOf(LocalDate.now().toString()).contains("10001"));

    tap(screen.buttonTv);
    // The payment dialog's balance option pays the entry, which leaves payMoney at 99.00.
    ShadowDialog.getLatestDialog().findViewById(R.id.balance_pay_tv).performClick();
    Screens.waitFor(() -> "报名成功，明天记得来打卡哦~".equals(screen.buttonTv.getText().toString()));
    assertEquals("99.00", user.getString("payMoney"));

    tap(screen.findViewById(R.id.myRecordTv));
    MyRecordActivity records = start(MyRecordActivity.class, next(MyRecordActivity.class));
    // The seed's three days, today's clock-in and tomorrow's day waiting.
    Screens.waitFor(() -> records.recordList.getChildCount() == 5 && "2".equals(records.successTv.getText().toString()));
    Screens.show(records, "r14-clock-records");
    List<String> today = Screens.texts(records.recordList.getChildAt(3));
    // Today's row shows 打卡成功 with +0.00元, and the row's texts become the failure message.
    assertTrue(today.toString(), today.contains("打卡成功") && today.contains("+0.00元"));
    assertTrue(Screens.texts(records.recordList.getChildAt(4)).contains("待打卡"));
    assertEquals("32.00", records.bettingMoneyTv.getText().toString());
  }

  @Test
  public void pcEggsWallOpens() {
    backend.logIn("10001");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(2).performClick();
    ViewGroup rows = Screens.waitFor(() -> {
      ViewGroup c = main.findViewById(R.id.container_layout);
      return c != null && c.getChildCount() == 3 ? c : null;
    });
    rows.getChildAt(2).performClick();
    Intent wall = next(AdListActivity.class);
    // resolveActivity is non-null only if the wall's intent matches an activity declared in the
    // manifest.
    assertNotNull(main.getPackageManager().resolveActivity(wall, 0));
    AdListActivity screen = Robolectric.buildActivity(AdListActivity.class, wall).setup().get();
    assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("暂无任务"));
  }
}
