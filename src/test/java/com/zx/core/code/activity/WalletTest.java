/*
 * Opens the wallet screens as user 10001 and checks the backend's money fields after each action.
 * The @Before method gives that user an Alipay account and name both on the backend user and in
 * App, so withdrawals get past the binding checks. user is the backend's own JSON object, so
 * reading payMoney or earnMoney sees server-side changes. The static helpers start, next, tap,
 * sheetRow and find are shared with WalletRulesTest.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.entity.RedPackDetail;
import app.entity.UserAccount;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import com.zx.core.code.v2.activity.IncomeStatisticsActivity;
import com.zx.core.code.v2.activity.WithdrawalRecordActivity;
import java.math.BigDecimal;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * The wallet screens as the mine tab's entries open them: withdrawing from the reward balance, moving the
 * task money into it, the withdrawal records, the bond, the income totals and a red pack's receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
  @Rule public final BackendRule backend = new BackendRule();
  BackendState state;
  JSONObject user;

  @Before
  public void logIn() {
    state = backend.server.state();
    // The backend's user object is edited in place, then the server session and the local copy are
    // both set from it.
    user = state.user("10001");
    user.put("zfbAccount", "xiaochen@example.com");
    user.put("zfbName", "陈小");
    state.login(user);
    App.saveUserInfo(user.toJavaObject(UserAccount.class));
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  /**
   * The intent's class is overwritten with screen, so both blank intents and intents taken from
   * next launch the intended activity.
   */
  static <T extends Activity> T start(Class<T> screen, Intent intent) {
    return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
  }

  /**
   * Pops the application's queue of started intents until one names the wanted class. Intents
   * popped on the way are lost, and null is returned when none match.
   */
  static Intent next(Class<?> screen) {
    Intent next;
    do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
    return next;
  }

  /** Taps view; the binding's debouncing listener takes taps again once the main looper has run. */
  static void tap(View view) {
    view.performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
  }

  @Test
  public void withdrawTenFromTheRewardBalance() {
    MoneyRewardActivity reward = start(MoneyRewardActivity.class, new Intent());
    // The reward list holds a single entry, an Alipay top-up, and the balance shows 100.00.
    Screens.waitFor(() -> reward.dataList.size() == 1 ? true : null);
    assertEquals("100.00", reward.balance_tv.getText().toString());
    assertEquals("支付宝充值", Screens.texts(reward.listView).get(0));
    tap(reward.findViewById(R.id.withdrawal_layout));

    // The reward screen's withdrawal entry passes type 2, asserted on the built screen.
    WithdrawalActivity screen = start(WithdrawalActivity.class, next(WithdrawalActivity.class));
    assertEquals(2, screen.type);
    Screens.waitFor(() -> screen.loading_view.getVisibility() == View.GONE ? true : null);
    screen.money_et.setText("10");
    tap(screen.findViewById(R.id.withdraw_tv));

    JSONObject record = Screens.waitFor(() -> {
      List<JSONObject> records = state.withdrawalsOf("10001", 2);
      return records.isEmpty() ? null : records.get(0);
    });
    // The record's money is 10.00, and the balance drops from 100.00 to 90.00.
    assertEquals("10.00", record.getString("money"));
    assertEquals(11, record.getIntValue("target"));
    assertEquals("90.00", user.getString("payMoney"));
    // After a successful withdrawal the amount field is cleared and a success toast is shown.
    Screens.waitFor(() -> screen.money_et.getText().length() == 0 ? true : null);
    assertTrue(Screens.toast().contains("提现成功"));
  }

  @Test
  public void moveAllTaskMoneyIntoTheRewardBalance() {
    Robolectric.buildActivity(MainActivity.class).setup(); // answers REQUEST_USER_UPDATE
    MoneyBalanceActivity screen = start(MoneyBalanceActivity.class, new Intent());
    // The task balance is 36.50 with two entries. Moving all of it leaves 0.00 and adds a third
    // entry.
    Screens.waitFor(() -> screen.dataList.size() == 2 ? true : null);
    assertEquals("36.50", screen.balance_tv.getText().toString());
    tap(screen.findViewById(R.id.change_layout));
    app.feedback.ui.ConfirmDialog dialog = (app.feedback.ui.ConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    tap(dialog.confirmView);

    Screens.waitFor(() -> "0.00".equals(screen.balance_tv.getText().toString()) && screen.dataList.size() == 3 ? true : null);
    // The reward balance grows by the moved money: 100.00 + 36.50 = 136.50. The newest list entry
    // is the -36.50 outflow.
    assertEquals("136.50", user.getString("payMoney"));
    assertEquals("-36.50", screen.dataList.get(0).getMoney());
  }

  @Test
  public void withdrawalRecordsOfTheBalance() {
    // A 5 withdrawal on the reward balance, shown on the records screen as "5.00元".
    state.addWithdrawal(user, 2, 11, new BigDecimal("5"), BigDecimal.ZERO);
    WithdrawalActivity screen = start(WithdrawalActivity.class, new Intent().putExtra("type", 2));
    // The title's right text opens the withdrawal records screen.
    tap(screen.title_right_tv);

    WithdrawalRecordActivity records = start(WithdrawalRecordActivity.class, next(WithdrawalRecordActivity.class));
    List<String> texts = Screens.waitFor(() -> {
      List<String> shown = Screens.texts(records.getWindow().getDecorView());
      return shown.contains("支付宝提现") ? shown : null;
    });
    assertTrue(texts.contains("5.00元"));
  }

  @Test
  public void bondMoneyShowsTheBondAndWithdrawsIt() {
    // The bond is read from the saved local user, so the balance is asserted at once, without
    // waiting.
    user.put("creditMoney", "200.00");
    App.saveUserInfo(user.toJavaObject(UserAccount.class));
    BondMoneyActivity screen = start(BondMoneyActivity.class, new Intent());
    assertEquals("200.00", screen.balance_tv.getText().toString());
    tap(screen.findViewById(R.id.withdrawal_layout));
    // The bond's withdrawal entry opens the withdrawal screen with type 3.
    assertEquals(3, next(WithdrawalActivity.class).getIntExtra("type", 0));
  }

  @Test
  public void incomeStatisticsShowsTheTotals() {
    user.put("gameMoney", "8.809"); // shown rounded down: 8.80, total 45.30
    IncomeStatisticsActivity screen = start(IncomeStatisticsActivity.class, new Intent());
    Screens.waitFor(() -> screen.<android.widget.TextView>findViewById(R.id.total_tv).getText().toString().equals("45.30") ? true : null);
    // The task part, 36.50, is the same task balance seen on the move screen.
    assertEquals("36.50", screen.<android.widget.TextView>findViewById(R.id.task_tv).getText().toString());
    assertEquals("8.80", screen.<android.widget.TextView>findViewById(R.id.game_tv).getText().toString());
  }

  @Test
  public void redPackDetailListsItsReceivers() {
    RedPackDetail detail = new RedPackDetail();
    detail.setTaskId(1);
    detail.setMaxStock(10);
    detail.setTotalMoney(new BigDecimal("5"));
    detail.setNickName("小陈");
    RedPackDetailActivity screen = start(RedPackDetailActivity.class, new Intent().putExtra("redPackDetails", detail));
    // Waits for the screen's receivers field. The backend shows two of the ten packs received.
    Screens.waitFor(() -> screen.receivers);
    assertEquals("已领取2/10个", screen.received_tv.getText().toString());
    assertEquals("5.00元", screen.moneyTv.getText().toString());
  }

  @Test
  public void vipCenterOpensATierPaidFromTheBalance() {
    VipCenterActivity screen = start(VipCenterActivity.class, new Intent());
    screen.viewpager.setCurrentItem(1); // 月度会员, 38元
    View page = Screens.waitFor(() -> screen.viewpager.getChildCount() > 1 ? screen.viewpager.getChildAt(1) : null);
    tap(page.findViewById(R.id.vip_recharge_tv));
    tap(sheetRow(0)); // 余额支付
    // Paying the 38 tier from the balance leaves 100.00 − 38 = 62.00.
    Screens.waitFor(() -> "62.00".equals(user.getString("payMoney")) ? true : null);
    Screens.waitFor(() -> Screens.toast().contains("开通成功") ? true : null);

    tap(page.findViewById(R.id.vip_recharge_tv));
    tap(sheetRow(1)); // 支付宝/微信支付: the recharge screen, its money locked to the tier's price
    Intent recharge = next(RechargeActivity.class);
    // The recharge screen receives target 4 and the tier price as the string "38.0".
    assertEquals(4, recharge.getIntExtra("target", 0));
    assertEquals("38.0", recharge.getStringExtra("money"));
  }

  /** A row of the bottom sheet shown last; its list is laid out here, as the app's theme gives it no QMUI sizes. */
  static View sheetRow(int position) {
    // The first RecyclerView in the latest dialog's window is measured and laid out at an exact
    // 320×400, so its rows exist. getChildAt gives null for a position beyond the rows that fit.
    androidx.recyclerview.widget.RecyclerView rows = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
    rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 320, 400);
    return rows.getChildAt(position);
  }

  /**
   * Depth-first search that returns v itself when it is a RecyclerView, otherwise the first one
   * among its descendants, or null if there is none.
   */
  static androidx.recyclerview.widget.RecyclerView find(View v) {
    if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        androidx.recyclerview.widget.RecyclerView found = find(((android.view.ViewGroup) v).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
