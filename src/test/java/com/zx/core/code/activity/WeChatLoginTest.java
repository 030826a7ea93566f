/*
 * Tests WeChat login on LoginActivity under Robolectric, against the in-process backend of
 * BackendRule. The test stands in for WeChat: weChatAnswers has the backend state issue a code for
 * an openid, then posts a successful SendAuth.Resp on the default EventBus. open() builds a fresh
 * login screen before each test, and logOut() clears the static App.userInfo so a login cannot
 * carry into the next test. The three tests cover a bound account, an unknown openid that must
 * bind a phone first, and a login tap with the agreement unticked.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import app.helper.EventMessage;
import com.fenberel.android.darenbang.*;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zx.core.code.v2.activity.V2LoginBindTelActivity;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * WeChat login (a mine-tab entry for logged-out users). The test answers for WeChat: it has the backend
 * issue a code for a WeChat account and posts it as WXEntryActivity would.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
  @Rule public final BackendRule backend = new BackendRule();
  private LoginActivity screen;

  @Before
  public void open() {
    // The permission is granted before the activity is built, so the screen's setup already finds
    // READ_PHONE_STATE held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  private static void click(Activity activity, int id) {
    // Moves the shadow clock a second so clicks are spaced apart, then idles the main looper so
    // work posted by the click has run before the caller asserts.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    activity.findViewById(id).performClick();
    ShadowLooper.idleMainLooper();
  }

  private void weChatAnswers(String openid) {
    SendAuth.Resp resp = new SendAuth.Resp();
    // An errCode of 0 is the WeChat SDK's success code, so the screen goes on to use resp.code.
    resp.errCode = 0;
    // The code comes from the backend state for this openid, so the login request the screen sends
    // with it resolves to that WeChat account.
    resp.code = backend.server.state().issueWeChatCode(openid);
    EventBus.getDefault().post(new EventMessage("USER_WX_RESULT", resp));
  }

  @Test
  public void boundWeChatAccountLogsIn() {
    // The agreement box is ticked first; untickedAgreementBlocksTheLogin shows that the login
    // button does nothing useful without it.
    click(screen, R.id.check_iv);
    click(screen, R.id.login_btn);
    weChatAnswers("wx-open-10001");
    Screens.waitFor(() -> App.userInfo);
    assertEquals("10001", App.userInfo.getId());
    assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void newWeChatAccountBindsAPhoneFirst() {
    // The login button is never pressed here; the posted answer alone drives the screen, and an
    // openid the backend has no user for leads to the bind screen.
    weChatAnswers("wx-open-new");
    Intent intent = Screens.waitFor(() -> shadowOf(screen).getNextStartedActivity());
    assertEquals("wx-open-new", intent.getStringExtra("openid"));
    // Nobody is logged in until a phone is bound.
    assertNull(App.userInfo);
    // The bind screen is built from the intent the login screen started, so it receives the openid
    // extra checked above.
    V2LoginBindTelActivity bind = Robolectric.buildActivity(V2LoginBindTelActivity.class, intent).setup().get();
    bind.<EditText>findViewById(R.id.et_tel).setText("13900000006");
    click(bind, R.id.getcode_tv);
    // The SMS code is read back from the backend state for the number just entered, as a user
    // would read it off the message.
    String code = Screens.waitFor(() -> backend.server.state().lastSmsCode("13900000006"));
    bind.<EditText>findViewById(R.id.et_code).setText(code);
    click(bind, R.id.confirm_tv);
    Screens.waitFor(() -> App.userInfo);
    assertEquals("13900000006", App.userInfo.getPhone());
    // After binding, the backend's user for the phone carries the WeChat openid.
    assertEquals("wx-open-new", backend.server.state().userByPhone("13900000006").getString("wxOpenId"));
  }

  @Test
  public void untickedAgreementBlocksTheLogin() {
    click(screen, R.id.login_btn);
    assertTrue(Screens.toast().contains("请详细阅读并同意"));
    assertFalse(screen.check_iv.isSelected());
  }
}
