/*
 * Exercises the inviter-binding screen against the in-process backend. Setup registers a fresh
 * user, logs them in, saves them as the app account and opens the screen. save() types an id,
 * clicks save and confirms the dialog. Each test then checks the backend's live user record and,
 * in the first, the button; that test re-saves the account and posts USER_UPDATE_OK itself before
 * reading the button.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;
import app.entity.UserAccount;
import app.feedback.ui.ConfirmDialog;
import app.helper.EventMessage;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** My inviter (a mine-tab entry): the confirmed inviter id is bound once, then the form locks. */
@RunWith(RobolectricTestRunner.class)
public class MyInviterTest {
  @Rule public final BackendRule backend = new BackendRule();
  private JSONObject user;
  private MyInviterActivity screen;

  @Before
  public void open() {
    // A newly registered account starts with no parentId, which the rejection test relies on.
    user = backend.server.state().registerUser("13900000002");
    backend.server.state().login(user);
    App.saveUserInfo(user.toJavaObject(UserAccount.class));
    screen = Robolectric.buildActivity(MyInviterActivity.class).setup().get();
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  private void save(String id) {
    screen.<EditText>findViewById(R.id.ed_modify).setText(id);
    // Moving the shadow clock a second before the click lets any elapsed-time check between clicks
    // see time pass.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    screen.findViewById(R.id.save_btn).performClick();
    // Idling runs the posted work, so the confirm dialog exists before getLatestDialog reads it;
    // the second idle does the same for the confirm's work.
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void bindInviterThenLocked() {
    save("10001");
    // The bind request completes asynchronously and the backend writes parentId into this same
    // object, so the test polls it until it is non-null.
    Screens.waitFor(() -> user.get("parentId"));
    // The id typed as the text "10001" is stored as a number.
    assertEquals(10001, user.getIntValue("parentId"));
    // The app's user refresh answers REQUEST_USER_UPDATE with USER_UPDATE_OK.
    App.saveUserInfo(user.toJavaObject(UserAccount.class));
    EventBus.getDefault().post(new EventMessage("USER_UPDATE_OK", null));
    TextView button = screen.findViewById(R.id.save_btn);
    assertEquals("已绑定", button.getText().toString());
    assertFalse(button.isEnabled());
  }

  @Test
  public void nonNumericIdIsRejectedLocally() {
    save("abc");
    assertTrue(Screens.toast().contains("请输入正确的邀请人ID！"));
    // The local check leaves the backend record without any parentId.
    assertNull(user.get("parentId"));
  }
}
