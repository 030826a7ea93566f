package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My tasks (a mine-tab entry, started as that entry would): the user's claimed tasks by status from the
 * backend, the passed tab's red dot and its clearing, and rating the publisher of a passed task.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    App.userInfo = null;
  }

  @Test
  public void listsClaimedTasksByStatusAndRatesAPassedOne() {
    BackendState state = backend.server.state();
    backend.logIn("10002");
    state.claimTask("10002", 1);
    int passed = state.claimTask("10002", 3).getIntValue("id");
    state.setOrderState(passed, BackendState.ORDER_PASS, null);

    org.robolectric.android.controller.ActivityController<MyTaskActivity> opened = Robolectric.buildActivity(MyTaskActivity.class).setup();
    MyTaskActivity screen = opened.get();
    Screens.waitFor(() -> find(screen.viewpager, "记账本"));
    // Two tasks are on the want-to-sign-up list; the passed tab gets its dot from the unseen pass.
    assertEquals("想报名2", Screens.waitFor(() -> screen.want_do_layout.getVisibility() == View.VISIBLE ? screen.want_do_tv.getText().toString() : null));
    assertEquals(1, Screens.<Integer>waitFor(() -> screen.successCount > 0 ? screen.successCount : null).intValue());
    Screens.show(screen, "my-tasks");

    screen.viewpager.setCurrentItem(2);
    TextView rate = Screens.waitFor(() -> find(screen.viewpager, "评价"));
    Screens.waitFor(() -> state.workerPrompts("10002").getIntValue("successCount") == 0 ? true : null);
    assertTrue(find(screen.viewpager, "出行问卷") != null);

    rate.performClick();
    Dialog rating = ShadowDialog.getLatestDialog();
    rating.findViewById(R.id.submit_tv).performClick(); // no tag chosen: nothing is sent
    ViewGroup tags = rating.findViewById(R.id.flowLayout);
    tags.getChildAt(1).performClick();
    rating.findViewById(R.id.submit_tv).performClick();
    List<JSONObject> comments = Screens.waitFor(() -> state.comments().isEmpty() ? null : state.comments());
    assertEquals(1, comments.size());
    assertEquals("悬赏主态度好", comments.get(0).getString("content"));
    assertEquals(5, comments.get(0).getIntValue("star"));
    assertEquals(passed, comments.get(0).getIntValue("orderId"));
    opened.destroy();
  }

  /** The TextView under root showing exactly text, or null. */
  static TextView find(View root, String text) {
    if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
      return (TextView) root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        TextView found = find(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
