/*
 * Runs two flows against the test backend. The first starts the app from its launch intent,
 * accepts the privacy dialog, switches MainActivity to the mine tab by an EventBus message, logs
 * in by phone and sends a typed chat message, then waits until the conversation holds it. The
 * second opens a chat with user 10002 from a bare activity, follows its 黑名单 link to
 * BlacklistActivity with that user's id, blocks the user, then removes them from the list's row.
 * Static state such as App.userInfo and ImBlacklist carries results from one step to the next.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.helper.EventMessage;
import app.util.AppHelper;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.ImBlacklist;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chat: after a phone login from the launcher a typed message is sent. The IM blacklist, opened from a chat's 黑名单
 * with that chat's user: the user is shown with 加入 or 移除, the blocked users are listed, and each can be removed from
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    // The signed-in user is static, so it is reset for the next test.
    App.userInfo = null;
  }

  @Test
  public void aMessageTypedAfterAPhoneLoginFromTheLauncherIsSent() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Robolectric.buildActivity(StartActivity.class, launch).setup();
    // A simulated second lets the start screen's delayed work run, so the privacy dialog is
    // showing when its button is tapped.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    ShadowDialog.getLatestDialog().findViewById(R.id.pass_btn).performClick(); // the privacy dialog
    // Two more seconds let the start screen go on to start MainActivity, whose intent
    // Screens.started then finds among the started ones.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.started(MainActivity.class)).setup().get();
    // Index 3 switches MainActivity to its mine tab.
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
    // The name row exists only once the tab's views are in place, hence waitFor; signed out, its
    // click starts PhoneLoginActivity.
    Screens.<View>waitFor(() -> main.findViewById(R.id.name_tv)).performClick(); // signed out: phone login
    PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, Screens.started(PhoneLoginActivity.class)).setup().get();
    backend.phoneLogIn(login, "13800000002");
    // waitFor returns once App.userInfo is non-null, that is, once the login reply has been
    // handled.
    Screens.waitFor(() -> App.userInfo);

    AppHelper.openChat(main, "10001", "小陈", 0, null);
    ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, Screens.started(ChatActivity.class)).setup().get();
    ((EditText) chat.findViewById(R.id.chat_input_et)).setText("在吗？");
    chat.findViewById(R.id.chat_send_tv).performClick();
    // Exactly one message must be stored for user 10001; until then the condition gives null and
    // waitFor keeps idling.
    Screens.waitFor(() -> ConversationManagerKit.getInstance().getMessages("10001").size() == 1 ? true : null);
  }

  @Test
  public void blocksTheChatsUserAndRemovesBlockedUsers() {
    // Seeds the IM profile of 10002 so the blacklist screen can show the name 老王 for that user.
    ImBlacklist.putProfile("10002", "老王", null);

    // A plain activity is enough as a starting point: the chat intent that openChat starts is read
    // back from its shadow and built by hand.
    android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    AppHelper.openChat(from, "10002", "老王", 0, null); // as a chat is opened from a user's row
    Intent chatIntent = shadowOf(from).getNextStartedActivity();
    ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
    chat.findViewById(R.id.chat_blacklist_tv).performClick();
    Intent open = shadowOf(chat).getNextStartedActivity();
    // The chat passes its user to the blacklist screen in the "userId" extra.
    assertEquals("10002", open.getStringExtra("userId"));
    BlacklistActivity screen = Robolectric.buildActivity(BlacklistActivity.class, open).setup().get();

    TextView state = screen.findViewById(R.id.state_tv);
    // The user's own row turns visible only after the backend has answered.
    Screens.waitFor(() -> screen.findViewById(R.id.item_blacklist).getVisibility() == View.VISIBLE);
    assertEquals("老王", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
    assertEquals("加入", state.getText().toString());
    // Nobody is blocked yet, so the list's empty view shows its text.
    assertEquals("黑名单空空如也哦~~", Screens.texts(screen.findViewById(R.id.emptyView)).get(0));

    // Tapping 加入 blocks the user: the label turns to 移除 and the blocked list gains a row.
    state.performClick();
    Screens.waitFor(() -> "移除".equals(state.getText().toString()));
    // Exactly the one user is blocked, nothing else.
    assertEquals(List.of("10002"), ImBlacklist.blacklist());
    RecyclerView list = screen.findViewById(R.id.emptyRecyclerView);
    Screens.waitFor(() -> list.getChildCount() == 1);
    Screens.show(screen, "blacklist");

    // Removing from the list's row, as from the user's own 移除.
    list.getChildAt(0).findViewById(R.id.state_tv).performClick();
    // Removing from the list row also turns the user's own row back to 加入.
    Screens.waitFor(() -> "加入".equals(state.getText().toString()));
    assertTrue(ImBlacklist.blacklist().isEmpty());
    // With no blocked users left the list is hidden.
    Screens.waitFor(() -> list.getVisibility() == View.GONE);
  }
}
