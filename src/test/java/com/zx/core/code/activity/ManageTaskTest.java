package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The publisher's management screen (mine tab 发布管理): tabs list the user's tasks by state, stopping a
 * showing task moves it to the stopped tab, the badge prompts, and buying a refresh package from a row; the
 * topping packages' buy does nothing before the packages arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTaskTest {
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;
  private JSONObject user;

  @Before
  public void signIn() {
    state = backend.server.state();
    user = backend.logIn("10001");
  }

  @After
  public void signOut() {
    App.userInfo = null;
  }

  private RecyclerView list(ManageTaskActivity activity, int tab) {
    activity.viewpager.setCurrentItem(tab);
    return Screens.waitFor(() -> {
      View page = activity.fragments.get(tab).getView();
      return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
    });
  }

  @Test
  public void tabsListTasksByStateStopMovesATaskAndARefreshPackageIsPaidFromTheBalance() {
    state.setTaskState(3, BackendState.TASK_STATE_OFF, "2024-06-01 10:00:00");
    ManageTaskActivity activity = Robolectric.buildActivity(ManageTaskActivity.class, new Intent()).setup().get();
    // The off-shelf task is prompted on tab 4 until that tab is opened.
    Screens.waitFor(() -> activity.leaveCount == 1);
    RecyclerView showing = list(activity, 1);
    Screens.waitFor(() -> Screens.texts(showing).contains("下载注册记账本"));
    assertEquals(1, showing.getAdapter().getItemCount());
    Screens.show("ManageTaskActivity", activity.getWindow().getDecorView(), "manage-task");

    showing.getChildAt(0).findViewById(R.id.manage_stop_tv).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> state.task(1).getIntValue("state") == BackendState.TASK_STATE_STOP);
    RecyclerView stopped = list(activity, 2);
    Screens.waitFor(() -> Screens.texts(stopped).contains("下载注册记账本"));

    list(activity, 4);
    Screens.waitFor(() -> state.managePrompts("10001").getIntValue("leaveMarketCount") == 0);
    assertEquals(0, activity.leaveCount);

    // The stopped row's refresh-package action opens the purchase screen.
    RecyclerView stoppedRows = list(activity, 2);
    stoppedRows.getChildAt(0).findViewById(R.id.manage_refresh_package_tv).performClick();
    Intent buy = shadowOf(activity).getNextStartedActivity();
    assertEquals(RefreshPackageActivity.class.getName(), buy.getComponent().getClassName());
    RefreshPackageActivity packages = Robolectric.buildActivity(RefreshPackageActivity.class, buy).setup().get();
    Screens.waitFor(() -> packages.items.size() == 4);
    packages.findViewById(R.id.buy_tv).performClick(); // the first package: 10 refreshes for 5.00
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // past the dialog's click throttle
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    packages.alertDialog.findViewById(R.id.submit_tv).performClick();
    Screens.waitFor(() -> user.getIntValue("payFlushCount") == 12);
    assertEquals("95.00", user.getString("payMoney"));
  }

  @Test
  public void toppingBuyTappedBeforeThePackagesArriveDoesNothing() {
    ToppingPackageActivity packages;
    synchronized (state) { // the backend answers no request meanwhile: the package list is still on its way
      packages = Robolectric.buildActivity(ToppingPackageActivity.class, new Intent()).setup().get();
      assertTrue(packages.items.isEmpty());
      packages.findViewById(R.id.buy_tv).performClick();
      assertFalse(packages.alertDialog.isShowing());
    }

    // Once they arrived, buy asks to confirm the selected (first) package.
    Screens.waitFor(() -> packages.items.size() == 2);
    Screens.tap(packages.findViewById(R.id.buy_tv));
    assertTrue(packages.alertDialog.isShowing());
    assertTrue(Screens.texts(packages.alertDialog.getWindow().getDecorView())
        .contains("您将从悬赏余额中花费20.00元购买置顶时长10小时，是否确认购买？"));
  }
}
