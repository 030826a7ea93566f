package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.entity.AuditInfo;
import backend.BackendState;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The publisher audits the submissions of a task (TaskCheckActivity, opened as the audit list's row tap
 * opens it: the shared list and index): a pass is recorded, a rejection needs its reason and is recorded
 * with it; a report about a rejection (REVIEW mode, as the report list opens it) is accepted. Then the
 * rules of the pass button and of "next" past the last loaded submission; closing an earlier audit screen
 * leaves a later one's submissions to it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCheckTest {
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;

  @Before
  public void publisherSignedIn() {
    state = backend.server.state();
    backend.logIn("10001");
    // The app's own toasts show only on a thread named "main", as the device's is.
  }

  @After
  public void signOut() throws Exception {
    // A click that threw leaves ButterKnife's clicks off for the tests after it.
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    App.userInfo = null;
    TaskCheckActivity.taskList.clear();
  }

  /** Worker 10002 claims and submits task taskId with one text answer; the order id. */
  private int submitted(int taskId, String answer) {
    int id = state.claimTask("10002", taskId).getIntValue("id");
    state.submitOrder(id, "[{\"img\":false,\"content\":\"" + answer + "\"}]");
    return id;
  }

  private TaskCheckActivity open(int index, int... orderIds) {
    for (int id : orderIds) {
      TaskCheckActivity.taskList.add(JSON.parseObject(state.auditInfo(id).toJSONString(), AuditInfo.class));
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskCheckActivity.class).putExtra("index", index);
    return Robolectric.buildActivity(TaskCheckActivity.class, intent).setup().get();
  }

  private static Dialog confirmDialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog.isShowing() && dialog.findViewById(R.id.dlg_message_tv) != null ? dialog : null;
  }

  @Test
  public void passesOneSubmissionAndRejectsTheNextWithAReason() {
    int first = submitted(1, "已注册 账号a1");
    int second = state.claimTask("10002", 3).getIntValue("id");
    state.submitOrder(second, "[{\"img\":false,\"content\":\"问卷已填\"}]");
    TaskCheckActivity screen = open(0, first, second);
    Screens.waitFor(() -> MyTaskTest.find(screen.viewpager, "已注册 账号a1"));
    assertTrue(Screens.texts(screen.viewpager).contains("提交人：老王"));
    Screens.show(screen, "task-check");

    screen.passBtn.performClick();
    Dialog confirm = Screens.waitFor(TaskCheckTest::confirmDialog);
    assertEquals("确认通过？", ((TextView) confirm.findViewById(R.id.dlg_message_tv)).getText().toString());
    confirm.findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> screen.currentIndex == 1 ? true : null);
    assertEquals(BackendState.ORDER_PASS, state.auditInfo(first).getJSONObject("taskOrder").getIntValue("state"));

    screen.noBtn.performClick();
    Dialog reason = ShadowDialog.getLatestDialog();
    reason.findViewById(R.id.image_text_ok_tv).performClick();
    assertEquals("原因必须要填写哦！", Screens.toast());
    ((EditText) reason.findViewById(R.id.image_text_input_et)).setText("截图不是本人账号");
    reason.findViewById(R.id.image_text_ok_tv).performClick();
    Screens.waitFor(() -> screen.tipsBtn.getVisibility() == View.VISIBLE ? true : null);
    assertEquals("未通过", screen.tipsBtn.getText().toString());
    JSONObject order = state.auditInfo(second).getJSONObject("taskOrder");
    assertEquals(BackendState.ORDER_FAIL, order.getIntValue("state"));
    assertEquals("截图不是本人账号", order.getString("rejectReason"));
  }

  @Test
  public void acceptingAReportAboutARejectionPassesTheOrder() {
    int order = submitted(1, "已注册");
    state.auditOrder(String.valueOf(order), true, "看不清", null);
    JSONObject report = new JSONObject();
    report.put("bizId", String.valueOf(order));
    int reportId = state.addProsecution(report, state.user("10002")).getIntValue("id");

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskCheckActivity.class)
        .putExtra("mode", TaskCheckActivity.Mode.REVIEW).putExtra("orderId", String.valueOf(order))
        .putExtra("prosecutionId", String.valueOf(reportId));
    TaskCheckActivity screen = Robolectric.buildActivity(TaskCheckActivity.class, intent).setup().get();
    Screens.waitFor(() -> MyTaskTest.find(screen.viewpager, "已注册"));
    assertEquals(View.GONE, screen.noBtn.getVisibility());

    screen.passBtn.performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("确认通过吗？", ((TextView) confirm.findViewById(R.id.dlg_message_tv)).getText().toString());
    confirm.findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> screen.isFinishing() ? true : null);
    assertTrue(state.prosecution(reportId).getBooleanValue("accepted"));
    assertEquals(BackendState.ORDER_PASS, state.auditInfo(order).getJSONObject("taskOrder").getIntValue("state"));
  }

  @Test
  public void passWarnsOfSamePassesAndNextFetchesTheNextPendingOne() {
    int earlier = state.claimTask("10002", 2).getIntValue("id");
    state.setOrderState(earlier, BackendState.ORDER_PASS, null);
    state.task(2).put("categoryId", 1); // task 2 now of task 1's category
    int first = submitted(1, "一");
    TaskCheckActivity screen = open(0, first);

    screen.passBtn.performClick();
    Dialog confirm = Screens.waitFor(TaskCheckTest::confirmDialog);
    assertEquals("该用户曾完成过其它同类任务，请谨慎审核!\n确认通过？",
        ((TextView) confirm.findViewById(R.id.dlg_message_tv)).getText().toString());
    confirm.findViewById(R.id.dlg_cancel_tv).performClick();

    // Past the last loaded one: page 1 sized n+1 of the pending list is its (n+1)th, here none.
    screen.findViewById(R.id.right).performClick();
    Screens.waitFor(() -> !Screens.toast().isEmpty() ? true : null);
    assertEquals("已经是最后一条了", Screens.toast());
    List<AuditInfo> loaded = new ArrayList<>(TaskCheckActivity.taskList);
    assertEquals(1, loaded.size());
  }

  @Test
  public void closingAnEarlierAuditScreenLeavesTheOpenOneItsSubmissions() {
    int order = submitted(1, "已注册 账号a1");
    // Screen A, opened by a row tap, stays alive while the list's next row tap opens screen B.
    TaskCheckActivity.taskList.add(JSON.parseObject(state.auditInfo(order).toJSONString(), AuditInfo.class));
    ActivityController<TaskCheckActivity> first = Robolectric.buildActivity(TaskCheckActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TaskCheckActivity.class).putExtra("index", 0)).setup();
    TaskCheckActivity.taskList.clear();
    TaskCheckActivity screen = open(0, order);
    first.pause().stop().destroy();

    screen.passBtn.performClick();
    Screens.waitFor(TaskCheckTest::confirmDialog).findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> "已通过".contentEquals(screen.tipsBtn.getText()) ? true : null);
    assertEquals(1, TaskCheckActivity.taskList.size());
    assertEquals(BackendState.ORDER_PASS, state.auditInfo(order).getJSONObject("taskOrder").getIntValue("state"));
  }
}
