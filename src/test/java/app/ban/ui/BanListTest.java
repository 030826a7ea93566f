/*
 * Robolectric tests that log in as user 10001 against BackendRule's backend, open
 * FilterTaskActivity, and use Screens.waitFor to poll until each ban fragment's data and rows have
 * loaded before asserting on the row text.
 */
package app.ban.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.v2.activity.FilterTaskActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The worker's ban lists (as the task detail's filter menu opens them): the owner tab and its limit tip; the search
 * bar is shown and a keyword narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BanListTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    // App.userInfo is static and outlives a single test, so it is reset to start the next test
    // with no user.
    App.userInfo = null;
  }

  @Test
  public void listsTheOwnerBansUnderTheirLimit() {
    backend.logIn("10001");
    FilterTaskActivity screen = Robolectric.buildActivity(FilterTaskActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FilterTaskActivity.class)).setup().get();
    // Fragment 0 is the owner ban tab; the other test uses fragment 1, the name ban tab.
    OwnerBanFragment owners = (OwnerBanFragment) screen.getFragments().get(0);
    // The limit comes from the config TaskUserBanConfig (typeMaxNum 5), the title drops "屏蔽".
    Screens.waitFor(() -> "悬赏主屏蔽最多加入5个".equals(owners.tips_tv.getText().toString()));
    // The backend's state holds exactly one owner ban for this user, the one named 悬赏主小王 below.
    Screens.waitFor(() -> owners.dataList.size() == 1);
    RecyclerView list = owners.recyclerView;
    // The RecyclerView lays out its rows after dataList fills, so the test also waits for the
    // single child view.
    Screens.waitFor(() -> list.getChildCount() == 1);
    Screens.show(screen, "ban-list");
    assertEquals("悬赏主小王", ((TextView) list.getChildAt(0).findViewById(R.id.user_tv)).getText().toString());

  }

  @Test
  public void aKeywordTypedInTheShownSearchBarNarrowsTheList() {
    backend.logIn("10001");
    // Adds a name ban with the text 美食项目 on top of the one already there. The list then starts at
    // two entries, and the keyword 美食 matches only the new one.
    backend.server.state().addUserBan("10001", 2, "美食项目");
    FilterTaskActivity screen = Robolectric.buildActivity(FilterTaskActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FilterTaskActivity.class)).setup().get();
    NameBanFragment names = (NameBanFragment) screen.getFragments().get(1);
    Screens.waitFor(() -> names.dataList.size() == 2);
    EditText input = names.getView().findViewById(R.id.header_search_input);
    // isShown is true only when the input and all of its ancestors are visible.
    assertTrue("search bar shown", input.isShown());
    input.setText("美食");
    // The search runs when the header's search button is tapped, not while the text is typed.
    Screens.tap(names.getView().findViewById(R.id.header_search));
    Screens.waitFor(() -> names.dataList.size() == 1);
    RecyclerView list = names.recyclerView;
    Screens.waitFor(() -> list.getChildCount() == 1);
    // The row puts the 项目名称: prefix before the banned name.
    assertEquals("项目名称:美食项目", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
  }
}
