/*
 * Signs in user 10001 by logging them in on the backend and parsing the same JSON into
 * App.userInfo, then opens DailySignActivity, pays from the balance in the pay dialog and waits
 * for the button's text to change. It then checks the disabled button, the counters, the user's
 * remaining payMoney on the backend and today's join list, and that the record link starts
 * MyRecordActivity. ButterKnife clicks are switched on through NewcomerWelfareJobsTest's helper
 * before the screen is built.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import app.entity.UserAccount;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The daily clock-in challenge (a mine-tab entry, started with a plain intent): paying 1 yuan from the reward
 * balance registers for tomorrow, after which the button says so and can no longer be tapped; the record link
 * opens the user's records.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailySignTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void logOut() throws Exception {
    // Leaves ButterKnife clicks on for the next test.
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    App.userInfo = null;
  }

  @Test
  public void payingOneYuanRegistersForTomorrow() throws Exception {
    // Switched on before the screen is built, so its bound views such as buttonTv react to
    // performClick.
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    JSONObject user = backend.server.state().user("10001");
    backend.server.state().login(user);
    // The app gets its own copy parsed from the backend's user JSON; the backend's object is the
    // one read for the balance later.
    App.userInfo = JSON.parseObject(user.toJSONString(), UserAccount.class);
    DailySignActivity screen = Robolectric.buildActivity(DailySignActivity.class).setup().get();
    // The button text arrives with the backend's reply, so the test waits for it.
    Screens.waitFor(() -> "支付1元参与挑战".equals(screen.buttonTv.getText().toString()));

    screen.buttonTv.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.balance_pay_tv).performClick();
    // The new text shows that the balance payment was answered and the registration made.
    Screens.waitFor(() -> "报名成功，明天记得来打卡哦~".equals(screen.buttonTv.getText().toString()));
    Screens.show(screen, "share-daily-sign");
    assertFalse(screen.buttonTv.isEnabled());
    assertEquals("当前有1人参与打卡挑战", screen.numberOfPersonsTv.getText().toString());
    assertEquals("1.00", screen.moneyTv.getText().toString());
    // The 1 yuan fee comes off the backend's payMoney, which ends at 99.00.
    assertEquals("99.00", user.getString("payMoney"));
    // Joins are keyed by today's date in ISO form, as LocalDate.toString gives it.
    assertTrue(backend.server.state().clockJoinsOf(java.time.LocalDate.now().toString()).contains("10001"));

    // Lets pending main-thread work run before the record link is tapped.
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    screen.findViewById(R.id.myRecordTv).performClick();
    assertEquals(MyRecordActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }
}
