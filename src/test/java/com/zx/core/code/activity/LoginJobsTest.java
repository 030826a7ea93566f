/*
 * Covers password login from PhoneLoginActivity's 其他方式 sheet, one-key login from the launcher
 * through e.e.b.h.o_2, the carrier page's other-phone link, a banned account's refusal and appeal,
 * and ResultActivity given a missing or unparsable answer. Taps go through Screens.tap, which
 * moves the clock a second before each click, and started skips earlier screens to find the wanted
 * one. Static state the tests set is reset after each, so tests do not see each other's login.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.*;
import static com.fenberel.android.darenbang.Screens.started;
import static com.fenberel.android.darenbang.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.helper.EventMessage;
import app.oaid.LoginConfig;
import app.util.HashUtils;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import com.zx.core.code.v2.activity.ResultActivity;
import com.zx.core.code.v2.activity.SecurityTest;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * Logging in: with account and password (from the phone login's other-ways sheet), with the carrier's one-key page
 * (from the app's start; the test gives the device its number and taps the page), and a banned account's appeal.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Before
  public void mainThread() {
    // Granted to the application before every test, so code asking for READ_PHONE_STATE finds it
    // held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
  }

  @After
  public void logOut() {
    // Clears every static the tests set: the signed-in user, the one-key flag and the device
    // number.
    App.userInfo = null;
    LoginConfig.oneKeyLogin = false;
    e.e.b.h.o_2.deviceNumber = null;
  }

  /** The view under root showing text. */
  private static View byText(View root, String text) {
    // Depth-first with children in order; the first view whose full text equals text wins.
    if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = byText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    // null when nothing under root shows the text.
    return null;
  }

  @Test
  public void passwordLoginFromTheOtherWaysSheetRefusesAWrongPassword() {
    JSONObject user = backend.server.state().user("10001");
    // The backend keeps the upper-cased hash of abc123, the form the app's login must match.
    backend.server.state().setPassword(user, HashUtils.hash("abc123").toUpperCase());
    PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    tap(byText(phone.getWindow().getDecorView(), "其他方式"));
    tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号密码登录"));
    LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class, started(LoginAccountActivity.class)).setup().get();

    tap(login.check_iv);
    login.etAccount.setText("13800000001");
    // abc124 differs from abc123 in its last character, so the backend refuses it and no user is
    // set.
    login.etPassword.setText("abc124");
    tap(login.findViewById(R.id.login_btn));
    // The refusal comes as a toast; Screens.toast gives "" while none is shown, so the wait goes
    // on until it appears.
    Screens.waitFor(() -> Screens.toast().contains("账号或密码错误") ? true : null);
    assertNull(App.userInfo);

    login.etPassword.setText("abc123");
    // tap moved the clock a second earlier, so the click guard lets this second login tap through.
    tap(login.findViewById(R.id.login_btn));
    Screens.waitFor(() -> App.userInfo);
    assertEquals("10001", App.userInfo.getId());
    // started throws AssertionError unless MainActivity was started after login.
    started(MainActivity.class);
    assertTrue(login.isFinishing());
  }

  @Test
  public void oneKeyLoginFromTheStartThroughTheCarrierPageToTheMainScreen() {
    // The number the one-key flow reports; the signed-in user's phone must equal it later.
    e.e.b.h.o_2.deviceNumber = "13900000021";
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Robolectric.buildActivity(StartActivity.class, launch).setup();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    ShadowDialog.getLatestDialog().findViewById(R.id.pass_btn).performClick();
    // waitFor keeps looping while the flag is false and returns once one-key login is ready.
    Screens.waitFor(() -> LoginConfig.oneKeyLogin);
    // Two simulated seconds let the start screen go on to start MainActivity.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();

    // A guarded action while logged out: the mine tab's name row opens the carrier's page.
    EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
    tap(Screens.waitFor(() -> main.findViewById(R.id.name_tv)));
    // Its answer reaches the app as a started ResultActivity whose loginResult extra holds a
    // token.
    e.e.b.h.o_2.a().login();
    ShadowLooper.idleMainLooper();
    Intent result = started(ResultActivity.class);
    assertTrue(result.getStringExtra("loginResult").contains("token"));

    // Building ResultActivity hands that answer to the app, which logs in and leaves a backend
    // user with this phone.
    Robolectric.buildActivity(ResultActivity.class, result).setup();
    Screens.waitFor(() -> App.userInfo);
    assertEquals("13900000021", App.userInfo.getPhone());
    assertNotNull(backend.server.state().userByPhone("13900000021"));
    started(MainActivity.class);
    // The token was used up: the same page answer logs in no second time.
    ResultActivity again = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
    // The method reference gives false until the second screen finishes, so waitFor waits for it
    // to close.
    Screens.waitFor(again::isFinishing);
  }

  @Test
  public void theCarrierPagesOtherPhoneLinkOpensPhoneLogin() {
    e.e.b.h.o_2.deviceNumber = "13900000022";
    // The activity is built but not set up; it only serves as the context for initSdk.
    StartActivity.initSdk(Robolectric.buildActivity(StartActivity.class).get());
    Screens.waitFor(() -> LoginConfig.oneKeyLogin);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Nobody is signed in, so checkLogin gives false; the next call stands for a tap on the
    // carrier page's first custom view.
    assertFalse(app.util.AppHelper.checkLogin(main));
    e.e.b.h.o_2.a().clickCustomView(0);
    started(PhoneLoginActivity.class);
  }

  @Test
  public void aBannedAccountIsRefusedAndAppeals() {
    // The ban reason 刷单 is what the refusal dialog must show.
    backend.server.state().ban("10002", "刷单");
    PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    backend.phoneLogIn(phone, "13800000002");

    // Returns the dialog only once it is showing and its texts, joined by the list's toString,
    // contain the reason; otherwise null keeps waiting.
    Dialog refused = Screens.waitFor(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      return d != null && d.isShowing() && Screens.texts(d.getWindow().getDecorView()).toString().contains("刷单") ? d : null;
    });
    assertNull(App.userInfo);
    tap(refused.findViewById(R.id.dlg_confirm_tv));
    Dialog appeal = ShadowDialog.getLatestDialog();
    appeal.<EditText>findViewById(R.id.text_et).setText("误封，请核实");
    appeal.<EditText>findViewById(R.id.phone_et).setText("13800000002");
    tap(appeal.findViewById(R.id.submit));
    // Gives null while no appeal is stored, true once one is.
    Screens.waitFor(() -> backend.server.state().appeals().isEmpty() ? null : true);
    assertEquals("误封，请核实", backend.server.state().appeals().get(0).getString("appealReason"));
    // The closing dialog's texts must mention 72小时.
    Screens.waitFor(() -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("72小时") ? true : null);
  }

  @Test
  public void theResultScreenWithoutAReadableCarrierAnswerClosesWithAToast() {
    Intent missing = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
    // A copy of the bare intent plus a loginResult that is not JSON.
    Intent unreadable = new Intent(missing).putExtra("loginResult", "not json");
    for (Intent intent : new Intent[] {missing, unreadable}) {
      ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
      // Both screens finish during setup with the same toast; each pass builds a new screen, so
      // the latest toast is its own.
      assertTrue(screen.isFinishing());
      assertEquals("登录失败！请更换登录方式后重试！", ShadowToast.getTextOfLatestToast());
    }
    // Neither answer signs anyone in.
    assertNull(App.userInfo);
  }
}
