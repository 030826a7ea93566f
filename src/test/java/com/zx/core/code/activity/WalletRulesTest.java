/*
 * Checks the withdrawal screen's checks one after another, a refusal from the server, cancelling
 * the move into the reward balance, and how failed withdrawals are marked. It reuses WalletTest's
 * start, next and tap helpers through a static import. Each test signs in as 10001 through
 * BackendRule and clears the static App.userInfo afterwards.
 */
package com.zx.core.code.activity;

import static com.zx.core.code.activity.WalletTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import app.entity.UserAccount;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import com.zx.core.code.v2.activity.V2BindAliPayActivity;
import com.zx.core.code.v2.activity.WithdrawalRecordActivity;
import java.math.BigDecimal;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules of the withdrawal checks, the move into the reward balance and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {
  @Rule public final BackendRule backend = new BackendRule();
  BackendState state;
  JSONObject user;

  @Before
  public void logIn() {
    state = backend.server.state();
    user = backend.logIn("10001");
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  @Test
  public void withdrawalChecksRunInOrder() {
    // Type 2 is the same withdrawal type the reward balance's entry opens in WalletTest.
    WithdrawalActivity screen = start(WithdrawalActivity.class, new Intent().putExtra("type", 2));
    Screens.waitFor(() -> screen.loading_view.getVisibility() == View.GONE ? true : null);
    // With no amount entered, tapping withdraw only shows the prompt toast and sends nothing.
    tap(screen.findViewById(R.id.withdraw_tv));
    assertEquals("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d\u3002", Screens.toast());

    // No phone and no Alipay account: binding the phone comes first.
    screen.money_et.setText("10");
    // The local user is edited directly. The withdraw button reads App.userInfo, so no reload is
    // needed.
    App.userInfo.setPhone("");
    tap(screen.findViewById(R.id.withdraw_tv));
    // next skips other started intents until it reaches the phone-binding screen.
    assertNotNull(next(BindPhoneActivity.class));
    App.userInfo.setPhone("13800000001");
    tap(screen.findViewById(R.id.withdraw_tv));
    // With a phone set but still no Alipay account, the next check sends the user to bind one.
    assertNotNull(next(V2BindAliPayActivity.class));
    // Neither refused tap reached the backend.
    assertTrue(state.withdrawalsOf("10001", 2).isEmpty());
  }

  @Test
  public void refusedWithdrawalShowsTheServersReason() {
    // The account is set on the backend user and saved locally, so the client checks pass and the
    // request is sent.
    user.put("zfbAccount", "xiaochen@example.com");
    App.saveUserInfo(user.toJavaObject(UserAccount.class));
    WithdrawalActivity screen = start(WithdrawalActivity.class, new Intent().putExtra("type", 2));
    Screens.waitFor(() -> screen.loading_view.getVisibility() == View.GONE ? true : null);
    // 500 is more than the 100.00 balance, so the server refuses and its reason is shown in the
    // toast.
    screen.money_et.setText("500");
    tap(screen.findViewById(R.id.withdraw_tv));
    Screens.waitFor(() -> Screens.toast().equals("提现失败:余额不足") ? true : null);
    // After a refusal the typed amount stays in the field, and the backend balance is unchanged.
    assertEquals("500", screen.money_et.getText().toString());
    assertEquals("100.00", user.getString("payMoney"));
  }

  @Test
  public void cancellingTheMoveSendsNothing() {
    MoneyBalanceActivity screen = start(MoneyBalanceActivity.class, new Intent());
    tap(screen.findViewById(R.id.change_layout));
    // Cancelling the confirm dialog sends no request: no loading dialog shows, and earnMoney keeps
    // 36.50.
    tap(((app.feedback.ui.ConfirmDialog) ShadowDialog.getLatestDialog()).cancelView);
    assertFalse(screen.loadingDialog.isShowing());
    assertEquals("36.50", user.getString("earnMoney"));
  }

  @Test
  public void failedWithdrawalsShowTheirRemarkInRed() {
    // The first record is given status 4 and the second is left pending. The screen lists the
    // newest first, so the pending one is row 0.
    state.addWithdrawal(user, 2, 11, new BigDecimal("5"), BigDecimal.ZERO).put("status", 4);
    state.addWithdrawal(user, 2, 10, new BigDecimal("6"), BigDecimal.ZERO);
    WithdrawalRecordActivity screen = start(WithdrawalRecordActivity.class, new Intent().putExtra("src", 2));
    androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.recyclerView);
    Screens.waitFor(() -> rows.getChildCount() == 2 ? true : null);
    assertEquals(0, redSpans(rows.getChildAt(0))); // newest first: the pending one
    assertEquals(1, redSpans(rows.getChildAt(1)));
  }

  /**
   * Counts the foreground colour spans over a row's remark text, of any colour. A plain, unspanned
   * text counts 0.
   */
  static int redSpans(View row) {
    CharSequence remark = row.<TextView>findViewById(R.id.remark_tv).getText();
    return remark instanceof Spanned ? ((Spanned) remark).getSpans(0, remark.length(), ForegroundColorSpan.class).length : 0;
  }
}
