/*
 * Checks the home tab against the fake backend by driving a signed-in MainActivity through four
 * steps that share one screen: the notice ticker, a claim, opening a row's detail and the last
 * row's hall link. The computation scheduler is swapped for a virtual clock, so the ticker
 * advances only when the test moves that clock. The claim step checks the backend record of the
 * first shown task, and the detail step checks the intent that row starts. Static Rx hooks and the
 * signed-in user are global, so they are undone after the test.
 */
package com.zx.core.code.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.entity.UserAccount;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home tab: the notice ticker cycles through the backend's notices; a row's claim claims the task at the
 * backend, a row opens its detail, the last row switches to the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * Virtual clock for RxJava's computation scheduler; nothing timed on it runs until advanceTimeBy
   * is called.
   */
  private final TestScheduler ticks = new TestScheduler();

  @After
  public void tearDown() {
    // The scheduler hook and App.userInfo are static, so without this reset they would leak into
    // later tests in the same JVM.
    RxJavaPlugins.reset();
    App.userInfo = null;
  }

  @Test
  public void tickerClaimDetailAndHall() {
    // Installed before MainActivity is built, so any ticker timer the home tab starts is scheduled
    // on the virtual clock.
    RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
    JSONObject user = backend.server.state().user("10001");
    backend.server.state().login(user);
    // The app reads the session from the static App.userInfo, so it must match the user the
    // backend has logged in.
    App.userInfo = user.toJavaObject(UserAccount.class);
    JSONArray notices = (JSONArray) backend.server.state().seeded("systemNotices");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The list shows one row per task the backend puts on show plus one extra last row, the one
    // whose more_tv is tapped at the end; with 3 shown tasks, rows is 4.
    int rows = backend.server.state().shownTasks().size() + 1;
    // Polls until the list has all rows and the ticker shows the first notice, then hands back the
    // list.
    RecyclerView list = Screens.waitFor(() -> {
      RecyclerView r = main.findViewById(R.id.recyclerView);
      TextView notice = main.findViewById(R.id.textSwitcher) == null ? null
          : (TextView) main.<android.widget.TextSwitcher>findViewById(R.id.textSwitcher).getCurrentView();
      return r.getAdapter().getItemCount() == rows && notice != null
          && notices.getJSONObject(0).getString("message").equals(notice.getText().toString()) ? r : null;
    });
    // Three virtual seconds should move the ticker on by one notice, so the second notice's
    // message is awaited next.
    ticks.advanceTimeBy(3, TimeUnit.SECONDS);
    Screens.waitFor(() -> notices.getJSONObject(1).getString("message").equals(
        ((TextView) main.<android.widget.TextSwitcher>findViewById(R.id.textSwitcher).getCurrentView()).getText().toString()));

    JSONObject first = backend.server.state().shownTasks().get(0);
    int stock = first.getIntValue("currentStock");
    list.getChildAt(0).findViewById(R.id.claim_tv).performClick();
    // Waits until the backend records a claim by user 10001 for this task.
    Screens.waitFor(() -> backend.server.state().claimOf("10001", first.getIntValue("id")));
    // first is the object shownTasks returned, so this expects the claim to have lowered its
    // currentStock in place, for example from 10 to 9.
    assertEquals(stock - 1, first.getIntValue("currentStock"));

    list.getChildAt(0).performClick();
    // The detail screen is started from the application's shadow, so its intent is taken from
    // there rather than from the activity.
    Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(detail);
    assertEquals(TaskDetailsActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(first.getString("id"), detail.getStringExtra("taskId"));

    list.scrollToPosition(rows - 1);
    // Lets the RecyclerView lay out the scrolled-to row; without this the view holder below can be
    // null.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    list.findViewHolderForAdapterPosition(rows - 1).itemView.findViewById(R.id.more_tv).performClick();
    // The hall is the ViewPager's page 1.
    Screens.waitFor(() -> main.<ViewPager>findViewById(R.id.viewpager).getCurrentItem() == 1);
  }
}
