/*
 * Drives two mine-tab entries of a signed-in MainActivity: the new-user task entry is followed
 * into its list screen, which must show a seeded task title, and the bidding entry must start
 * BiddingTaskListActivity for a result. Both taps go to the same MainActivity, so starts queued by
 * the first are read off before the second tap.
 */
package com.zx.core.code.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.helper.EventMessage;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.BiddingTaskListActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.NewUserTaskListActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The mine tab's ways into the new users' task list (the fast-audit tasks on show) and into the homepage
 * bidding picker, which it starts for the task picked.
 */
@RunWith(RobolectricTestRunner.class)
public class MineNewUserAndBiddingTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    App.userInfo = null;
  }

  @Test
  public void opensTheNewUserListAndStartsTheBiddingPicker() {
    JSONObject user = backend.logIn("10001");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Index 3 is the mine tab, the same switch the other mine-tab tests post.
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
    Screens.waitFor(() -> main.findViewById(R.id.new_user_task_tv));

    main.findViewById(R.id.new_user_task_tv).performClick();
    Intent open = shadowOf(main).getNextStartedActivity();
    // Skips other queued starts until the new-user list appears; if it never does,
    // getNextStartedActivity gives null and the loop throws.
    while (!NewUserTaskListActivity.class.getName().equals(open.getComponent().getClassName())) {
      open = shadowOf(main).getNextStartedActivity();
    }
    NewUserTaskListActivity list = Robolectric.buildActivity(NewUserTaskListActivity.class, open).setup().get();
    // Polls until the backend's fast-audit task title shows in the list.
    Screens.waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("关注美食号并点赞三篇") ? true : null);
    Screens.show(list, "new-user-tasks");

    main.findViewById(R.id.bidding_task_tv).performClick();
    // The picker is started for a result, so it appears in the for-result queue, not the plain
    // start queue.
    ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(BiddingTaskListActivity.class.getName(), picker.intent.getComponent().getClassName());
  }
}
