/*
 * Walks from ManagerCenterActivity for task 1 to the audit list's passed tab and on to the export
 * screen, each screen built from the intent its predecessor started. An export tapped before any
 * dates are chosen leaves the backend's export list empty; after both date pickers are confirmed a
 * second tap records one export and the daily count drops from 3 to 2. confirm and findText locate
 * a picker's 确定 button by its text.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Export of a task's passed submissions: manager center -> audit list (passed tab) -> export. */
@RunWith(RobolectricTestRunner.class)
public class ExportDataTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    App.userInfo = null;
  }

  @Test
  public void exportsTheChosenRangeFromThePassedTab() {
    backend.logIn("10001");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerCenterActivity.class).putExtra("taskId", 1);
    ManagerCenterActivity center = Robolectric.buildActivity(ManagerCenterActivity.class, intent).setup().get();
    // taskStats is filled by the stats reply; the audit entry is tapped only after it.
    Screens.waitFor(() -> center.taskStats != null);
    center.findViewById(R.id.wait_audit_tv).performClick();
    TaskCheckListActivity list = Robolectric.buildActivity(TaskCheckListActivity.class,
        shadowOf(center).getNextStartedActivity()).setup().get();
    // Page 1 of the audit list is the passed tab, where the export link applies.
    list.viewpager.setCurrentItem(1);
    list.findViewById(R.id.title_right_tv).performClick();
    ExportDataActivity export = Robolectric.buildActivity(ExportDataActivity.class,
        shadowOf(list).getNextStartedActivity()).setup().get();
    TextView count = export.findViewById(R.id.numTv);
    Screens.waitFor(() -> "今日剩余导出次数:3次".equals(count.getText().toString()));

    // With no start or end time chosen, the tap records no export on the backend.
    export.findViewById(R.id.addTimer_tv).performClick();
    assertTrue(backend.server.state().exportsOf(1).isEmpty());

    export.findViewById(R.id.start_time_ll).performClick();
    // Each picker is confirmed without changes, keeping the date it opened with.
    confirm(ShadowDialog.getLatestDialog());
    export.findViewById(R.id.end_time_ll).performClick();
    confirm(ShadowDialog.getLatestDialog());
    export.findViewById(R.id.addTimer_tv).performClick();
    // One export used: the count goes from 3 to 2.
    Screens.waitFor(() -> "今日剩余导出次数:2次".equals(count.getText().toString()));
    Screens.show(export, "export-data");
    assertEquals(1, backend.server.state().exportsOf(1).size());
    // The new export also shows as the screen's single item.
    assertEquals(1, export.getItems().size());
  }

  /** Taps the picker's confirm button ("确定"). */
  private static void confirm(Dialog picker) {
    findText(picker.getWindow().getDecorView(), "确定").performClick();
  }

  private static View findText(View view, String text) {
    // Depth-first, children in order, first match wins; contentEquals compares the whole
    // CharSequence, so only an exact full text matches.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    // null when neither this view nor any view under it shows the text.
    return null;
  }
}
