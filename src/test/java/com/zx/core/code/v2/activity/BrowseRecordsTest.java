/*
 * Checks the browse records screen for user 10002: its first fragment lists the tasks the user
 * opened and its second the want-to-sign-up tasks, both loaded from the backend. Each fragment's
 * dataList is polled until it reaches the expected count; the second list is only awaited after
 * the pager moves to its page.
 */
package com.zx.core.code.v2.activity;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.fragment.BaseListFragment;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My tasks' browse records: the tasks the user opened, and on the second tab the want-to-sign-up list, from the backend. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRecordsTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    App.userInfo = null;
  }

  @Test
  public void listsReadTasksThenWantedTasks() {
    backend.logIn("10002");
    BrowseRecordsActivity screen = Robolectric.buildActivity(BrowseRecordsActivity.class).setup().get();
    // Page 0's fragment is the opened-tasks list; one record is expected for this user.
    BaseListFragment<?, ?, ?> read = (BaseListFragment<?, ?, ?>) screen.getFragments().get(0);
    Screens.waitFor(() -> read.dataList.size() == 1);

    // Moving to page 1 lets the second fragment load its list.
    screen.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
    BaseListFragment<?, ?, ?> wanted = (BaseListFragment<?, ?, ?>) screen.getFragments().get(1);
    Screens.waitFor(() -> wanted.dataList.size() == 2);
    assertEquals(2, wanted.dataList.size());
  }
}
