package com.zx.core.code.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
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

/** The reward hall tab lists the tasks on show from the backend; "hide completed" toggles its filter and reloads. */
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
}
