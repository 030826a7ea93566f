/*
 * Drives the bidding task picker against the test backend as user 10001: waits for a task row
 * loaded over the network, checks how many tasks are listed, taps the row and reads the task
 * handed back in the result intent.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.entity.Task2;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.Screens;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking one of the user's tasks on show for homepage bidding (started with a plain intent): the tapped task is returned. */
@RunWith(RobolectricTestRunner.class)
public class BiddingTaskListTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    // App.userInfo is static and outlives the test, so it is cleared to make the next test start
    // signed out.
    App.userInfo = null;
  }

  @Test
  public void listsTheTasksOnShowAndReturnsTheTappedOne() {
    backend.logIn("10001");
    BiddingTaskListActivity screen = Robolectric.buildActivity(BiddingTaskListActivity.class).setup().get();
    // The rows come from backend replies answered on io threads, so waitFor keeps idling the main
    // looper until the row titled 填写出行习惯问卷 exists.
    Screens.waitFor(() -> MyTaskTest.find(screen.recyclerView, "填写出行习惯问卷"));
    assertEquals(2, screen.adapter.getItemCount());
    Screens.show(screen, "bidding-tasks");

    ((android.view.View) MyTaskTest.find(screen.recyclerView, "填写出行习惯问卷").getParent()).performClick();
    // The click goes to the title's parent, the row; the screen then finishes its pick with
    // RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    Task2 selected = (Task2) shadowOf(screen).getResultIntent().getSerializableExtra("selectedTask");
    // The picked task travels as a Serializable Task2 under "selectedTask", and the row tapped
    // belongs to task 3.
    assertEquals(3, selected.getId().intValue());
  }
}
