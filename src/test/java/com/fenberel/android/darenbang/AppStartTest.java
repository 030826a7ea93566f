/*
 * Starts the app the way the system would. The test resolves the manifest's launcher intent and
 * runs that activity. It advances the main looper to bring up the privacy dialog, accepts it, and
 * follows the started intent into MainActivity. It then waits for the home list and checks that
 * the four tab labels and the backend's first shown task appear. Native graphics mode lets
 * Screens.show render each step to an image.
 */
package com.fenberel.android.darenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.zx.core.code.activity.MainActivity;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start job, as Android starts the app: the launcher of the manifest, the privacy dialog accepted, then the main
 * screen with its four tabs and the home list from the backend stand-in. Run alone (see README) it is the start
 * command: it prints each screen's texts and writes target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
  /**
   * Serves the home tasks that the main screen loads and that the final checks compare against.
   */
  @Rule public final BackendRule backend = new BackendRule();

  @Test
  @SuppressWarnings("unchecked")
  public void launcherReachesMainScreenWithFourTabsAndHomeTasks() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The launcher class is not hard-coded: it comes from the launch intent the package manager
    // resolves from the manifest.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
    Screens.show(start, "1-start");

    // Advances the main looper clock by one second, so delayed posts such as showing the privacy
    // dialog run.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    Dialog privacy = ShadowDialog.getLatestDialog();
    Screens.show("PrivacyDialog", privacy.getWindow().getDecorView(), "2-privacy");
    privacy.findViewById(R.id.pass_btn).performClick();
    // Two more seconds let the accept handler's delayed work run through to starting the next
    // activity.
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

    Intent next = shadowOf(start).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    // Polls until the home list exists, has an adapter and holds at least one row.
    RecyclerView homeList = Screens.waitFor(() -> {
      RecyclerView list = main.findViewById(R.id.recyclerView);
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    });
    // Half a second more lets posted layout and image work finish before the snapshot.
    ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    Screens.show(main, "3-main");

    List<String> shown = Screens.texts(main.getWindow().getDecorView());
    for (String tab : new String[] {"首页", "悬赏大厅", "更多赚钱", "我的"}) {
      assertTrue(tab + " in " + shown, shown.contains(tab));
    }
    // shownTasks is the backend's own list, so the title on screen is tied to what the server
    // served.
    String firstTitle = backend.server.state().shownTasks().get(0).getString("title");
    assertTrue(firstTitle + " in " + shown, shown.contains(firstTitle));
    // At least as many rows as shown tasks, because the list may hold more rows than the backend's
    // tasks.
    assertTrue(homeList.getAdapter().getItemCount() >= backend.server.state().shownTasks().size());
  }
}
