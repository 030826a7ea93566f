/*
 * Checks two paths for the seeded user 10001, logged in through BackendRule. Tapping the first
 * home banner page must start V2VipActivity, and a recharge the payment step leaves unpaid must
 * create an order that the screen then cancels, with the user's balance unchanged. Both tests poll
 * with Screens.waitFor because the home data and the order calls complete after setup returns.
 */
package com.zx.core.code.v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.fragment.HomeFragment;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The home banner's 会员 entry opens the VIP screen; a recharge the Alipay stand-in leaves unpaid changes no balance. */
@RunWith(RobolectricTestRunner.class)
public class VipRechargeTest {
  @Rule public final BackendRule backend = new BackendRule();
  private JSONObject user;

  @Before
  public void logIn() {
    // The returned record is kept so the end of the recharge test can read payMoney from it.
    user = backend.logIn("10001");
    // The app's toasts show only on the thread named "main", as Android names its main thread.
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  @Test
  public void bannerVipEntryOpensTheVipScreen() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    HomeFragment home = Screens.waitFor(() -> {
      for (Object f : main.getSupportFragmentManager().getFragments()) {
        // The fragment is taken only once its banner list holds six entries, which shows the home
        // data has arrived.
        if (f instanceof HomeFragment && ((HomeFragment) f).bannerData.size() == 6) return (HomeFragment) f;
      }
      return null;
    });
    assertEquals("会员", home.bannerData.get(0).getString("content"));
    // The banner's first child holds the pages, and its child count stays zero until they have
    // been bound.
    ViewGroup pages = (ViewGroup) home.banner.getChildAt(0);
    Screens.waitFor(() -> pages.getChildCount() > 0 ? true : null);
    pages.getChildAt(0).performClick();

    Intent next;
    // Other screens may have been started first, so queued intents are drained until one names
    // V2VipActivity; if none does, next ends null and the assertion fails.
    do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    while (next != null && !V2VipActivity.class.getName().equals(next.getComponent().getClassName()));
    assertNotNull(next);
  }

  @Test
  public void unpaidAlipayRechargeLeavesTheBalance() {
    // Target 2 is passed with no preset amount; the order below must carry the same target.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
        .putExtra("money", (String) null).putExtra("target", 2).putExtra("isBack", true);
    RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
    // The screen's real-name info must have loaded before the recharge button is tapped.
    Screens.waitFor(() -> screen.realAuthInfo);
    screen.<EditText>findViewById(R.id.money_et).setText("50");
    screen.findViewById(R.id.recharge_tv).performClick();

    JSONObject order = Screens.waitFor(() -> {
      List<JSONObject> orders = backend.server.state().payOrdersOf("10001");
      return orders.isEmpty() ? null : orders.get(0);
    });
    // The typed "50" is stored with two decimals.
    assertEquals("50.00", order.getString("money"));
    assertEquals(2, order.getIntValue("target"));
    // The stand-in answers 6001 (left unpaid): the screen says so and cancels the order.
    Screens.waitFor(() -> order.getIntValue("state") == 2 ? true : null);
    assertTrue(Screens.toast().contains("已取消"));
    // The seeded balance of 100.00 is untouched by the cancelled order.
    assertEquals("100.00", user.getString("payMoney"));
  }
}
