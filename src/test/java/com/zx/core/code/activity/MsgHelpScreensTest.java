/*
 * Starts mine-tab screens and dialogs as plain activities with user 10001 signed in, drives them
 * through their widgets, and checks what they show and what reaches the backend. Lists are awaited
 * with Screens.waitFor, because their data arrives asynchronously. Picked pictures point at a file
 * that does not exist, so every upload fails, and the tests check that nothing is stored
 * afterwards. Some buttons throttle clicks, so the tests idle the main looper, sometimes for a
 * second, between taps. Results that a screen hands on, such as a started intent or a returned
 * result, are read from Robolectric shadows and often used to start the next screen.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.entity.UserAccount;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zx.core.code.v2.activity.CitySelectActivity;
import com.zx.core.code.v2.activity.EditMsgActivity;
import com.zx.core.code.v2.activity.OrderDetailsActivity;
import com.zx.core.code.v2.activity.ReportContentActivityV2;
import com.zx.core.code.v2.activity.ReportTaskActivity;
import com.zx.core.code.v2.activity.FAQActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine-tab screens of messages and help, started as their entries start them (plain intent, a logged-in user):
 * system notices list what the backend holds; the clock-in records show the totals and each day by its state; feedback checks its fields in order and, when the screenshot upload
 * fails, sends nothing; contact-us leads through a kind's FAQ to its customer-service chat;
 * reporting a task lists the report types and, when the screenshot upload fails, reports nothing; with no report
 * types loaded, submitting asks for a type and reports nothing;
 * a complaint about a review (dialog of the publisher's failed tasks) takes the picked screenshots and stays open when
 * their upload fails; the city picker (publish flow) returns the chosen cities, province headings left out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MsgHelpScreensTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Before
  public void logIn() {
    // Signs in on the backend and also sets App.userInfo, since the screens read the user from
    // there.
    JSONObject user = backend.server.state().user("10001");
    backend.server.state().login(user);
    // The JSON round trip makes App.userInfo a separate UserAccount, not the backend's own object.
    App.userInfo = JSON.parseObject(user.toJSONString(), UserAccount.class);
  }

  @After
  public void logOut() {
    // App.userInfo is static, so clearing it keeps tests independent.
    App.userInfo = null;
  }

  @Test
  public void systemNoticesShowTheBackendsNotices() {
    Activity screen = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.getWindow().getDecorView());
      // Another notice's title is used as the sign that the list has loaded.
      return texts.contains("维护通知") ? texts : null;
    });
    Screens.show(screen, "msg-system-notices");
    assertTrue(shown.toString(), shown.containsAll(List.of("新功能上线", "今晚零点系统维护半小时。", "欢迎")));
  }

  @Test
  public void feedbackChecksItsFieldsInOrderAndAFailedUploadSendsNothing() {
    Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    EditText title = screen.findViewById(R.id.feedback_title_et);
    EditText content = screen.findViewById(R.id.feedback_content_et);
    title.setText("标题");
    // With only a title, the content check fails first.
    click(screen, R.id.commit_tv);
    assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
    content.setText("页面打不开");
    click(screen, R.id.commit_tv);
    // With content filled in, the next check asks for a screenshot.
    assertEquals("请上传相关截图", ShadowToast.getTextOfLatestToast());

    // The upload icon opens the picture selector (request 8001); its result fills the grid.
    click(screen, R.id.feedback_upload_iv);
    // The picker is not actually run; its intent is answered through the shadow.
    Intent picker = Shadows.shadowOf(screen).getNextStartedActivity();
    ArrayList<LocalMedia> picked = new ArrayList<>(List.of(new LocalMedia("/no/such/shot.png")));
    // The chosen media travels in the result intent under extra_result_media.
    Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
    // This title is 24 characters, over the 20-character limit.
    title.setText("标题超过二十个字标题超过二十个字标题超过二十个字");
    click(screen, R.id.commit_tv);
    assertEquals("标题最多只能填写20字", ShadowToast.getTextOfLatestToast());

    title.setText("标题");
    click(screen, R.id.commit_tv);
    // The picked file is missing, so the upload fails with this toast before anything is sent.
    Screens.waitFor(() -> "图片不存在！请重新选择".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    Screens.show(screen, "msg-feedback");
    assertTrue(backend.server.state().feedbacks().isEmpty());
    // After the failure the screen stays open, so the user can pick again.
    assertFalse(screen.isFinishing());
  }

  /** A tap on a ButterKnife-bound view; its debounce lets the next tap through once the main looper has run. */
  private static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
    // Without this idle, the next click on the same view would be debounced.
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
  }

  @Test
  public void clockInRecordsShowTheTotalsAndEachDay() {
    Activity screen = Robolectric.buildActivity(MyRecordActivity.class).setup().get();
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.getWindow().getDecorView());
      // The success entry and the 30.00 total both show that the totals and the records have
      // loaded.
      return texts.contains("打卡成功") && texts.contains("30.00") ? texts : null;
    });
    Screens.show(screen, "msg-my-record");
    // Each day is shown with its state and signed amount: a success adds, a failure deducts, and a
    // pending day shows none.
    assertTrue(shown.toString(), shown.containsAll(List.of("1.50", "1", "+1.50元", "打卡失败", "-10.00元", "待打卡", "06.01 07:12:05")));
  }

  @Test
  public void contactUsLeadsThroughTheFaqToTheCustomerServiceChat() {
    Activity screen = Robolectric.buildActivity(ContactUSActivity.class).setup().get();
    androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
    // Two kinds of contact are expected from the backend.
    Screens.waitFor(() -> list.getChildCount() == 2 ? true : null);
    Screens.show(screen, "msg-contact-us");
    // A kind without common problems goes straight to customer service.
    list.getChildAt(1).performClick();
    Intent next = Screens.waitFor(() -> Shadows.shadowOf(screen).getNextStartedActivity());
    assertEquals(EditMsgActivity.class.getName(), next.getComponent().getClassName());
    // The second kind's id is 2, and it is passed on to the message screen.
    assertEquals(2, next.getIntExtra("id", 0));

    list.getChildAt(0).performClick();
    Intent faq = Screens.waitFor(() -> Shadows.shadowOf(screen).getNextStartedActivity());
    // The FAQ screen is built from the started intent, so it gets the same extras.
    Activity faqScreen = Robolectric.buildActivity(FAQActivity.class, faq).setup().get();
    List<String> shown = Screens.texts(faqScreen.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.toString().contains("任务提交后多久审核？"));
    Screens.show(faqScreen, "msg-faq");
    // throttleClick drops a click within 500 ms of the previous one.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    faqScreen.findViewById(R.id.goto_chat_tv).performClick();
    Intent edit = Shadows.shadowOf(faqScreen).getNextStartedActivity();
    // Going to chat also finishes the FAQ screen.
    assertTrue(faqScreen.isFinishing());

    Activity editScreen = Robolectric.buildActivity(EditMsgActivity.class, edit).setup().get();
    // EditMsgActivity starts the chat on its own after loading.
    Intent chat = Screens.waitFor(() -> Shadows.shadowOf(editScreen).getNextStartedActivity());
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    ChatInfo info = (ChatInfo) chat.getSerializableExtra("KEY_CHAT");
    // cs_task is the id of the conversation used for task customer service.
    assertEquals("cs_task", info.getId());
    assertTrue(editScreen.isFinishing());
  }

  @Test
  public void citySelectReturnsTheChosenCitiesWithoutProvinceHeadings() {
    // 110100 is preselected through the areaCodes extra.
    Intent start = new Intent().putExtra("areaCodes", "110100");
    Activity screen = Robolectric.buildActivity(CitySelectActivity.class, start).setup().get();
    androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
    // Four rows: the preselected city's section and the next province with its city.
    Screens.waitFor(() -> list.getChildCount() == 4 ? true : null);
    Screens.show(screen, "msg-city-select");
    // A tap on a heading selects nothing.
    list.getChildAt(2).performClick(); // 上海市 (a province heading)
    list.getChildAt(3).performClick(); // 上海城区
    // The idle lets the complete button's throttle pass.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    screen.findViewById(R.id.complete_tv).performClick();
    assertEquals(8001, Shadows.shadowOf(screen).getResultCode());
    // The returned codes are joined with commas, preselected one first, and no heading code is
    // included.
    assertEquals("110100,310100", Shadows.shadowOf(screen).getResultIntent().getStringExtra("data"));
  }

  @Test
  public void taskReportListsTheTypesAndAFailedUploadReportsNothing() {
    app.entity.Task task = new app.entity.Task();
    task.setId(1);
    // The report screen needs only the task id from the Task extra.
    Activity screen = Robolectric.buildActivity(ReportTaskActivity.class, new Intent().putExtra("task", task)).setup().get();
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.getWindow().getDecorView());
      // A report type's name is the sign that the types have loaded.
      return texts.contains("诱导下载") ? texts : null;
    });
    // The per-day limit notice appears with the types.
    assertTrue(shown.toString(), shown.toString().contains("每人每天仅可提交举报1次"));
    fillAndSubmitTaskReport(screen);
    // The upload dialog opens, and the failed upload (the picked file is gone) closes it again.
    android.app.Dialog uploading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(uploading.isShowing());
    // The dialog closes once the upload has failed.
    Screens.waitFor(() -> uploading.isShowing() ? null : true);
    Screens.show(screen, "msg-report-task");
    // No report reaches the backend.
    assertTrue(backend.server.state().reports().isEmpty());
  }

  /** Types the report's text, picks a screenshot (a file that is gone) and taps submit. */
  private static void fillAndSubmitTaskReport(Activity screen) {
    ((EditText) screen.findViewById(R.id.explain_et)).setText("任务链接打不开");
    // Waits out the click throttle before the upload tap.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    screen.findViewById(R.id.upload_layout).performClick();
    Intent picker = Shadows.shadowOf(screen).getNextStartedActivity();
    ArrayList<LocalMedia> picked = new ArrayList<>(List.of(new LocalMedia("/no/such/shot.png")));
    Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
    screen.findViewById(R.id.button_tv).performClick();
  }

  @Test
  public void aTaskReportWithoutLoadedTypesAsksForATypeAndReportsNothing() {
    ((java.util.List<?>) backend.server.state().seeded("taskReportTypes")).clear();
    app.entity.Task task = new app.entity.Task();
    task.setId(1);
    Activity screen = Robolectric.buildActivity(ReportTaskActivity.class, new Intent().putExtra("task", task)).setup().get();
    fillAndSubmitTaskReport(screen);
    // Without types, the type check comes before any upload.
    assertEquals("请选择举报类型", Screens.toast());
    assertFalse(screen.isFinishing());
    assertTrue(backend.server.state().reports().isEmpty());
  }

  @Test
  public void reviewComplaintTakesThePickedScreenshotsAndStaysOpenWhenTheUploadFails() {
    // MainActivity serves only as the dialog's host activity.
    Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
    app.feedback.dialog.FeedbackDialog dialog = new app.feedback.dialog.FeedbackDialog(host);
    dialog.show();
    ((EditText) dialog.findViewById(R.id.explain_et)).setText("审核不公");
    // The picker's result reaches the dialog as the host forwards it (request 188).
    ArrayList<LocalMedia> picked = new ArrayList<>(List.of(new LocalMedia("/no/such/shot.png")));
    // Picker results reach the dialog through AppHelper under request code 188, just as the host
    // forwards them.
    app.util.AppHelper.onImageResult(188, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
    assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("(1/3)"));
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    dialog.findViewById(R.id.submit_tv).performClick();
    android.app.Dialog uploading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // Waits for the upload dialog to close after the failure.
    Screens.waitFor(() -> uploading.isShowing() ? null : true);
    // The complaint dialog stays open, so the text and pictures are kept.
    assertTrue(dialog.isShowing());
    assertEquals("图片不存在！请重新选择", ShadowToast.getTextOfLatestToast());
    Screens.show("complaint", dialog.getWindow().getDecorView(), "msg-review-complaint");
  }

  @Test
  public void reputationShowsTheScoreAndItsMenuOpensTheScoreChanges() {
    Activity screen = Robolectric.buildActivity(ReputationActivity.class).setup().get();
    // The score shown comes from App.userInfo, which was set in logIn.
    assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains(String.valueOf(App.userInfo.getScore())));
    screen.findViewById(R.id.title_right_tv).performClick();
    android.widget.PopupWindow menu = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    android.widget.ListView rows = (android.widget.ListView) menu.getContentView();
    // Item 1 of the popup menu opens the score changes.
    rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
    // Choosing an item closes the menu.
    assertTrue(!menu.isShowing());
    Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
    Activity details = Robolectric.buildActivity(ReputationDetailedActivity.class, next).setup().get();
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(details.getWindow().getDecorView());
      return texts.contains("纠纷败诉") ? texts : null;
    });
    Screens.show(details, "msg-reputation-details");
    // Gains and losses are shown with their signs next to each reason.
    assertTrue(shown.toString(), shown.containsAll(List.of("+2积分", "-2积分", "举报核实奖励")));
  }

  @Test
  public void reportCaseShowsTheStatementsTheTaskAndItsOrder() {
    // User 10002 claims task 1 and submits it, so that 10001 can report the order.
    JSONObject claim = backend.server.state().claimTask("10002", 1);
    // The picture URL is built on the app's server host, so the order screen can load it.
    String shot = app.helper.ViewUtils.getServerHost() + "shots/1.png";
    backend.server.state().submitOrder(claim.getIntValue("id"), "[{\"img\":\"" + shot + "\",\"content\":\"\"}]");
    JSONObject filed = new JSONObject();
    filed.put("type", 2);
    filed.put("defendant", 10002);
    filed.put("bizId", claim.getString("id"));
    filed.put("plaintiffContent", "提交资料造假");
    // The report is filed as 10001, with 10002 as the defendant and the claim as the subject.
    JSONObject record = backend.server.state().addProsecution(filed, backend.server.state().user("10001"));
    // The reports list opens the case with its AppealRecord.
    Intent open = new Intent().putExtra("report", JSON.parseObject(record.toJSONString(), app.entity.AppealRecord.class));
    Activity screen = Robolectric.buildActivity(ReportContentActivityV2.class, open).setup().get();
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.getWindow().getDecorView());
      return texts.contains("记账本") && texts.contains("举报理由：提交资料造假") ? texts : null;
    });
    Screens.show(screen, "msg-report-case");
    assertTrue(shown.toString(), shown.contains("任务ID：1"));
    // Waits out the click throttle before opening the order.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    screen.findViewById(R.id.look_order_tv).performClick();
    Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
    Activity order = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
    Screens.waitFor(() -> Screens.texts(order.getWindow().getDecorView()).toString().contains("任务ID：1  记账本") ? true : null);
    // The submitted picture opens the preview.
    View picture = order.findViewById(R.id.first_img_iv);
    // The picture appears only after the order details load.
    Screens.waitFor(() -> picture.getVisibility() == View.VISIBLE ? true : null);
    picture.performClick();
    Intent preview = Shadows.shadowOf(order).getNextStartedActivity();
    assertEquals(com.jojo.android.zxlib.view.preview.ui.PreviewActivity.class.getName(), preview.getComponent().getClassName());
    // A single submitted picture means one path for the preview.
    assertEquals(1, preview.getParcelableArrayListExtra(com.jojo.android.zxlib.view.preview.ui.PreviewActivity.KEY_IMAGE_PATHS).size());
  }

  @Test
  public void onlineCustomerServiceOpensTheServiceChatAndSends() {
    // Without the IM sign-in that MainActivity starts, the chat could not send.
    Robolectric.buildActivity(MainActivity.class).setup(); // the app starts with the account, signing it in to IM
    Activity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
    Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("在线客服") ? true : null);
    ((EditText) screen.findViewById(R.id.chat_input_et)).setText("提现多久到账？");
    screen.findViewById(R.id.chat_send_tv).performClick();
    Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("提现多久到账？") ? true : null);
    Screens.show(screen, "msg-customer-service");
    // Only the sent message is in the cs_task conversation.
    assertEquals(1, com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit.getInstance().getMessages("cs_task").size());
  }
}
