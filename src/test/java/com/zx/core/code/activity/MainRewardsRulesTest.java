package com.zx.core.code.activity;

import static com.zx.core.code.activity.WalletTest.next;
import static com.zx.core.code.activity.WalletTest.start;
import static com.zx.core.code.activity.WalletTest.tap;
import static com.fenberel.android.darenbang.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.v2.activity.LastIssueRankActivity;
import java.math.BigDecimal;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rules those jobs rest on: search pages through the tasks on show only; a daily task is done by today's passes of
 * tasks over 0.3 yuan and pays once a day; clock-ins close at 10:00 by the backend's clock, after which a registration
 * not clocked in fails and its stake goes to those who clocked in; the old ranking screens' column configs; the raw
 * resource numbers name resources of their kind.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRewardsRulesTest {
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;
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
    App.userInfo = null;
  }

  /** The backend's clock at time of the day days from today. */
  private void clockAt(int days, int hour, int minute) {
    LocalDateTime at = LocalDate.now().plusDays(days).atTime(hour, minute);
    state.setClock(Clock.fixed(at.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
  }

  private int passed(String userId, int taskId) {
    int order = state.claimTask(userId, taskId).getIntValue("id");
    state.submitOrder(order, "[]");
    state.auditOrder(String.valueOf(order), false, null, null);
    return order;
  }

  @Test
  public void searchPagesThroughTheTasksOnShowOnly() {
    for (int i = 0; i < SearchActivity.PAGE_SIZE + 5; i++) {
      JSONObject task = (JSONObject) state.task(1).clone();
      task.remove("id");
      task.put("title", "分页任务" + i);
      state.addTask(task, null);
    }
    JSONObject hidden = (JSONObject) state.task(4).clone(); // waiting for review: not on show
    hidden.remove("id");
    hidden.put("title", "分页任务待审");
    state.addTask(hidden, null);
    backend.logIn("10001");
    SearchActivity screen = start(SearchActivity.class, new Intent());
    screen.search_et.setText("分页");
    screen.findViewById(R.id.search_tv).performClick();
    Screens.waitFor(() -> screen.adapter.items.size() == SearchActivity.PAGE_SIZE);
    screen.onLoadMore(screen.smartRefreshLayout);
    Screens.waitFor(() -> screen.adapter.items.size() == SearchActivity.PAGE_SIZE + 5 && screen.page == 2);
    assertTrue(screen.adapter.items.stream().noneMatch(t -> "分页任务待审".equals(t.getTitle())));

    screen.search_et.setText("没有这个任务");
    screen.findViewById(R.id.search_tv).performClick();
    Screens.waitFor(() -> screen.adapter.items.isEmpty() && screen.empty_layout.getVisibility() == View.VISIBLE);
  }

  private static String action(EverydayWelfareActivity screen, int row) {
    return ((TextView) screen.recyclerView.getChildAt(row).findViewById(R.id.action_tv)).getText().toString();
  }

  @Test
  public void dailyTasksCountTodaysPassesOverThePriceAndPayOnceADay() {
    JSONObject user = backend.logIn("10002");
    JSONObject cheap = (JSONObject) state.task(2).clone();
    cheap.remove("id");
    cheap.put("money", new BigDecimal("0.30"));
    passed("10002", state.addTask(cheap, null)); // not over 0.3 yuan: does not count
    EverydayWelfareActivity screen = start(EverydayWelfareActivity.class, new Intent());
    Screens.waitFor(() -> screen.recyclerView.getChildCount() == 3 && "去完成".equals(action(screen, 0)));

    passed("10002", 1);
    EverydayWelfareActivity again = start(EverydayWelfareActivity.class, new Intent());
    Screens.waitFor(() -> again.recyclerView.getChildCount() == 3 && "领取".equals(action(again, 0)));
    tap(again.recyclerView.getChildAt(0).findViewById(R.id.action_tv));
    Screens.waitFor(() -> "已领取".equals(action(again, 0)));
    screen.handleTaskAction("领取", screen.taskList.get(0)); // the first screen's row is stale
    Screens.waitFor(() -> toast().contains("今日已领取"));
    assertEquals("0.10", user.getString("earnMoney"));

    // Tomorrow yesterday's passes no longer count and nothing is taken yet.
    clockAt(1, 8, 0);
    EverydayWelfareActivity tomorrow = start(EverydayWelfareActivity.class, new Intent());
    Screens.waitFor(() -> tomorrow.recyclerView.getChildCount() == 3 && "去完成".equals(action(tomorrow, 0)));
    tap(tomorrow.recyclerView.getChildAt(0).findViewById(R.id.action_tv));
    assertNotNull(next(MainActivity.class));
  }

  @Test
  public void clockInClosesAtTenByTheBackendsClockAndTheStakesGoToThoseWhoClockedIn() {
    MainRewardsJobsTest.morning(); // the device shows "立即打卡" before 10:00 its time
    String yesterday = LocalDate.now().minusDays(1).toString();
    state.joinClock(yesterday, "10001");
    state.joinClock(yesterday, "10002");
    clockAt(0, 9, 30);
    state.clockIn(LocalDate.now().toString(), "10002");
    backend.logIn("10001");
    clockAt(0, 10, 0);
    DailySignActivity screen = Robolectric.buildActivity(DailySignActivity.class).setup().get();
    Screens.waitFor(() -> "立即打卡".equals(screen.buttonTv.getText().toString()));
    tap(screen.buttonTv);
    Screens.waitFor(() -> toast().contains("打卡时间已过"));
    assertFalse(state.clockInsOf(LocalDate.now().toString()).contains("10001"));
    assertEquals("-1.00元", lastRecord().get(3));

    clockAt(0, 9, 59);
    assertEquals("待打卡", lastRecord().get(1));
    backend.logIn("10002");
    assertEquals("+0.00元", lastRecord().get(3)); // before 10:00 the stakes are not shared yet
    clockAt(0, 10, 0);
    List<String> day = lastRecord();
    assertEquals("打卡成功", day.get(1));
    assertEquals("+1.00元", day.get(3));
  }

  /** The texts of the latest day of the user's clock-in records: date, state, time, money. */
  private List<String> lastRecord() {
    MyRecordActivity records = start(MyRecordActivity.class, new Intent());
    Screens.waitFor(() -> records.recordList.getChildCount() > 0);
    ShadowLooper.idleMainLooper();
    return Screens.texts(records.recordList.getChildAt(records.recordList.getChildCount() - 1));
  }

  @Test
  public void oldRankingsTakeTheirColumnsFromTheirConfigs() {
    LastIssueRankActivity screen = Robolectric.buildActivity(LastIssueRankActivity.class, new Intent().putExtra("type", 2)).setup().get();
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.getWindow().getDecorView());
      return texts.contains("赚钱收益") && texts.contains("游戏收益") ? texts : null;
    });
    assertTrue(shown.toString(), shown.contains("奖励金"));
  }

  @Test
  public void rawNumbersNameResourcesOfTheirKind() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    assertEquals("style", res.getResourceTypeName(2131821460)); // the picture picker's theme
    assertEquals("mipmap", res.getResourceTypeName(2131558514)); // loadImage's error image
    assertEquals("drawable", res.getResourceTypeName(2131231272)); // loadImage's placeholder
    assertEquals("depict_tv", res.getResourceEntryName(2131296672)); // the topping packages' description
    assertNotNull(res.getDrawable(2131231272, null));
  }
}
