/*
 * Builds the dispute on the backend directly: 10002 claims task 1, submits an answer, and the
 * order is audited with the reason 截图不清楚. As 10002 the test reports from the fourth tab of
 * MyTaskActivity and checks the record's plaintiff and defendant; as 10001 it pleads on
 * TipOffActivity, then opens the review from the same row and passes the order. The prosecution
 * record is fetched once and asserted again later, so the backend updates that same JSONObject.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A worker disputes a rejection (我的任务 -> 未通过 -> 举报): the report is against the task's publisher, who
 * finds it under 举报维权 -> 举报我的, pleads (the report waits for the verdict, with the plea's time), then
 * passes the order on review: the dispute ends for the worker.
 */
@RunWith(RobolectricTestRunner.class)
public class DisputeTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    App.userInfo = null;
    // TaskCheckActivity.taskList is static, so it is emptied to keep its tasks out of the next
    // test.
    TaskCheckActivity.taskList.clear();
  }

  @Test
  public void workerDisputesARejectionAndThePublisherPleadsThenPasses() {
    BackendState state = backend.server.state();
    // claimTask returns the new order; its id drives the submit, the audit and the final state
    // check.
    int order = state.claimTask("10002", 1).getIntValue("id");
    state.submitOrder(order, "[{\"img\":false,\"content\":\"已注册\"}]");
    // The audit here leaves the order rejected with its reason, so it appears under 未通过 for the
    // worker.
    state.auditOrder(String.valueOf(order), true, "截图不清楚", null);

    backend.logIn("10002");
    MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
    // Page 3 of the pager is the tab holding the rejected order with its 举报 link.
    tasks.viewpager.setCurrentItem(3);
    TextView report = Screens.waitFor(() -> MyTaskTest.find(tasks.viewpager, "举报"));
    report.performClick();
    // A confirm dialog comes before the report form, which is then the latest dialog.
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    Dialog form = ShadowDialog.getLatestDialog();
    ((EditText) form.findViewById(R.id.tip_off_content_et)).setText("已按要求完成");
    form.findViewById(R.id.tip_off_submit_tv).performClick();
    // prosecution(1) stays null until the report reaches the backend.
    JSONObject record = Screens.waitFor(() -> state.prosecution(1));
    // The task's publisher 10001 is the defendant, the worker 10002 the plaintiff.
    assertEquals(10001, record.getIntValue("defendant"));
    assertEquals(10002, record.getIntValue("plaintiff"));

    backend.logIn("10001");
    TipOffActivity reports = Robolectric.buildActivity(TipOffActivity.class).setup().get();
    View root = reports.getWindow().getDecorView();
    // The plea link appears once the reports list has loaded.
    TextView plea = Screens.waitFor(() -> MyTaskTest.find(root, "我要辩诉"));
    Screens.show(reports, "m13-dispute-against-publisher");
    ((View) plea.getParent()).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    Dialog pleaForm = ShadowDialog.getLatestDialog();
    ((EditText) pleaForm.findViewById(R.id.tip_off_content_et)).setText("截图确实不清楚");
    pleaForm.findViewById(R.id.tip_off_submit_tv).performClick();
    // After the plea the row reads 待判决, and the record holds state 1, the plea text and its time.
    Screens.waitFor(() -> MyTaskTest.find(root, "待判决"));
    assertEquals(1, record.getIntValue("state"));
    assertEquals("截图确实不清楚", record.getString("defendantContent"));
    assertNotNull(record.getString("refuteTime"));

    ((View) MyTaskTest.find(root, "申请复审").getParent()).performClick();
    // 申请复审 starts TaskCheckActivity, built here from the intent it started.
    Intent review = shadowOf(reports).getNextStartedActivity();
    TaskCheckActivity check = Robolectric.buildActivity(TaskCheckActivity.class, review).setup().get();
    Screens.waitFor(() -> MyTaskTest.find(check.viewpager, "已注册"));
    check.passBtn.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    // The check screen finishes once passing is answered; idling afterwards lets pending
    // main-thread work run before the reports row is awaited.
    Screens.waitFor(() -> check.isFinishing() ? true : null);
    ShadowLooper.idleMainLooper();
    Screens.waitFor(() -> MyTaskTest.find(root, "举报方胜诉"));
    Screens.show(reports, "m13-dispute-passed");
    assertNotNull(MyTaskTest.find(root, "悬赏主已申请复审"));
    // The order itself ends in the passed state.
    assertEquals(BackendState.ORDER_PASS, state.auditInfo(order).getJSONObject("taskOrder").getIntValue("state"));
  }
}
