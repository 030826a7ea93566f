/*
 * Opens user 10001's profile while signed in as 10002, and checks the shop title, the publish
 * history in the pager, the follow toggle, the fans-count format, a signed-out view and the counts
 * the backend computes. The sign-in in open() is made both on the server and in App, so requests
 * and the local user agree. screen is shared by the tests that do not build their own profile.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import app.entity.UserAccount;
import app.entity.UserStatistics;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A publisher's profile, opened as AppHelper.openUserInfo opens it: publish history, follow toggle, fans count, a
 * profile seen signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
  @Rule public final BackendRule backend = new BackendRule();
  private UserInfoActivity screen;

  @Before
  public void open() {
    // The server session and the local App copy are both set to user 10002. Setting only one would
    // leave the requests or the screen treating the viewer differently.
    backend.server.state().login(backend.server.state().user("10002"));
    App.saveUserInfo(backend.server.state().user("10002").toJavaObject(UserAccount.class));
    // Integer.valueOf selects putExtra(String, Serializable), because that overload needs no
    // unboxing. The extra is therefore stored as an Integer object.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", Integer.valueOf(10001));
    screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  private String followText() {
    return screen.<TextView>findViewById(R.id.ui_follow_tv).getText().toString();
  }

  @Test
  public void profileShowsPublishHistoryAndFollowToggles() {
    // The title is the shop name of user 10001, the profile's owner.
    Screens.waitFor(() -> "小陈的店铺".equals(screen.title_tv.getText().toString()) ? true : null);
    Screens.waitFor(() -> Screens.texts(screen.viewpager).contains("下载注册记账本") ? true : null);
    assertTrue(Screens.texts(screen.viewpager).contains("填写出行习惯问卷"));
    // A task the backend does not list in this publisher's history must not appear.
    assertFalse(Screens.texts(screen.viewpager).contains("关注美食号并点赞三篇"));
    // The fixture has 10002 already following 10001, so the button starts as unfollow.
    assertEquals("取消关注", followText());

    // The clock is advanced past the click throttle, and the looper is run afterwards so the
    // follow request's result reaches the button.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    screen.follow_tv.performClick();
    ShadowLooper.idleMainLooper();
    Screens.waitFor(() -> "+关注".equals(followText()) ? true : null);
    // The backend no longer records 10002 following 10001.
    assertFalse(backend.server.state().follows("10002", "10001"));
  }

  @Test
  public void aProfileOpenedSignedOutShowsItsOwner() {
    // Cleared before building, so this profile loads with no signed-in user. Its follow button is
    // still expected to be visible.
    App.userInfo = null;
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", Integer.valueOf(10001));
    UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    Screens.waitFor(() -> "小陈的店铺".equals(profile.title_tv.getText().toString()));
    assertEquals("小陈", profile.my_name_tv.getText().toString());
    assertEquals(android.view.View.VISIBLE, profile.follow_tv.getVisibility());
  }

  @Test
  public void fansFrom10000AreCutToOneDecimalW() {
    UserStatistics stat = new UserStatistics();
    // 12345 / 10000 = 1.2345, which is shown with one decimal as 1.2W. 20000 gives exactly 2,
    // which is shown without a trailing ".0".
    stat.setFansNum(12345);
    screen.onUserStatistics(stat);
    assertEquals("粉丝数:1.2W", screen.fansCountTv.getText().toString());
    stat.setFansNum(20000);
    screen.onUserStatistics(stat);
    assertEquals("粉丝数:2W", screen.fansCountTv.getText().toString());
  }

  @Test
  public void profileCountsAreCountedByTheBackend() {
    // User 10001 claims task 2 and the order is passed, which gives one accepted mission.
    backend.server.state().setOrderState(backend.server.state().claimTask("10001", 2).getIntValue("id"), BackendState.ORDER_PASS, null);
    JSONObject report = new JSONObject();
    report.put("defendant", "10001");
    // One report is filed by 10002 with 10001 as defendant, which gives a reported count of 1.
    backend.server.state().addProsecution(report, backend.server.state().user("10002"));
    // Of the two comments, one with 5 stars and one with 2, the profile shows 50%, that is, one of
    // the two counted as favorable.
    for (int star : new int[] {5, 2}) {
      JSONObject comment = new JSONObject();
      comment.put("taskId", 1);
      comment.put("star", star);
      backend.server.state().addComment("10002", comment);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", Integer.valueOf(10001));
    UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    Screens.waitFor(() -> "50%".equals(profile.favorableRateTv.getText().toString()) ? true : null);
    assertEquals("1", profile.acceptMissionCountTv.getText().toString());
    assertEquals("1", profile.reportedCountTv.getText().toString());
  }
}
