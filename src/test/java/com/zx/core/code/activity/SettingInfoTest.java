/*
 * Opens the account-info screen for a given backend user through open(), then drives rows with
 * click() and reads shown values with text(). open() logs the user in, saves them as App.userInfo
 * and builds the activity. It then waits until the screen's own reload has replaced that saved
 * object. Edits are checked on the backend's live user record, which the backend updates in place,
 * and on the screen. One test also runs the phone-binding screen from the intent the info screen
 * started for a result.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import app.entity.UserAccount;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * Account info (a mine-tab entry, and the own avatar on the profile page): nickname, phone, inviter row, masks, one
 * account reload per opening.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingInfoTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void logOut() {
    App.userInfo = null;
  }

  private SettingInfoActivity open(JSONObject user) {
    backend.server.state().login(user);
    App.saveUserInfo(user.toJavaObject(UserAccount.class));
    // The saved object is kept so the wait below can tell the reload's new copy from it by
    // identity alone.
    UserAccount stored = App.userInfo;
    SettingInfoActivity screen = Robolectric.buildActivity(SettingInfoActivity.class).setup().get();
    // The screen's own account reload has come back (it keeps a new copy of the user).
    Screens.waitFor(() -> App.userInfo != stored ? screen.loadingDialog5 : null);
    return screen;
  }

  private static void click(Activity screen, int id) {
    // A second of shadow time before each click lets any elapsed-time check between clicks pass;
    // idling afterwards runs what the click posted.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    screen.findViewById(id).performClick();
    ShadowLooper.idleMainLooper();
  }

  private static String text(Activity screen, int id) {
    return screen.<TextView>findViewById(id).getText().toString();
  }

  @Test
  public void changeNicknameReachesTheBackend() {
    JSONObject user = backend.server.state().user("10001");
    SettingInfoActivity screen = open(user);
    click(screen, R.id.nickname_tv);
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.<EditText>findViewById(R.id.nickname_et).setText("陈二");
    dialog.findViewById(R.id.dlg_confirm_tv).performClick();
    ShadowLooper.idleMainLooper();
    // The backend record changes first; the row text updates only once the reply is handled, so
    // both are polled.
    Screens.waitFor(() -> "陈二".equals(user.getString("nickName")) ? true : null);
    Screens.waitFor(() -> "陈二".equals(text(screen, R.id.nickname_tv)) ? true : null);
    assertEquals("陈二", App.userInfo.getNickName());
  }

  @Test
  public void bindPhoneWhenTheAccountHasNone() {
    JSONObject user = backend.server.state().registerUser("13900000003");
    // Without a phone the row shows 未绑定, and tapping it starts phone binding for a result.
    user.remove("phone");
    SettingInfoActivity screen = open(user);
    assertEquals("未绑定", text(screen, R.id.si_phone_tv));
    click(screen, R.id.rlPhone);
    // The binding screen is built from the exact intent the info screen sent, so it gets the same
    // extras.
    Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
    BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    bind.et_tel.setText("13900000004");
    click(bind, R.id.getcode_tv);
    // The backend keeps the last SMS code per number, and the test reads that code directly.
    String code = Screens.waitFor(() -> backend.server.state().lastSmsCode("13900000004"));
    // The countdown label appears only after the send request has come back, so the code is
    // entered after that.
    Screens.waitFor(() -> bind.getcode_tv.getText().toString().endsWith("s后重新获取") ? true : null);
    bind.et_code.setText(code);
    click(bind, R.id.bp_confirm_tv);
    Screens.waitFor(() -> "13900000004".equals(user.getString("phone")) ? true : null);
    Screens.waitFor(bind::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
  }

  @Test
  public void openingTheScreenReloadsTheAccountOnce() throws InterruptedException {
    open(backend.server.state().user("10001"));
    // Each reply of the reload is stored as a new copy of the user: count the copies while the screen idles.
    java.util.Set<UserAccount> copies = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    // A real two-second window with 20 ms sleeps gives replies from background threads time to
    // land; the identity set counts distinct objects, not equal ones.
    for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
      ShadowLooper.idleMainLooper();
      copies.add(App.userInfo);
    }
    // One object means only the reload open() already waited for; any further reload would add
    // another copy.
    assertEquals(1, copies.size());
  }

  @Test
  public void newAccountOpensMyInviter() {
    // A newly registered account shows 未绑定 and opens the inviter screen; seeded account 10001
    // shows 已过期 with the row disabled.
    SettingInfoActivity fresh = open(backend.server.state().registerUser("13900000005"));
    assertEquals("未绑定", text(fresh, R.id.myInviterTv));
    click(fresh, R.id.myInviter);
    assertEquals(MyInviterActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void oldAccountsInviterRowIsExpired() {
    SettingInfoActivity old = open(backend.server.state().user("10001"));
    assertEquals("已过期", text(old, R.id.myInviterTv));
    assertFalse(old.findViewById(R.id.myInviter).isEnabled());
  }

  @Test
  public void phoneNameAndIdAreMasked() {
    JSONObject user = backend.server.state().user("10001");
    user.put("phone", "13812345678");
    user.put("realName", "张三");
    user.put("identityNum", "110101199003074512");
    SettingInfoActivity screen = open(user);
    // The phone keeps its first 3 and last 4 digits, the name its first character, and the
    // 18-character ID its first 14 characters followed by four asterisks.
    assertEquals("138****5678", text(screen, R.id.si_phone_tv));
    assertEquals("张*", text(screen, R.id.name_tv));
    assertEquals("11010119900307****", text(screen, R.id.idCard_tv));
  }
}
