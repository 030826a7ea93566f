/*
 * Re-reviews a submission from the failed tab of the audit list and passes it. User 10001 is
 * logged in. User 10002 claims task 1, submits an order and has it audited with a reason. The test
 * then hosts a CheckListFragment on its own and taps the first row. It follows the started intent
 * into TaskCheckActivity and taps pass. It confirms the dialog and polls until both the backend
 * order state and the screen's tips label show the pass.
 */
package app.home.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.constant.TaskStatus3;
import backend.BackendState;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.TaskCheckActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A tap on a rejected submission of the audit list's failed tab re-reviews it alone (FAIL_REVIEW); passing it is recorded. */
@RunWith(RobolectricTestRunner.class)
public class FailReviewTest {
  /**
   * Starts the backend server for each test and points the app's host and HTTP proxy at it.
   */
  @Rule public final BackendRule backend = new BackendRule();

  /**
   * TaskCheckActivity.taskList is static, so it is cleared here along with the signed-in user;
   * otherwise the rows of this test would carry over into the next one.
   */
  @After
  public void signOut() {
    App.userInfo = null;
    TaskCheckActivity.taskList.clear();
  }

  @Test
  public void reReviewsARejectedSubmissionAndPassesIt() {
    BackendState state = backend.server.state();
    backend.logIn("10001");
    // The claim reply is a JSON row, and its "id" is the order id that the submit, audit and later
    // state checks all use.
    int order = state.claimTask("10002", 1).getIntValue("id");
    state.submitOrder(order, "[{\"img\":false,\"content\":\"已注册\"}]");
    state.auditOrder(String.valueOf(order), true, "看不清", null);
    // A bare host activity lets the fragment run without the real audit screen around it.
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.setTheme(R.style.AppTheme);
    CheckListFragment failed = new CheckListFragment();
    // Tab type and status are set before commitNow, which runs the fragment's creation at once, so
    // the first load already uses them.
    failed.typeId = 1;
    failed.taskStatus = TaskStatus3.TASK_STATUS_FAIL.getStatus();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, failed).commitNow();
    // Polls until the supplier returns non-null, that is, until the backend rows have reached the
    // fragment's list.
    Screens.waitFor(() -> failed.dataList.isEmpty() ? null : true);

    failed.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
    // The row tap only records an intent under Robolectric, so the review screen is built from
    // that intent by hand.
    Intent review = shadowOf(host).getNextStartedActivity();
    assertEquals(TaskCheckActivity.Mode.FAIL_REVIEW, review.getSerializableExtra("mode"));
    TaskCheckActivity screen = Robolectric.buildActivity(TaskCheckActivity.class, review).setup().get();
    // The review screen loads the submission on its own, so the test waits until the submitted
    // text appears in its pager.
    Screens.waitFor(() -> Screens.texts(screen.viewpager).contains("已注册") ? true : null);

    screen.passBtn.performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("确认重审通过吗？", ((TextView) confirm.findViewById(R.id.dlg_message_tv)).getText().toString());
    confirm.findViewById(R.id.dlg_confirm_tv).performClick();
    // Polls the backend's record of the order rather than the screen, because the screen label
    // alone would not prove the pass was sent.
    Screens.waitFor(() -> state.auditInfo(order).getJSONObject("taskOrder").getIntValue("state") == BackendState.ORDER_PASS ? true : null);
    Screens.waitFor(() -> "已通过".equals(screen.tipsBtn.getText().toString()) ? true : null);
  }
}
