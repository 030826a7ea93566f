package app.task.manage.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.entity.TaskStats;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.publishtask.PublishActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The publisher's off-shelf and violation tabs (ManageTaskActivity's tabs 4 and 5, hosted alone: the
 * manage screen waits for the failed tab's complaint dialog): rows from the backend by state, republish,
 * delete after confirming, viewing a task taken down for a violation, and an update of a task a tab does not
 * list leaving its rows alone.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTabsTest {
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;
  private FragmentActivity host;

  @Before
  public void signIn() {
    state = backend.server.state();
    backend.logIn("10001");
    host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  @After
  public void signOut() {
    App.userInfo = null;
  }

  private RecyclerView show(Fragment page, String rowText) {
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    RecyclerView list = page.getView().findViewById(R.id.recyclerView);
    Screens.waitFor(() -> Screens.texts(list).contains(rowText));
    return list;
  }

  @Test
  public void offShelfTabRepublishesAndDeletesAfterConfirming() {
    state.setTaskState(3, BackendState.TASK_STATE_OFF, "2024-06-01 10:00:00");
    RecyclerView list = show(new OffShelfTaskPage(), "出行问卷");
    assertEquals(1, list.getAdapter().getItemCount()); // only the off-shelf task of the user
    Screens.show("OffShelfTaskPage", host.getWindow().getDecorView(), "manage-off-shelf");

    list.getChildAt(0).findViewById(R.id.task_audit_appeal).performClick(); // 重新编辑: republish, mode 2
    Intent publish = Screens.waitFor(() -> shadowOf(host).getNextStartedActivity());
    assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
    assertEquals(2, publish.getIntExtra("editMode", -1));

    list.getChildAt(0).findViewById(R.id.task_audit_contact).performClick(); // 删除
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_cancel_tv).performClick();
    assertNotNull(state.task(3)); // cancelling only closes the dialog
    list.getChildAt(0).findViewById(R.id.task_audit_contact).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> state.task(3) == null && list.getAdapter().getItemCount() == 0);
  }

  @Test
  public void violationTabOpensTheTaskDetail() {
    state.setTaskState(1, 5, null);
    RecyclerView list = show(new ViolationTaskPage(), "记账本");
    TextView look = list.getChildAt(0).findViewById(R.id.task_audit_look);
    assertEquals(View.VISIBLE, look.getVisibility());
    look.performClick();
    Intent detail = shadowOf(host).getNextStartedActivity();
    assertEquals(TaskDetailsActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(3, detail.getIntExtra("mode", -1));
    assertEquals("1", detail.getStringExtra("taskId"));
    assertNull(shadowOf(host).getNextStartedActivity()); // a row tap opens nothing else
  }

  @Test
  public void anUpdateOfATaskThePageDoesNotListLeavesItsRows() {
    state.setTaskState(3, BackendState.TASK_STATE_OFF, "2024-06-01 10:00:00");
    OffShelfTaskPage page = new OffShelfTaskPage();
    RecyclerView list = show(page, "出行问卷");
    // The fresh row of task 1 (记账本, still on show), as the publish list answers it, reaches the off-shelf tab.
    JSONObject row = new JSONObject();
    row.put("task", state.taskRow(state.task(1)));
    page.showTask(row.toJavaObject(TaskStats.class));
    ShadowLooper.idleMainLooper();
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals(Integer.valueOf(3), ((TaskStats) page.dataList.get(0)).getTask().getId());
    assertEquals("出行问卷", Screens.texts(list).get(0));
  }
}
