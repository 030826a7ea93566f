/*
 * Opens the manager center for task 1 in state 1, as the manage tab would, and checks each of its
 * actions against the backend and the platform. Taking the task off the shelf is confirmed in a
 * dialog; the backend state becomes 4, the state text changes and the off-shelf button is hidden.
 * The portal link is then copied to the clipboard. The auto-reply and open-portal buttons start
 * the next screens, which are read from the started intents.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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

/** The manager center of a published task, as a manage tab opens it: off the shelf, and the portal link copied. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCenterTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    // App.userInfo is static, so it is cleared after each test.
    App.userInfo = null;
  }

  @Test
  public void takesTheTaskOffTheShelfAndCopiesThePortalLink() {
    backend.logIn("10001");
    // The screen takes the task state and the id as int extras.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerCenterActivity.class)
        .putExtra("state", 1).putExtra("taskId", 1);
    ManagerCenterActivity screen = Robolectric.buildActivity(ManagerCenterActivity.class, intent).setup().get();
    TextView title = screen.findViewById(R.id.task_title_tv);
    // The title loads asynchronously, so the test waits for it.
    Screens.waitFor(() -> "下载注册记账本".equals(title.getText().toString()));
    Screens.show(screen, "manager-center");

    screen.findViewById(R.id.off_shelf_tv).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    TextView state = screen.findViewById(R.id.task_state_tv);
    Screens.waitFor(() -> "已下架".equals(state.getText().toString()));
    // State 4 is the value the backend stores for an off-shelf task.
    assertEquals(4, backend.server.state().task(1).getIntValue("state"));
    // Once the task is off the shelf, its off-shelf button is hidden.
    assertEquals(View.GONE, screen.findViewById(R.id.off_shelf_tv).getVisibility());

    screen.findViewById(R.id.portal_tv).performClick();
    // Copying the link also goes through a confirm dialog.
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("http://a.portal.example:81", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    screen.findViewById(R.id.auto_reply_tv).performClick();
    Intent replies = shadowOf(screen).getNextStartedActivity();
    assertEquals(com.zx.core.code.v2.activity.TaskAutoReplyActivity.class.getName(), replies.getComponent().getClassName());
    // The task id reaches the auto-reply screen as a String, though it came in as an int.
    assertEquals("1", replies.getStringExtra("taskId"));

    screen.findViewById(R.id.open_portal_tv).performClick();
    Intent browser = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    // Opening the portal hands the same link to whichever app handles ACTION_VIEW.
    assertEquals("http://a.portal.example:81", browser.getDataString());
  }
}
