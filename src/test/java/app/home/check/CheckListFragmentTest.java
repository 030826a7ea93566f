/*
 * Robolectric test that hosts CheckListFragment in a bare AppCompatActivity. It seeds the backend
 * with a claimed and submitted order, builds the fragment for one audit status, waits for its list
 * to load, and then checks which activity a tap starts through the host's shadow.
 */
package app.home.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.constant.TaskStatus3;
import backend.BackendState;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.NoPassDetailActivity;
import com.zx.core.code.activity.TaskCheckActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An audit list of one task (a tab of the audit list screen, hosted here on its own since that screen's
 * binding waits for the export screen): the pending tab lists the backend's submissions and a tap opens
 * the audit screen on the shared list at that row; the failed tab opens a rejection's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckListFragmentTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    // The user and the task list are static, so both are reset to keep this test's orders and
    // login out of later tests.
    App.userInfo = null;
    // taskList is filled when a row is tapped; the assertions below read it.
    TaskCheckActivity.taskList.clear();
  }

  /**
   * Builds a fragment for typeId 1 in the given status. commitNow attaches it synchronously, so
   * its views exist when the method returns.
   */
  private CheckListFragment list(AppCompatActivity host, TaskStatus3 status) {
    CheckListFragment fragment = new CheckListFragment();
    fragment.typeId = 1;
    fragment.taskStatus = status.getStatus();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  @Test
  public void listsSubmissionsAndOpensTheAuditScreenAtTheTappedOne() {
    BackendState state = backend.server.state();
    backend.logIn("10001");
    // User 10002 claims task 1, and the id of the returned order is what the pending tab should
    // list.
    int order = state.claimTask("10002", 1).getIntValue("id");
    // Submitting the order with an empty proof array puts it under the submitted status.
    state.submitOrder(order, "[]");
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.setTheme(R.style.AppTheme);

    CheckListFragment pending = list(host, TaskStatus3.TASK_STATUS_SUBMIT);
    // The lambda returns null until the list has rows, then true.
    Screens.waitFor(() -> pending.dataList.isEmpty() ? null : true);
    assertEquals("注意:未在要求时间内审核，系统将自动审核通过", pending.tips_tv.getText().toString());
    // findViewByPosition returns non-null only once row 0 has been laid out, which the wait above
    // allows for.
    pending.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
    Intent audit = shadowOf(host).getNextStartedActivity();
    assertEquals(TaskCheckActivity.class.getName(), audit.getComponent().getClassName());
    // index is the tapped row's position. taskList holds the rows the fragment showed, so its
    // entry 0 is the order just submitted.
    assertEquals(0, audit.getIntExtra("index", -1));
    assertEquals(order, TaskCheckActivity.taskList.get(0).getTaskOrder().getId().intValue());

    // Audits the same order with the reason 看不清, after which the failed-status fragment lists it.
    state.auditOrder(String.valueOf(order), true, "看不清", null);
    // The second fragment is added to the same host, so shadowOf(host) still reports the activity
    // it starts.
    CheckListFragment failed = list(host, TaskStatus3.TASK_STATUS_FAIL);
    Screens.waitFor(() -> failed.dataList.isEmpty() ? null : true);
    View reason = failed.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.check_item_fail_tv);
    // The reason link must be visible on a failed row, because the tap that opens
    // NoPassDetailActivity goes to it.
    assertEquals(View.VISIBLE, reason.getVisibility());
    reason.performClick();
    Intent detail = shadowOf(host).getNextStartedActivity();
    assertEquals(NoPassDetailActivity.class.getName(), detail.getComponent().getClassName());
  }
}
