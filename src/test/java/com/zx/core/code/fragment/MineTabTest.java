/*
 * Checks the mine tab of MainActivity for user 10001 against the fake backend. The first test
 * stores a local copy of the user whose balance differs from the backend, then waits for the
 * backend balance, so a pass shows the tab refreshed from the backend. It then taps every entry in
 * a table and matches the last started screen. The second test logs out while a user-info reply is
 * still pending and checks that the user stays signed out once that reply could have arrived.
 */
package com.zx.core.code.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.entity.UserAccount;
import app.helper.EventMessage;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.AboutActivity;
import com.zx.core.code.activity.BusinessActivity;
import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.activity.MyTaskActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The mine tab: the signed-in user's name and balance as the backend has them; each entry opens its screen; log out signs the user out and reopens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    App.userInfo = null;
  }

  @Test
  public void showsTheUserFromTheBackendAndEachEntryOpensItsScreen() {
    JSONObject user = backend.server.state().user("10001");
    backend.server.state().login(user);
    // The locally saved copy gets balance 0.00 while the backend keeps 100.00, so the two values
    // can be told apart on screen.
    UserAccount stored = user.toJavaObject(UserAccount.class);
    stored.setPayMoney("0.00");
    App.saveUserInfo(stored);

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
    TextView name = Screens.waitFor(() -> {
      TextView balance = main.findViewById(R.id.balance_tv);
      // Waits for 100.00, the backend's value, rather than the stored 0.00, then returns the name
      // view.
      return balance != null && "100.00".equals(balance.getText().toString()) ? main.<TextView>findViewById(R.id.name_tv) : null;
    });
    Screens.show(main, "mine");
    assertEquals("小陈", name.getText().toString());

    // Pairs each entry's view id with the screen class its tap must start.
    Object[][] entries = {
        {R.id.manager_center_tv, ManagerCenterActivity.class},
        {R.id.my_task_tv, MyTaskActivity.class},
        {R.id.manage_task_tv, com.zx.core.code.activity.ManageTaskActivity.class},
        {R.id.publish_manage_tv, com.zx.core.code.activity.PublishManageActivity.class},
        {R.id.money_reward_tv, com.zx.core.code.activity.MoneyRewardActivity.class},
        {R.id.money_balance_tv, com.zx.core.code.activity.MoneyBalanceActivity.class},
        {R.id.bond_money_tv, com.zx.core.code.activity.BondMoneyActivity.class},
        {R.id.income_statistics_tv, com.zx.core.code.v2.activity.IncomeStatisticsActivity.class},
        {R.id.vip_center_tv, com.zx.core.code.activity.VipCenterActivity.class},
        {R.id.newcomer_welfare_tv, com.zx.core.code.activity.NewcomerWelfareActivity.class},
        {R.id.daily_sign_tv, com.zx.core.code.activity.DailySignActivity.class},
        {R.id.everyday_money_tv, com.zx.core.code.activity.EverydayMoneyActivity.class},
        {R.id.promotion_friends_tv, com.zx.core.code.activity.PromotionFriendsActivity.class},
        {R.id.last_issue_rank_tv, com.zx.core.code.v2.activity.LastIssueRankActivity.class},
        {R.id.posters_tv, com.zx.core.code.activity.PostersActivity.class},
        {R.id.promotion_reward_tv, com.zx.core.code.activity.PromotionRewardActivity.class},
        {R.id.tip_off_tv, com.zx.core.code.activity.TipOffActivity.class},
        {R.id.reputation_tv, com.zx.core.code.activity.ReputationActivity.class},
        {R.id.setting_info_tv, com.zx.core.code.activity.SettingInfoActivity.class},
        {R.id.security_tv, com.zx.core.code.v2.activity.SecurityActivity.class},
        {R.id.system_notice_tv, com.zx.core.code.activity.SystemNoticeActivity.class},
        {R.id.feedback_entry_tv, com.zx.core.code.activity.FeedbackActivity.class},
        {R.id.contact_us_tv, com.zx.core.code.activity.ContactUSActivity.class},
        {R.id.business_tv, BusinessActivity.class},
        {R.id.about_tv, AboutActivity.class},
    };
    // Each tap drains the whole start queue and keeps the last class, so starts left over from
    // MainActivity's setup or earlier taps are not compared with this entry.
    for (Object[] entry : entries) {
      main.findViewById((Integer) entry[0]).performClick();
      // Stays null when a tap starts nothing, which makes the assertion fail for that entry.
      String opened = null;
      for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
        opened = i.getComponent().getClassName();
      }
      assertEquals(((Class<?>) entry[1]).getName(), opened);
    }
  }

  @Test
  public void logOutSignsOutAndReopensTheMainScreen() {
    JSONObject user = backend.logIn("10001");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
    // Waits for the logout view, which exists only once the mine tab is laid out.
    TextView logout = Screens.waitFor(() -> main.<TextView>findViewById(R.id.logout_tv));
    // Called with a null view, it only serves to leave a user-info request in flight when the
    // logout tap happens.
    new com.zx.core.code.presenter.user.UserPresenter(null).loadUserInfo(); // a reply still on its way at the tap

    logout.performClick();
    // Runs the main-thread work the logout posted before the session is checked.
    ShadowLooper.idleMainLooper();
    assertNull(App.userInfo);
    // 未登录 is the name text shown when no user is signed in.
    assertEquals("未登录", main.<TextView>findViewById(R.id.name_tv).getText().toString());
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Skips other starts until MainActivity is reopened; a null queue ends the loop and the next
    // line fails.
    while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // A user-info reply that comes after the tap does not sign the user in again.
    long settled = System.currentTimeMillis() + 1500;
    // Polls on wall-clock time for 1.5 seconds, so the pending user-info reply can be delivered
    // before the final check.
    Screens.waitFor(() -> System.currentTimeMillis() > settled);
    assertNull(App.userInfo);
  }
}
