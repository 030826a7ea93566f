/*
 * Tests publishing a task end to end, and holds the static helpers that the other publish tests
 * share. fillTaskAndOpenSteps walks PublishTypeActivity, PublishActivity, AddTaskNameActivity and
 * RelationActivity, passing each child screen's result back by hand with receiveResult, and
 * returns the StepSettingActivity that the form starts. It stores the form in the static field
 * form, so callers may read form only after calling it. The publishing tests add a screenshot
 * step, tick the agreement, publish and confirm in the dialog. They then check the backend state:
 * the task is kept, the balance is charged, and the task is shown in the hall only after review. A
 * total above the balance opens RechargeActivity instead.
 */
package com.zx.core.code.activity.publishtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.luck.picture.lib.entity.LocalMedia;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.activity.RechargeActivity;
import java.util.ArrayList;
import java.util.List;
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
 * Publishing a task: a release type, the form (project name, title, price, stock, times), a screenshot step,
 * submit; the backend keeps it waiting for review, takes its total from the reward balance and, once the
 * review passes, shows it in the hall. A balance short of the total opens the recharge screen instead. Leaving
 * the steps keeps the drafts of the other types.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTaskTest {
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * The backend's own user record: the assertions read payMoney from it after publishing, so they
   * rely on the backend changing this same object.
   */
  private JSONObject user;

  @Before
  public void logIn() {
    user = backend.logIn("10001");
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  @Test
  public void publishFromTheTypeChoiceToTheHall() {
    StepSettingActivity steps = fillTaskAndOpenSteps("美食号探店", "0.5", "20");
    addScreenshotStep(steps);
    tap(steps.findViewById(R.id.protocol_tv));
    tap(steps.findViewById(R.id.publish_btn));
    Screens.show(steps, "publish_steps");
    // Confirms the dialog that publish opened by clicking its button text, which is given in
    // escaped form.
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u63d0\u4ea4\u60ac\u8d4f");

    Screens.waitFor(() -> steps.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());
    assertEquals("悬赏已提交，审核成功后将自动上架！", Screens.toast());
    JSONObject task = backend.server.state().tasksOf("10001").get(0);
    assertEquals("美食号探店", task.getString("title"));
    assertEquals("美食号", task.getString("name"));
    // The task is linked to ID 3, the row chosen in RelationActivity.
    assertEquals("3", task.getString("superiorTaskId"));
    assertEquals(6, task.getJSONArray("steps").getJSONObject(0).getIntValue("type"));
    // The step's picture was uploaded; the task carries its address at the files host.
    assertTrue(task.getJSONArray("steps").toString(), task.getJSONArray("steps").toString().contains("http://files.service.example/imgV4/test/task/"));
    // Price 0.5 × stock 20 = 10.00 is taken from a balance of 100.00, leaving 90.00.
    assertEquals("90.00", user.getString("payMoney"));
    // Compared by identity: until review the backend shows no task, so the submitted object must
    // not be among those on show.
    assertTrue(backend.server.state().shownTasks().stream().noneMatch(t -> t == task));

    backend.server.state().reviewTask(task.getIntValue("id"), true);
    // Approving the review puts that same object on show.
    assertTrue(backend.server.state().shownTasks().contains(task));
  }

  @Test
  public void aBalanceShortOfTheTotalOpensRecharge() {
    // Price 2 × stock 100 = 200.00 is more than the 100.00 balance.
    StepSettingActivity steps = fillTaskAndOpenSteps("大单", "2", "100");
    addScreenshotStep(steps);
    tap(steps.findViewById(R.id.protocol_tv));
    tap(steps.findViewById(R.id.publish_btn));
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u63d0\u4ea4\u60ac\u8d4f");

    Intent recharge = Screens.waitFor(() -> shadowOf(steps).getNextStartedActivity());
    assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
    assertEquals("您的余额不足，请充值！", Screens.toast());
    // The balance is untouched after the refused publish.
    assertEquals("100.00", user.getString("payMoney"));
    assertEquals(2, backend.server.state().tasksOf("10001").size());
  }

  @Test
  public void leavingTheStepsKeepsTheDraftOfAnotherType() {
    PublishActivity other = openForm("下载注册");
    other.et_title.setText("下载注册草稿");
    // Backing out of the form keeps its title as the draft of the 下载注册 type.
    tap(other.findViewById(R.id.back)); // kept as that type's draft

    StepSettingActivity steps = fillTaskAndOpenSteps("美食号探店", "0.5", "20");
    steps.onBackPressed();
    // Reads the static form set inside fillTaskAndOpenSteps, and hands it the steps screen's
    // result code with no data.
    shadowOf(form).receiveResult(steps.getIntent(), shadowOf(steps).getResultCode(), null);

    // Drafts are kept per type: working on 关注点赞 did not overwrite the 下载注册 title.
    assertEquals("下载注册草稿", openForm("下载注册").et_title.getText().toString());
  }

  /** PublishTypeActivity -> the type titled type -> its PublishActivity. */
  static PublishActivity openForm(String type) {
    // The type rows load after setup, so the click waits until at least one row exists.
    PublishTypeActivity types = Robolectric.buildActivity(PublishTypeActivity.class).setup().get();
    ViewGroup rows = types.findViewById(R.id.container_layout);
    Screens.waitFor(() -> rows.getChildCount() > 0 ? true : null);
    click(rows, type);
    return start(types, PublishActivity.class);
  }

  /** The form of the last fillTaskAndOpenSteps. */
  static PublishActivity form;

  /** PublishTypeActivity -> type 关注点赞 -> PublishActivity filled (project picked by search, task 3 linked) -> next. */
  static StepSettingActivity fillTaskAndOpenSteps(String title, String price, String stock) {
    // Each visit to a child screen follows the same pattern: tap the form field, build the child
    // from the intent the form started, act, and then return the child's result to the form
    // through receiveResult.
    form = openForm("关注点赞");

    tap(form.tv_name);
    AddTaskNameActivity names = start(form, AddTaskNameActivity.class);
    ((EditText) names.findViewById(R.id.search_et)).setText("美食");
    ViewGroup list = names.findViewById(R.id.recyclerView);
    Screens.waitFor(() -> list.getChildCount() > 0 ? true : null);
    list.getChildAt(0).performClick();
    // Choosing a search result opens a dialog, and the pick only counts once 确定 is clicked.
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    shadowOf(form).receiveResult(names.getIntent(), shadowOf(names).getResultCode(),
        shadowOf(names).getResultIntent());

    tap(form.link_tv);
    RelationActivity links = start(form, RelationActivity.class);
    ViewGroup rows2 = links.findViewById(R.id.recyclerView);
    // More than one row must be present before the ID 3 row is looked for.
    Screens.waitFor(() -> rows2.getChildCount() > 1 ? true : null);
    click(rows2, "填写出行习惯问卷（ID：3）");
    shadowOf(form).receiveResult(links.getIntent(), shadowOf(links).getResultCode(), shadowOf(links).getResultIntent());

    form.et_title.setText(title);
    form.et_price.setText(price);
    form.et_maxStock.setText(stock);
    // The submission time and the check time are both chosen from dialogs, as 1小时 and 1天.
    tap(form.tv_submissionTime);
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1小时");
    tap(form.findViewById(R.id.ll_checkTime));
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1天");
    Screens.show(form, "publish_form");
    // Next step starts StepSettingActivity, which start() then builds from that intent.
    tap(form.findViewById(R.id.nextStep_btn));
    return start(form, StepSettingActivity.class);
  }

  static void addScreenshotStep(StepSettingActivity steps) {
    tap(steps.findViewById(R.id.addStep_tv));
    // The screenshot option is found in the add-step popup by its tag, which equals the
    // pub_step_screenshot string.
    steps.popupWindow.getContentView().findViewWithTag(steps.getString(R.string.pub_step_screenshot)).performClick();
    steps.publishStepDialog.stepDire_et.setText("截图关注成功页");
    // Read access to storage is granted before the image button is tapped.
    org.robolectric.Shadows.shadowOf(steps.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    steps.publishStepDialog.image2_tv.performClick();
    // Screens.pick answers the picker with a generated picture named follow.png.
    Screens.pick(steps, Screens.picture("follow.png", 0x2e7d32));
    steps.publishStepDialog.submit_tv.performClick();
    // The screenshot step must be the only step, so this helper works only on a screen that has no
    // steps yet.
    assertEquals(1, steps.steps.size());
  }

  /** The activity of type that from started last, built from its intent. */
  static <T extends Activity> T start(Activity from, Class<T> type) {
    // Takes the next started intent from the shadow's queue, so each start is consumed once; it
    // fails if nothing was started or if the started screen is of another class.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull(type.getSimpleName() + " not started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** A click on a ButterKnife-bound view: its debouncer lets the next click through once the looper ran. */
  static void tap(View view) {
    // Idling before the click clears work still pending from an earlier click; idling after runs
    // what the click posted.
    ShadowLooper.idleMainLooper();
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Clicks the TextView under root showing text (or the row holding it that listens for clicks). */
  static void click(View root, String text) {
    List<View> found = new ArrayList<>();
    // FIND_VIEWS_WITH_TEXT also matches views whose text only contains the given text, so the
    // equals check below keeps exact matches only. The casts through List<?> only satisfy the
    // ArrayList parameter, since found is already an ArrayList.
    root.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
    for (View v : found) {
      if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != root) v = (View) v.getParent();
        v.performClick();
        return;
      }
    }
    // No exact match: the error lists every text under root, to show what was on screen instead.
    throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
  }
}
