package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.activity.callback.TaskCountdownTimer;
import app.entity.UserAccount;
import app.feedback.ui.ConfirmDialog;
import app.taskstep.TaskStepView2;
import backend.BackendState;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The worker's order on a task. Jobs: from the home list, sign up (through the app's own phone login), do the
 * steps and submit them; the publisher rejects at the stand-in; the worker reads why under my tasks and
 * resubmits the answers put back; cancel a claim and delete a timed-out record under my tasks. Then the rules
 * they rest on: the missing step is named, the resubmission limit, the countdown and what the detail page's
 * menu offers for a taken and for a timed-out order.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskWorkTest {
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;
  private final List<ActivityController<?>> started = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    state = backend.server.state();
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
  }

  @After
  public void tearDown() throws Exception {
    // the screens leave ActivityNavigator's stack of live activities as they found it
    for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    App.userInfo = null;
  }

  @Test
  public void signUpSubmitReadTheRejectionAndResubmit() {
    MainActivity main = start(MainActivity.class, null);
    RecyclerView home = Screens.waitFor(() -> {
      RecyclerView r = main.findViewById(R.id.recyclerView);
      return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 1 && r.getChildCount() > 0 ? r : null;
    });
    home.getChildAt(0).performClick();
    // The start's delayed checks (update, new-user data) would fix ApiProvider's server for later tests: left to
    // the start's own tests.
    com.jojo.android.zxlib.utils.Global.getInstance().handler.removeCallbacksAndMessages(null);
    TaskDetailsActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertEquals("1", detail.taskId);

    // signed out, 报名 asks for a login: the app's own phone login
    tap(detail.signLayout);
    assertEquals(PhoneLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    logIn("13800000002");
    TaskStepView2 screenshot = detail.task_step_view.stepViews.get(1);
    TaskStepView2 nickname = detail.task_step_view.stepViews.get(2);
    nickname.inputEdit.performClick();
    assertEquals("请先报名哦~", Screens.toast());
    tap(detail.signLayout);
    Screens.waitFor(() -> Integer.valueOf(1).equals(detail.status));
    JSONObject claim = state.claimOf("10002", 1);
    assertEquals(View.GONE, detail.signLayout.getVisibility());
    assertEquals("提交审核", detail.submit_tv.getText().toString());
    assertTrue(detail.countdown_time_tv.getText().toString(), detail.countdown_time_tv.getText().toString().startsWith("(倒计时:0时29分"));
    assertTrue(nickname.inputEdit.isFocusable());

    // the screenshot is picked in the gallery and shown in its step
    tap(screenshot.sampleLayout);
    Screens.pick(detail, Screens.picture("profile.png", 0x33aa66));
    assertEquals(View.VISIBLE, screenshot.uploadGroup.getVisibility());
    nickname.inputEdit.setText("老王");
    tap(detail.submitLayout);
    Screens.waitFor(() -> claim.getIntValue("state") == BackendState.ORDER_SUBMIT ? true : null);
    JSONArray answers = JSON.parseArray(claim.getString("content"));
    String picture = answers.getJSONObject(0).getString("content");
    assertTrue(picture, picture.matches("http://files\\.service\\.example/imgV4/test/taskSubmit/[^/]+\\.png"));
    assertTrue(answers.getJSONObject(0).getBooleanValue("img"));
    assertEquals("老王", answers.getJSONObject(1).getString("content"));
    Screens.waitFor(() -> "审核中".equals(detail.submit_tv.getText().toString()));
    assertEquals("提交成功，请等待审核", Screens.toast());

    // the publisher rejects it with a reason and a picture
    state.confirm(claim.getString("id"), true, "昵称与截图不符", "[\"http://127.0.0.1:1/reject.png\"]");

    MyTaskActivity mine = start(MyTaskActivity.class, null);
    mine.viewpager.setCurrentItem(3);
    tap(Screens.waitFor(() -> MyTaskTest.find(mine.viewpager, "查看原因")));
    NoPassDetailActivity why = start(NoPassDetailActivity.class, shadowOf(mine).getNextStartedActivity());
    assertEquals("昵称与截图不符", why.content1Tv.getText().toString());
    assertEquals(1, why.nineGridImageView1.getChildCount());
    why.nineGridImageView1.getChildAt(0).performClick();
    Intent preview = shadowOf(why).getNextStartedActivity();
    assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
    assertEquals(0, preview.getIntExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", -1));

    tap(MyTaskTest.find(mine.viewpager, "重新提交"));
    ConfirmDialog chances = (ConfirmDialog) ShadowDialog.getLatestDialog();
    assertEquals("您还有1次重新提交的机会，请谨慎修改！！！", chances.messageView.getText().toString());
    tap(chances.confirmView);
    TaskDetailsActivity again = open(shadowOf(mine).getNextStartedActivity());
    assertEquals(2, again.mode);
    TaskStepView2 answer = again.task_step_view.stepViews.get(2);
    Screens.waitFor(() -> "老王".equals(answer.getInputText()) ? true : null);
    assertEquals(picture, again.task_step_view.stepViews.get(1).getInputText());
    answer.inputEdit.setText("老王头");
    tap(again.modify_layout);
    Screens.waitFor(() -> claim.getIntValue("state") == BackendState.ORDER_SUBMIT ? true : null);
    assertEquals("[{\"img\":true,\"content\":\"" + picture + "\"},{\"img\":false,\"content\":\"老王头\"}]",
        claim.getString("content"));
    assertEquals(2, claim.getIntValue("submitCounter"));
  }

  @Test
  public void cancelAClaimUnderMyTasks() {
    logIn("13800000002");
    int stock = state.task(2).getIntValue("currentStock");
    JSONObject claim = state.claimTask("10002", 2);
    MyTaskActivity mine = start(MyTaskActivity.class, null);
    tap(Screens.waitFor(() -> MyTaskTest.find(mine.viewpager, "取消报名")));
    ConfirmDialog sure = (ConfirmDialog) ShadowDialog.getLatestDialog();
    assertEquals("确定取消报名？", sure.messageView.getText().toString());
    tap(sure.confirmView);
    Screens.waitFor(() -> claim.getIntValue("state") == BackendState.CLAIM_CANCELLED ? true : null);
    assertEquals(stock, state.task(2).getIntValue("currentStock"));
    Screens.waitFor(() -> MyTaskTest.find(mine.viewpager, "取消报名") == null ? true : null);
    assertEquals("报名已取消", Screens.toast());
    assertNull(state.claimOf("10002", 2));
  }

  @Test
  public void deleteATimedOutRecordUnderMyTasks() {
    logIn("13800000002");
    int stock = state.task(2).getIntValue("currentStock");
    JSONObject claim = state.claimTask("10002", 2);
    claim.put("createTime", minutesAgo(21)); // the task gives 20 minutes
    MyTaskActivity mine = start(MyTaskActivity.class, null);
    Screens.waitFor(() -> MyTaskTest.find(mine.viewpager, "已超时"));
    assertEquals(stock, state.task(2).getIntValue("currentStock"));
    tap(MyTaskTest.find(mine.viewpager, "删除记录"));
    ConfirmDialog sure = (ConfirmDialog) ShadowDialog.getLatestDialog();
    assertEquals("确定删除记录？", sure.messageView.getText().toString());
    tap(sure.confirmView);
    Screens.waitFor(() -> claim.getIntValue("state") == BackendState.CLAIM_DELETED ? true : null);
    Screens.waitFor(() -> MyTaskTest.find(mine.viewpager, "已超时") == null ? true : null);
    assertEquals("删除成功！", Screens.toast());
  }

  @Test
  public void submittingNamesTheStepStillMissing() {
    signedIn();
    JSONObject claim = state.claimTask("10002", 1);
    TaskDetailsActivity detail = open(openIntent(1));
    Screens.waitFor(() -> Integer.valueOf(1).equals(detail.status));
    tap(detail.submitLayout);
    assertEquals("请完成第2步", Screens.toast());
    assertEquals(0, claim.getIntValue("state"));
  }

  @Test
  public void anOrderIsSubmittedTwiceAtMost() {
    signedIn();
    JSONObject claim = state.claimTask("10002", 3);
    String id = claim.getString("id");
    String shot = "[{\"img\":true,\"content\":\"http://127.0.0.1:1/shot.png\"}]";
    assertNull(state.submitClaim("10002", 3, shot, false));
    assertEquals("任务已提交", state.submitClaim("10002", 3, shot, false));
    state.confirm(id, true, "不清晰", null);
    assertNull(state.submitClaim("10002", 3, shot, true));
    state.confirm(id, true, "仍不清晰", null);

    // the failed row offers no resubmission; one sent anyway is refused
    MyTaskActivity mine = start(MyTaskActivity.class, null);
    mine.viewpager.setCurrentItem(3);
    Screens.waitFor(() -> MyTaskTest.find(mine.viewpager, "查看原因"));
    assertNull(MyTaskTest.find(mine.viewpager, "重新提交"));
    Intent redo = openIntent(3).putExtra("mode", 2).putExtra("orderId", claim.getInteger("id"));
    TaskDetailsActivity again = open(redo);
    Screens.waitFor(() -> again.task_step_view.stepViews.get(1).getInputText());
    tap(again.modify_layout);
    Screens.waitFor(() -> "重新提交次数已用完".equals(Screens.toast()) ? true : null);
    assertEquals(BackendState.ORDER_FAIL, claim.getIntValue("state"));
  }

  @Test
  public void theCountdownShowsUnpaddedTimeAndItsEndReadsTheOrderAgain() {
    signedIn();
    JSONObject claim = state.claimTask("10002", 2);
    TaskDetailsActivity detail = open(openIntent(2));
    Screens.waitFor(() -> Integer.valueOf(1).equals(detail.status));
    new TaskCountdownTimer(detail, 60_000, 1000).onTick(3_725_000);
    assertEquals("(倒计时:1时2分5秒)", detail.countdown_time_tv.getText().toString());

    // the menu's cancel item cancels a taken order
    assertEquals("取消报名", menuCancelItem(detail).getText().toString());
    menuCancelItem(detail).performClick();
    ConfirmDialog sure = (ConfirmDialog) ShadowDialog.getLatestDialog();
    tap(sure.confirmView);
    Screens.waitFor(() -> Integer.valueOf(0).equals(detail.status));
    assertEquals(BackendState.CLAIM_CANCELLED, claim.getIntValue("state"));
    assertEquals(View.VISIBLE, detail.signLayout.getVisibility());

    // signed up again with two seconds left: at the end the order reads as timed out, and the menu deletes it
    JSONObject second = state.claimTask("10002", 2);
    second.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 20 * 60_000 + 2_000)));
    detail.refresh();
    Screens.waitFor(() -> Integer.valueOf(1).equals(detail.status) && detail.countdownTimer != null ? true : null);
    assertTrue(detail.countdown_time_tv.getText().toString().startsWith("(倒计时:0时0分"));
    sleep(2_000); // the stand-in keeps real time, the page the looper's
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    Screens.waitFor(() -> Integer.valueOf(5).equals(detail.status));
    assertEquals("", detail.countdown_time_tv.getText().toString());
    assertEquals("删除记录", menuCancelItem(detail).getText().toString());
    menuCancelItem(detail).performClick();
    Dialog delete = ShadowDialog.getLatestDialog();
    tap(delete.findViewById(R.id.submit_tv));
    Screens.waitFor(() -> detail.isFinishing() ? true : null);
    assertEquals(BackendState.CLAIM_DELETED, second.getIntValue("state"));
  }

  // ---------------------------------------------------------------- helpers

  /** Logs in with phone through the app's own phone login: image code, SMS code, agreement, login. */
  private void logIn(String phone) {
    PhoneLoginActivity login = start(PhoneLoginActivity.class, null);
    backend.phoneLogIn(login, phone);
    Screens.waitFor(() -> App.userInfo);
    assertEquals(state.userByPhone(phone).getString("id"), App.userInfo.getId());
  }

  /** A screen started with intent (null: none), destroyed after the test. */
  private <T extends Activity> T start(Class<T> screen, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
    started.add(controller);
    return controller.get();
  }

  /** Signed in as the worker 10002 at the stand-in and in the app (for the rules). */
  private void signedIn() {
    JSONObject user = state.user("10002");
    state.login(user);
    App.userInfo = JSON.parseObject(user.toJSONString(), UserAccount.class);
  }

  /** The detail page of taskId as a task list opens it. */
  private static Intent openIntent(int taskId) {
    return new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtra("mode", 1)
        .putExtra("taskId", "" + taskId);
  }

  private TaskDetailsActivity open(Intent intent) {
    TaskDetailsActivity detail = start(TaskDetailsActivity.class, intent);
    Screens.waitFor(() -> detail.taskDetail);
    return detail;
  }

  /** The cancel item of the title menu, opened anew. */
  private static TextView menuCancelItem(TaskDetailsActivity detail) {
    tap(detail.findViewById(R.id.title_right_iv));
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    TextView item = menu.getContentView().findViewById(R.id.cancel);
    return item;
  }

  /** A click, then the main looper runs (ButterKnife lets the next click through). */
  private static void tap(View view) {
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String minutesAgo(int minutes) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60_000L));
  }
}
