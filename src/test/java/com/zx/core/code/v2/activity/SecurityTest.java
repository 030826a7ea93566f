/*
 * Drives the account-security screens under Robolectric against the backend held by BackendRule.
 * Each test builds an activity, types into its fields and clicks through the helpers, then polls
 * the backend state or the screen with Screens.waitFor until the expected change shows. The
 * @Before login registers a fresh phone user on the server and saves it as the app's user, and
 * @After clears App.userInfo so that no login carries into the next test. Navigation goes through
 * next(), which reads the queued started intent, so the click that starts a screen must come
 * before the matching next() call.
 */
package com.zx.core.code.v2.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.entity.UserAccount;
import app.helper.EventMessage;
import app.util.HashUtils;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Account and security (a mine-tab entry): set then change the password, reset a forgotten one, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
  /**
   * The rule supplies backend.server, whose state() the tests both seed and read.
   */
  @Rule public final BackendRule backend = new BackendRule();
  private JSONObject user;

  @Before
  public void logIn() {
    // The phone number used here is the one the SMS lookups below ask for, so the two must stay
    // equal.
    user = backend.server.state().registerUser("13900000001");
    logIn(user);
  }

  /**
   * Logs the user in on the server and saves the app's copy; calling it again after a server-side
   * change refreshes that copy.
   */
  private void logIn(JSONObject u) {
    backend.server.state().login(u);
    App.saveUserInfo(u.toJavaObject(UserAccount.class));
  }

  @After
  public void logOut() {
    // The user is a static field, so it is cleared after each test.
    App.userInfo = null;
  }

  private static void click(Activity screen, int id) {
    // Moving the clock forward one second keeps consecutive taps at least a second apart in app
    // time.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    screen.findViewById(id).performClick();
    // Idling the main looper runs the handlers the click posted before the test checks anything.
    ShadowLooper.idleMainLooper();
  }

  private static void type(Activity screen, int id, String text) {
    // Only sets the text; the field is read when the following click runs.
    screen.<EditText>findViewById(id).setText(text);
  }

  private static <T extends Activity> T next(Class<T> type) {
    // getNextStartedActivity consumes the queued intent, so each started screen can be fetched
    // once; with nothing started the intent is null and getComponent throws.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // Building with the intent that started the screen passes its extras to onCreate, and setup
    // brings the activity to resumed.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static String md5(String text) {
    // The backend compares passwords as the app sends them, an upper-cased hash, so the expected
    // value is hashed the same way.
    return HashUtils.hash(text).toUpperCase(Locale.ROOT);
  }

  @Test
  public void setThenUpdatePassword() {
    SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
    // A user who has not yet set a password sees the set-password label on this row.
    assertEquals("设置密码", security.<TextView>findViewById(R.id.set_password_tv).getText().toString());
    click(security, R.id.set_password);
    SetPasswordActivity set = next(SetPasswordActivity.class);
    type(set, R.id.input_password_et, "abc123");
    type(set, R.id.repeat_password_et, "abc123");
    click(set, R.id.ok_button);
    // The save finishes after the click returns, so the test polls the server until the stored
    // hash matches.
    Screens.waitFor(() -> backend.server.state().passwordMatches(user, md5("abc123")));
    Screens.waitFor(set::isFinishing);

    // The app's user refresh (USER_UPDATE_OK) turns the row into "change password".
    logIn(user);
    EventBus.getDefault().post(new EventMessage("USER_UPDATE_OK", null));
    assertEquals("修改密码", security.<TextView>findViewById(R.id.set_password_tv).getText().toString());
    click(security, R.id.set_password);
    UpdatePasswordActivity update = next(UpdatePasswordActivity.class);
    type(update, R.id.old_password_et, "abc123");
    type(update, R.id.input_password_et, "abc456");
    type(update, R.id.repeat_password_et, "abc456");
    click(update, R.id.ok_button);
    // The old password typed above must match the one just set; success shows only as the server's
    // new hash.
    Screens.waitFor(() -> backend.server.state().passwordMatches(user, md5("abc456")));
  }

  @Test
  public void mismatchIsReportedBeforeStrength() {
    SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
    type(set, R.id.input_password_et, "111");
    type(set, R.id.repeat_password_et, "222");
    // "111" and "222" differ and are also too short, yet only the mismatch message is expected,
    // which fixes the order of the checks.
    click(set, R.id.ok_button);
    assertTrue(Screens.toast().contains("两次输入的密码不相同"));
    // Once both entries match, the length rule is the next check to fail.
    type(set, R.id.repeat_password_et, "111");
    click(set, R.id.ok_button);
    assertTrue(Screens.toast().contains("密码长度不能小于6"));
    // Neither attempt reached the server, so the user record never gained the setPassword flag.
    assertFalse(user.getBooleanValue("setPassword"));
  }

  @Test
  public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
    SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
    click(security, R.id.find_password);
    ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
    // Logged in: the phone is filled in and locked.
    assertFalse(forget.findViewById(R.id.phone_et).isEnabled());
    // The captcha id is held only in a private field, read by reflection so the backend can return
    // the text issued for it.
    Field uid = ForgetPasswordActivity.class.getDeclaredField("imgCaptchaUid");
    uid.setAccessible(true);
    // waitFor keeps polling while the lambda returns null, so this ends once the captcha request
    // has reached the backend.
    String captcha = Screens.waitFor(() -> {
      try {
        return backend.server.state().captcha((String) uid.get(forget));
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
    });
    type(forget, R.id.img_code_et, captcha);
    click(forget, R.id.send_code_tv);
    String sms = Screens.waitFor(() -> backend.server.state().lastSmsCode("13900000001"));
    // The send button switching to a countdown shows the code request was accepted; returning null
    // rather than false keeps waitFor polling.
    Screens.waitFor(() -> forget.<TextView>findViewById(R.id.send_code_tv).getText().toString().startsWith("剩余") ? true : null);
    type(forget, R.id.sms_code_et, sms);
    type(forget, R.id.input_password_et, "pass99");
    type(forget, R.id.repeat_password_et, "pass99");
    click(forget, R.id.ok_button);
    Screens.waitFor(() -> backend.server.state().passwordMatches(user, md5("pass99")));
    Screens.waitFor(forget::isFinishing);
  }

  @Test
  public void cancelAccountWithTheSmsCode() {
    SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
    click(security, R.id.logout);
    LogoutActivity logout = next(LogoutActivity.class);
    // The confirm button starts disabled and is enabled by ticking the agreement check.
    assertFalse(logout.findViewById(R.id.confirm_tv).isEnabled());
    click(logout, R.id.check_iv);
    assertTrue(logout.findViewById(R.id.confirm_tv).isEnabled());
    click(logout, R.id.confirm_tv);
    // The dialog can appear after the click returns, so the latest dialog is polled until it is an
    // AlertDialog.
    AlertDialog warning = Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the looper lets the positive button's handler queue the next screen's start before
    // next() reads it.
    ShadowLooper.idleMainLooper();
    LogoutCodeActivity code = next(LogoutCodeActivity.class);
    click(code, R.id.send_code_tv);
    String sms = Screens.waitFor(() -> backend.server.state().lastSmsCode("13900000001"));
    type(code, R.id.sms_code_et, sms);
    click(code, R.id.confirm_tv);
    // Cancellation is complete when the app has cleared its user and the server no longer has the
    // record.
    Screens.waitFor(() -> App.userInfo == null ? true : null);
    assertNull(backend.server.state().user(user.getString("id")));
  }

  @Test
  public void moneyLeftBlocksCancellationWithNumberedReasons() {
    // The seeded user 10001 replaces the fresh user; the expected dialog says this account still
    // has a balance and a running task.
    logIn(backend.server.state().user("10001"));
    LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
    click(logout, R.id.protocol);
    click(logout, R.id.confirm_tv);
    AlertDialog dialog = Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    String text = Screens.texts(dialog.getWindow().getDecorView()).toString();
    // The reasons arrive numbered and joined by newlines; the assertion message prints the whole
    // dialog text on failure.
    assertTrue(text, text.contains("您暂时无法注销账号：\n1、账户余额未提现完毕\n2、存在进行中的悬赏任务"));
    // A refused cancellation leaves the account on the server.
    assertNotNull(backend.server.state().user("10001"));
  }
}
