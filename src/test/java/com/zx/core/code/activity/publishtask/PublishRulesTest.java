/*
 * Tests rules of PublishActivity and StepSettingActivity without walking the whole publish flow:
 * form() builds a PublishActivity straight from an intent, and StepSettingActivity is built the
 * same way. The checks cover price trimming, the repeat and submit-time choices by task type, edit
 * mode's locked link and required project name, and the order of the publish checks on the step
 * screen. The last test runs the real flow through PublishTaskTest to leave a draft, and then
 * opens a fresh form of the same type to find it. User 10001 is logged in before each test and
 * cleared after it.
 */
package com.zx.core.code.activity.publishtask;

import static com.zx.core.code.activity.publishtask.PublishTaskTest.tap;
import static com.fenberel.android.darenbang.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.entity.Task;
import app.entity.TaskStep;
import app.entity.TaskWithSteps;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules of the publish form (PublishActivity_ViewBinding) and of the step screen and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Before
  public void logIn() {
    backend.logIn("10001");
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  /**
   * Builds the form from an intent shaped as the type screen sends it: editMode, the type config
   * as a JSON string and an optional TaskWithSteps. The submitTimes value "30,60,x" has one entry,
   * x, that is not a number.
   */
  private static PublishActivity form(int editMode, int taskType, TaskWithSteps addTask) {
    JSONObject config = new JSONObject();
    config.put("id", 2);
    config.put("title", "关注点赞");
    config.put("taskType", taskType);
    config.put("submitTimes", "30,60,x");
    Intent intent = new Intent().putExtra("editMode", editMode).putExtra("config", config.toJSONString()).putExtra("addTask", addTask);
    return Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
  }

  private static ArrayList<String> dialogTexts() {
    // Texts shown by the newest dialog, read from its decor view.
    return new ArrayList<>(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
  }

  @Test
  public void formTrimsThePriceOffersRepeatsByTypeAndKeepsTheLinkWhenEditing() {
    PublishActivity daily = form(0, 3, null);
    daily.et_price.setText("12.345");
    // The price is cut to two decimals rather than rounded: 12.345 becomes 12.34, not 12.35.
    assertEquals("12.34", daily.et_price.getText().toString());
    daily.et_price.setText("1.2.3");
    // Input with two dots is left as typed.
    assertEquals("1.2.3", daily.et_price.getText().toString());
    tap(daily.tv_repeat);
    // taskType 3 offers a repeat choice of 1 to 7 days plus 不限制.
    assertEquals("[1天, 2天, 3天, 4天, 5天, 6天, 7天, 不限制]", dialogTexts().toString());
    tap(daily.tv_submissionTime);
    // From "30,60,x", 30 is shown as 30分钟 and 60 as 1小时, and x yields no option.
    assertEquals("[30分钟, 1小时]", dialogTexts().toString());

    PublishActivity once = form(0, 1, null);
    // Cleared so that the null check below sees only dialogs opened after this point.
    ShadowDialog.reset();
    tap(once.tv_repeat);
    // taskType 1 opens no repeat dialog at all.
    assertNull(ShadowDialog.getLatestDialog());

    Task task = new Task();
    task.setId(7);
    PublishActivity edit = form(1, 2, new TaskWithSteps(task, new ArrayList<>()));
    tap(edit.link_tv);
    // In edit mode 1 the link row starts no screen.
    assertNull(shadowOf(edit).getNextStartedActivity());
    tap(edit.findViewById(R.id.nextStep_btn));
    // With no project name chosen, next step is refused with a toast and starts nothing.
    assertEquals("请选择项目名称", toast());
    assertNull(shadowOf(edit).getNextStartedActivity());
  }

  @Test
  public void publishChecksAgreementThenAStepThenAScreenshotStep() {
    Task task = new Task();
    task.setDbId("d1");
    // A new task with dbId d1 and no steps; editMode 0.
    Intent intent = new Intent().putExtra("editMode", 0).putExtra("addTask", new TaskWithSteps(task, new ArrayList<>()));
    StepSettingActivity steps = Robolectric.buildActivity(StepSettingActivity.class, intent).setup().get();
    View publish = steps.findViewById(R.id.publish_btn);
    tap(publish);
    // Publishing runs its checks in order and stops at the first that fails, each with its own
    // toast; tapping protocol_tv moves it past the first.
    assertEquals("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u300a\u53d1\u5e03\u89c4\u5219\u300b", toast());
    tap(steps.findViewById(R.id.protocol_tv));
    tap(publish);
    assertEquals("\u8bf7\u5148\u6dfb\u52a0\u6b65\u9aa4\u3002", toast());

    // Opens the step dialog with 1 and no existing step to edit.
    steps.publishStepDialog.showStep(1, null);
    steps.publishStepDialog.stepDire_et.setText("打开链接");
    steps.publishStepDialog.submit_tv.performClick();
    assertEquals("请将信息填写完整后确定。", toast());
    // With only the direction filled, submit toasts and the dialog stays open.
    assertTrue(steps.publishStepDialog.isShowing());
    steps.publishStepDialog.text_et.setText("  http://127.0.0.1:1/a  ");
    steps.publishStepDialog.submit_tv.performClick();
    TaskStep link = steps.steps.get(0);
    // The text is trimmed before it is stored: the surrounding spaces are gone.
    assertEquals("http://127.0.0.1:1/a", link.getContent());
    // Each new step gets a 32-character lowercase hex sId and takes the task's dbId.
    assertTrue(link.getsId().matches("[0-9a-f]{32}"));
    assertEquals("d1", link.getDbId());
    tap(publish);
    // A task whose only step is this one still fails the third check.
    assertEquals("\u60a8\u9700\u8981\u6dfb\u52a0\u201c\u6536\u96c6\u622a\u56fe\u201d\u6b65\u9aa4\u54e6\uff01", toast());
  }

  @Test
  public void leavingTheStepsKeepsADraftThatTheTypeOpensAgain() {
    StepSettingActivity steps = PublishTaskTest.fillTaskAndOpenSteps("草稿任务", "1", "5");
    PublishTaskTest.addScreenshotStep(steps);
    steps.onBackPressed();
    // Backing out of the steps screen sets result code 2001.
    assertEquals(2001, shadowOf(steps).getResultCode());
    PublishActivity form = PublishTaskTest.form;
    // 2001 is delivered with no data, and then the form is left by back as well.
    shadowOf(form).receiveResult(steps.getIntent(), 2001, null);
    tap(form.findViewById(R.id.back));

    // form() builds the 关注点赞 config again; the new form restores the draft's title, project name,
    // single step and dbId.
    PublishActivity again = form(0, 2, null);
    assertEquals("草稿任务", again.et_title.getText().toString());
    assertEquals("美食号", again.tv_name.getText().toString());
    assertEquals(1, again.addTask.getSteps().size());
    assertEquals(form.addTask.getTask().getDbId(), again.addTask.getTask().getDbId());
  }
}
