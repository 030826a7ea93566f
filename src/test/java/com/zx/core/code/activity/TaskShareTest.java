/*
 * Both tests open the detail page for task 2 through openTask2 and check each tap only by the
 * intent Robolectric records as the page's next start; no target screen is built. The shared state
 * is the backend rule's server and the static App.userInfo. The first test fills both before
 * opening the page. The second leaves them empty. logOut clears App.userInfo after every test, so
 * a signed-in user never carries into the next one.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.PopupWindow;
import app.entity.Task;
import app.entity.UserAccount;
import app.util.AppHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sharing a task from its detail page (opened as the app opens it): the title menu's share picks a conversation
 * with the task, the send-message button chats with the publisher about it, and the publisher's avatar opens
 * their profile; signed out, the avatar asks for a login instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskShareTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void logOut() throws Exception {
    // Leaves ButterKnife clicks on for the next test.
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    App.userInfo = null;
  }

  private TaskDetailsActivity openTask2() throws Exception {
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    AppHelper.openTaskDetailView(from, 2);
    // The intent AppHelper built is replayed as is, so the page gets the same extras the app
    // passes.
    Intent open = Shadows.shadowOf(from).getNextStartedActivity();
    TaskDetailsActivity screen = Robolectric.buildActivity(TaskDetailsActivity.class, open).setup().get();
    // waitFor returns once taskDetail is loaded; clicks before then would hit a page with no task
    // data.
    Screens.waitFor(() -> screen.taskDetail);
    return screen;
  }

  @Test
  public void shareChatAndPublisherFromTheDetail() throws Exception {
    // The server's login and the app's App.userInfo are set separately; the JSON round trip turns
    // the server's user record into the app's UserAccount.
    JSONObject user = backend.server.state().user("10001");
    backend.server.state().login(user);
    App.userInfo = JSON.parseObject(user.toJSONString(), UserAccount.class);
    TaskDetailsActivity screen = openTask2();

    screen.findViewById(R.id.title_right_iv).performClick();
    PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    menu.getContentView().findViewById(R.id.more_share_tv).performClick();
    Intent share = Shadows.shadowOf(screen).getNextStartedActivity();
    assertEquals(MsgActivity.class.getName(), share.getComponent().getClassName());
    assertEquals(1, share.getIntExtra("type", 0));
    assertEquals(Integer.valueOf(2), ((Task) share.getSerializableExtra("task")).getId());

    // Running the main looper between taps lets ButterKnife accept the next click, as the tap
    // helper in TaskWorkTest does.
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    screen.findViewById(R.id.sendMsg).performClick();
    Intent chat = Shadows.shadowOf(screen).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    // Task 2's publisher is user 10002, so the chat and, below, the profile both target that id.
    assertEquals("10002", ((ChatInfo) chat.getSerializableExtra("KEY_CHAT")).getId());
    assertEquals(1, chat.getIntExtra("KEY_ENTRANCE", -1));

    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    screen.findViewById(R.id.head_iv).performClick();
    Intent profile = Shadows.shadowOf(screen).getNextStartedActivity();
    assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals(Integer.valueOf(10002), profile.getSerializableExtra("userId"));
  }

  @Test
  public void signedOutTheAvatarAsksForALogin() throws Exception {
    // No sign-in happens here, so App.userInfo is null and the avatar tap starts the login screen
    // instead.
    TaskDetailsActivity screen = openTask2();
    screen.findViewById(R.id.head_iv).performClick();
    Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
    assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
  }
}
