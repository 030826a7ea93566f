/*
 * Checks MainActivity's rules against the BackendRule backend. Shared preferences are written and
 * read through CommonUtils, and started intents are read from the application shadow. The notice
 * test calls showNotice directly and counts both the shown dialogs and the counter stored under
 * sysNotice_json_ followed by the notice id. The reopen test writes the last viewed task id and
 * its time before each start, and findStarted drains every started intent to find the last one for
 * a given activity.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.BackendRule;
import common.util.CommonUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's rules: a pop-up notice shows at most ejectNum times; the task viewed in the last 24 hours reopens; back asks before the app exits. */
@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {
  @Rule public final BackendRule backend = new BackendRule();
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void noticeShowsAtMostEjectNumTimes() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // With ejectNum 2, only two of the three calls show a dialog, and the stored count stops at 2.
    JSONObject notice = JSON.parseObject("{\"id\":77,\"title\":\"T77\",\"content\":\"c\",\"ejectNum\":2}");
    // Counts are taken relative to before, because dialogs from MainActivity's own start are
    // already in the list.
    int before = ShadowDialog.getShownDialogs().size();
    for (int i = 0; i < 3; i++) main.showNotice(notice);
    assertEquals(before + 2, ShadowDialog.getShownDialogs().size());
    assertEquals(2, CommonUtils.getSp(app, "sysNotice_json_77", 0));
  }

  @Test
  public void reopensTheTaskViewedWithinADay() {
    // One hour in ms: 23 h ago falls inside the 24 h window and 25 h ago falls outside it.
    long hour = 3_600_000L;
    CommonUtils.putSp(app, "SP_DETAILS_ID", "2");
    CommonUtils.putSp(app, "SP_DETAILS_ID_TIME", System.currentTimeMillis() - 23 * hour);
    Robolectric.buildActivity(MainActivity.class).setup();
    Intent opened = findStarted(TaskDetailsActivity.class);
    assertEquals("2", opened.getStringExtra("taskId"));

    // findStarted already drained the first start's intents, so a null result here means the
    // second start opened no detail screen.
    CommonUtils.putSp(app, "SP_DETAILS_ID_TIME", System.currentTimeMillis() - 25 * hour);
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals(null, findStarted(TaskDetailsActivity.class));
  }

  @Test
  public void backOnTheMainScreenAsksToExitWithOneButton() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.onBackPressed();
    // The latest dialog is the exit confirmation: its cancel view is gone, leaving one button, and
    // its listener is an ExitAppDialogListener.
    app.feedback.ui.ConfirmDialog dialog = (app.feedback.ui.ConfirmDialog) ShadowDialog.getLatestDialog();
    assertEquals(true, dialog.isShowing());
    assertEquals(android.view.View.GONE, dialog.cancelView.getVisibility());
    assertEquals(app.activity.callback.ExitAppDialogListener.class, dialog.listener.getClass());
    // Back only asks the question; the activity is not finishing yet.
    assertEquals(false, main.isFinishing());
  }

  /**
   * Drains every started intent and keeps the last one that targets activity, or returns null when
   * none does. Draining also empties the queue, so a later call sees only intents started after
   * this one.
   */
  private Intent findStarted(Class<?> activity) {
    ShadowApplication shadow = org.robolectric.Shadows.shadowOf(app);
    Intent found = null;
    for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) {
      // Intents with no component are skipped, since they name no class to compare.
      if (i.getComponent() != null && activity.getName().equals(i.getComponent().getClassName())) found = i;
    }
    return found;
  }
}
