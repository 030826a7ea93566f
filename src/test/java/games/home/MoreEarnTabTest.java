/*
 * Logs in the seeded user 10001 on the server and in App, opens MainActivity, switches to the
 * third bottom tab and compares its rows with the seeded games list. It then checks the intents
 * the taps start: the third game row opens a wall that receives the user id, and the quality-task
 * entry passes the config's money ranges and tips. FineTaskActivity is built from that intent, and
 * its GameListFragment is polled until it holds as many items as the backend shows.
 */
package games.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.entity.UserAccount;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.pceggs.workwall.AdListActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.v2.activity.FineTaskActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The more-earnings tab: one row per game of the backend's list, the PCEggs row opens its wall for the user; the
 * quality-task entry opens FineTaskActivity with the config's money ranges and tips, whose list loads the backend's page.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreEarnTabTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void logOut() {
    App.userInfo = null;
  }

  @Test
  public void gamesOpenTheirWallAndQualityTasksLoad() {
    JSONObject user = backend.server.state().user("10001");
    backend.server.state().login(user);
    // Set directly rather than saved; the @After clears it again.
    App.userInfo = user.toJavaObject(UserAccount.class);
    JSONArray games = (JSONArray) backend.server.state().seeded("games");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(2).performClick();
    LinearLayout rows = Screens.waitFor(() -> {
      LinearLayout c = main.findViewById(R.id.container_layout);
      // Waits until there is one row per seeded game and the quality-task entry is visible, so
      // both taps below have targets.
      return c != null && c.getChildCount() == games.size()
          && main.findViewById(R.id.jxxs).getVisibility() == View.VISIBLE ? c : null;
    });
    Screens.show(main, "more-earn");
    for (int i = 0; i < games.size(); i++) {
      // Rows must follow the backend list's order, compared by name.
      assertEquals(games.getJSONObject(i).getString("gameName"),
          ((TextView) rows.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
    }
    // Row index 2 is the one expected to open AdListActivity.
    rows.getChildAt(2).performClick();
    Intent wall = next(AdListActivity.class);
    assertEquals("10001", wall.getStringExtra("userId"));

    main.findViewById(R.id.jxxs).performClick();
    Intent fine = next(FineTaskActivity.class);
    JSONObject config = (JSONObject) backend.server.state().seeded("qualityConfig");
    // The extra is a JSON string, so it is parsed back and compared with the seeded array element
    // by element.
    assertEquals(config.getJSONArray("qualityTaskSearchMoneys"), JSON.parseArray(fine.getStringExtra("moneys")));
    assertEquals(config.getString("tips"), fine.getStringExtra("tips"));

    FineTaskActivity screen = Robolectric.buildActivity(FineTaskActivity.class, fine).setup().get();
    // The count of tasks the backend shows is the size the loaded list must reach.
    int onShow = backend.server.state().shownTasks().size();
    GameListFragment list = Screens.waitFor(() -> {
      for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
        if (f instanceof GameListFragment && ((GameListFragment) f).dataList.size() == onShow) return (GameListFragment) f;
      }
      return null;
    });
    // An extra 100 ms of looper time lets pending posts run before the list text is read.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    Screens.show(screen, "fine-tasks");
    String title = backend.server.state().shownTasks().get(0).getString("title");
    assertTrue(Screens.texts(list.getView()).toString(), Screens.texts(list.getView()).contains(title));
  }

  private static Intent next(Class<?> activity) {
    ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
    // Consumes queued intents in order until one names the activity; earlier intents are
    // discarded.
    for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
      if (activity.getName().equals(i.getComponent().getClassName())) return i;
    }
    throw new AssertionError(activity.getSimpleName() + " not started");
  }
}
