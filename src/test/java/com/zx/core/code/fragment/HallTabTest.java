/*
 * Tests the reward hall tab of MainActivity against the backend state. EventMessages switch the
 * main screen to tab 1 and select the high-price sort. The tests wait for AA_HallFragment's
 * adapter to fill, and then compare its items with the backend's shownTasks: their count,
 * descending money under SORT_HIGH, and category filtering. A drag in synthesized touch events
 * loads the next page. The last test checks what the publish and search entries start, using a
 * login and a user score of 29 and then 30. hall() and started() are the waiting and
 * intent-draining helpers that the tests share.
 */
package com.zx.core.code.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.entity.Task2;
import app.entity.UserAccount;
import app.util.StrUtils;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.activity.SearchActivity;
import org.robolectric.shadows.ShadowLooper;
import app.helper.EventMessage;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.MainActivity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The reward hall tab lists the tasks on show from the backend; "hide completed" toggles its filter and reloads; the sort
 * and category tabs reorder and filter the list as the backend does, pulling up appends the next page; the newcomer
 * welfare's HIGH event selects the high-price order; publishing needs a login and search a score of 30.
 */
@RunWith(RobolectricTestRunner.class)
public class HallTabTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Test
  public void hallListsTheTasksOnShowAndTogglesHideCompleted() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Switches the main screen to tab 1, the hall.
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
    int onShow = backend.server.state().shownTasks().size();
    // Waits for the hall fragment whose adapter holds all tasks on show, so the default list fits
    // in one page.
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
    // The click sets filterEnabled and reloads the list, and the reloaded list still has onShow
    // items.
    assertTrue(hall.filterEnabled);
    Screens.waitFor(() -> hall.adapter.getItemCount() == onShow);
    assertEquals(onShow, hall.adapter.getItemCount());
  }

  @Test
  public void sortAndCategoryTabsOrderAndFilterTheListAndPullingUpAppendsPage2() {
    BackendState state = backend.server.state();
    for (int i = 0; i < AA_HallFragment.PAGE_SIZE; i++) { // more than a page of category 1
      // Clones of task 1 with the id removed, so each is added as a new task; their money is (i +
      // 1) / 10, e.g. 0.1 for i = 0 and 1.0 for i = 9.
      JSONObject task = (JSONObject) state.task(1).clone();
      task.remove("id");
      task.put("title", "分页任务" + i);
      task.put("money", new BigDecimal(i + 1).movePointLeft(1));
      task.put("recommend", false);
      state.addTask(task, null);
    }
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
    AA_HallFragment hall = hall(main);
    // The first page holds exactly PAGE_SIZE items, so more items remain to load.
    Screens.waitFor(() -> hall.adapter.getItemCount() == AA_HallFragment.PAGE_SIZE);

    // SORT_HIGH is used as a child index into sort_tabLayout.
    hall.sort_tabLayout.getChildAt(AA_HallFragment.SORT_HIGH).performClick();
    BigDecimal max = state.shownTasks().stream().map(t -> t.getBigDecimal("money")).max(BigDecimal::compareTo).get();
    // Waits until the first item carries the highest money among all tasks on show.
    Screens.waitFor(() -> hall.adapter.items.get(0).getMoney().compareTo(max) == 0);
    assertDescending(hall.adapter.items);

    // The category tabs are ready when there is one tab per seeded category plus one more.
    Screens.waitFor(() -> hall.tabLayout.getTabCount() == ((List<?>) state.seeded("categories")).size() + 1);
    // Tab 1 is the first of the tabs that carry a category id in their tag.
    int categoryId = (Integer) hall.tabLayout.getTabAt(1).getTag();
    long inCategory = state.shownTasks().stream().filter(t -> t.getIntValue("categoryId") == categoryId).count();
    hall.tabLayout.getTabAt(1).view.performClick();
    Screens.waitFor(() -> hall.adapter.items.stream().allMatch(t -> t.getCategoryId() == categoryId));
    // Even after filtering, the category fills a whole first page.
    assertEquals(AA_HallFragment.PAGE_SIZE, hall.adapter.getItemCount());
    assertDescending(hall.adapter.items);

    List<Task2> page1 = new ArrayList<>(hall.adapter.items);
    // The list is scrolled to its last item so the drag below reaches the footer and loads more.
    hall.recyclerView.scrollToPosition(page1.size() - 1);
    ShadowLooper.idleMainLooper();
    long t = SystemClock.uptimeMillis();
    // A drag from y = 700 up to y = 100 in steps of 100, then a release: a pull up on the refresh
    // layout.
    hall.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
    for (int y = 600; y >= 100; y -= 100) {
      hall.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
    }
    hall.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    // After one pull the list holds every task on show in the category, so the category fits in
    // two pages.
    Screens.waitFor(() -> hall.adapter.getItemCount() == inCategory);
    // Page 2 is appended: page 1 stays as the unchanged front of the list.
    assertEquals(page1, hall.adapter.items.subList(0, page1.size()));
    assertDescending(hall.adapter.items);
    assertTrue(hall.adapter.items.stream().allMatch(task -> task.getCategoryId() == categoryId));
  }

  @Test
  public void newcomerWelfareHighEventSelectsTheHighPriceOrder() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The fragment is taken before the switch event; the HIGH event must then set sortBy and
    // select the tab by itself.
    AA_HallFragment hall = hall(main);
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
    // Sent through StrUtils.postEvent with no payload, in the way the newcomer welfare entry would
    // send it.
    StrUtils.postEvent("REQUEST_HALL_SWITCH_HIGH", null, EventBus.getDefault());
    assertEquals(AA_HallFragment.SORT_HIGH, hall.sortBy);
    assertTrue(hall.sort_tabLayout.getChildAt(AA_HallFragment.SORT_HIGH).isSelected());
    BigDecimal max = backend.server.state().shownTasks().stream().map(t -> t.getBigDecimal("money")).max(BigDecimal::compareTo).get();
    Screens.waitFor(() -> hall.adapter.items.get(0).getMoney().compareTo(max) == 0);
    assertDescending(hall.adapter.items);
  }

  /** The hall tab's fragment once its first page has come. */
  private static AA_HallFragment hall(MainActivity main) {
    return Screens.waitFor(() -> {
      for (Fragment f : main.getSupportFragmentManager().getFragments()) {
        if (f instanceof AA_HallFragment && ((AA_HallFragment) f).adapter != null
            && ((AA_HallFragment) f).adapter.getItemCount() > 0) return (AA_HallFragment) f;
      }
      return null;
    });
  }

  /**
   * Each item's money must not be below the next one's; compareTo ignores scale, so 1.0 and 1.00
   * count as equal. Empty and one-item lists pass.
   */
  private static void assertDescending(List<Task2> tasks) {
    for (int i = 1; i < tasks.size(); i++) {
      assertTrue(tasks.get(i - 1).getMoney() + " before " + tasks.get(i).getMoney(),
          tasks.get(i - 1).getMoney().compareTo(tasks.get(i).getMoney()) >= 0);
    }
  }

  @Test
  public void publishNeedsALoginAndSearchAScoreOf30() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    View hall = main.findViewById(R.id.publish_ll).getRootView();
    assertEquals(null, App.userInfo);
    hall.findViewById(R.id.publish_ll).performClick();
    // With no user logged in, publish does not lead to PublishTypeActivity.
    assertTrue(started(main) != PublishTypeActivity.class);

    UserAccount user = backend.server.state().user("10001").toJavaObject(UserAccount.class);
    // A score of 29 is one below the limit: search starts nothing.
    user.setScore(29);
    App.saveUserInfo(user);
    hall.findViewById(R.id.search_tv).performClick();
    assertEquals(null, started(main));
    // The score is raised on the object already saved, with no second save, and search now starts
    // SearchActivity.
    user.setScore(30);
    hall.findViewById(R.id.search_tv).performClick();
    assertEquals(SearchActivity.class, started(main));
    hall.findViewById(R.id.publish_ll).performClick();
    assertEquals(PublishTypeActivity.class, started(main));
    // Cleared by hand because this class has no @After to log out.
    App.userInfo = null;
  }

  /** The last screen started since the previous call, or null. */
  private static Class<?> started(MainActivity main) {
    // The looper is idled first so starts posted by the click are recorded; then every queued
    // intent is drained and the class of the last one is returned, or null if there was none.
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
