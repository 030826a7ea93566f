package com.zx.core.code.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.entity.UserAccount;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.activity.SearchActivity;
import org.robolectric.shadows.ShadowLooper;
import app.helper.EventMessage;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.MainActivity;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward hall tab lists the tasks on show from the backend; "hide completed" toggles its filter and reloads; publishing needs a login and search a score of 30. */
@RunWith(RobolectricTestRunner.class)
public class HallTabTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Test
  public void hallListsTheTasksOnShowAndTogglesHideCompleted() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
    int onShow = backend.server.state().shownTasks().size();
    AA_HallFragment hall = Screens.waitFor(() -> {
      for (Fragment f : main.getSupportFragmentManager().getFragments()) {
        if (f instanceof AA_HallFragment && ((AA_HallFragment) f).adapter != null
            && ((AA_HallFragment) f).adapter.getItemCount() == onShow) return (AA_HallFragment) f;
      }
      return null;
    });
    List<String> shown = Screens.texts(hall.getView());
    assertTrue(shown.toString(), shown.contains(backend.server.state().shownTasks().get(0).getString("title")));

    hall.getView().findViewById(R.id.hide_complete).performClick();
    assertTrue(hall.filterEnabled);
    Screens.waitFor(() -> hall.adapter.getItemCount() == onShow);
    assertEquals(onShow, hall.adapter.getItemCount());
  }

  @Test
  public void publishNeedsALoginAndSearchAScoreOf30() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    View hall = main.findViewById(R.id.publish_ll).getRootView();
    assertEquals(null, App.userInfo);
    hall.findViewById(R.id.publish_ll).performClick();
    assertTrue(started(main) != PublishTypeActivity.class);

    UserAccount user = backend.server.state().user("10001").toJavaObject(UserAccount.class);
    user.setScore(29);
    App.saveUserInfo(user);
    hall.findViewById(R.id.search_tv).performClick();
    assertEquals(null, started(main));
    user.setScore(30);
    hall.findViewById(R.id.search_tv).performClick();
    assertEquals(SearchActivity.class, started(main));
    hall.findViewById(R.id.publish_ll).performClick();
    assertEquals(PublishTypeActivity.class, started(main));
    App.userInfo = null;
  }

  /** The last screen started since the previous call, or null. */
  private static Class<?> started(MainActivity main) {
    ShadowLooper.idleMainLooper();
    Class<?> last = null;
    for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
      try {
        last = Class.forName(i.getComponent().getClassName());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return last;
  }
}
