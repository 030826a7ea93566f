/*
 * Runs the two real-name flows that need a face check on the fake backend, with a liveness engine
 * that fails unless setNextResult(true) was called first. Both turn on a seeded system config
 * first, then log a user in, open the entry screen, fill the name and ID number, and tap confirm.
 * Each tap advances the shadow clock and idles the main looper, so its effects are done before the
 * next check. Success is read from the backend's user record, which the flow changes in place.
 */
package com.zx.core.code.v2.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.res.ViewIds;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import com.jingmeng.sdk.android.alive.ui.api.AliveUiEngine;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.activity.SettingInfoActivity;
import java.time.Duration;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * The advanced real name (asked for when publishing) and changing the real name (account info), each after a face
 * check: the liveness stand-in fails it unless the test passes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * The backend's state object, shared by the tests to read and change the seeded data.
   */
  private BackendState state;

  @Before
  public void mainThread() {
    state = backend.server.state();
    // Granting these up front keeps permission prompts from stopping the face check.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  /**
   * Moves the shadow clock a second ahead before each click so taps are a second apart, then idles
   * the main looper so the click's posted work has run.
   */
  private static void tap(View view) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  /**
   * The seeded systemConfigs map is keyed by config type; the object returned is the seed itself,
   * so a put on it changes what the backend serves.
   */
  private static JSONObject config(BackendState state, String type) {
    return (JSONObject) ((Map<?, ?>) state.seeded("systemConfigs")).get(type);
  }

  /**
   * Skips other started screens until one of the given class; fails with that class named if none
   * is queued.
   */
  private static Intent started(Class<?> screen) {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    Intent next = app.getNextStartedActivity();
    while (next != null && !screen.getName().equals(next.getComponent().getClassName())) next = app.getNextStartedActivity();
    assertNotNull(screen.getSimpleName() + " started", next);
    return next;
  }

  /**
   * Views found by ViewIds rather than R.id, for the name and ID number fields.
   */
  private static void fill(Activity screen, String name, String idCard) {
    screen.<EditText>findViewById(ViewIds.et_name).setText(name);
    screen.<EditText>findViewById(ViewIds.et_idCard).setText(idCard);
  }

  @Test
  public void advancedRealNameAskedForWhenPublishing() {
    // With advancedAuthSwitch on, opening the publish screen asks for the advanced real name.
    config(state, "AuthRealNameSwitch").put("advancedAuthSwitch", 1);
    JSONObject user = backend.logIn("10002");
    Robolectric.buildActivity(PublishTypeActivity.class).setup();
    Dialog ask = Screens.waitFor(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      // Only a showing dialog with a confirm button counts, so other dialogs are ignored.
      return d != null && d.isShowing() && d.findViewById(R.id.confirm_tv) != null ? d : null;
    });
    tap(ask.findViewById(R.id.confirm_tv));
    V2SeniorRealNameActivity senior = Robolectric.buildActivity(V2SeniorRealNameActivity.class, started(V2SeniorRealNameActivity.class)).setup().get();
    fill(senior, "张三", "110101199003074514");

    // No result was set, so this try fails the face check and the backend record stays unchanged.
    tap(senior.findViewById(R.id.confirm_btn));
    Screens.waitFor(() -> Screens.toast().contains("活体检测未通过") ? true : null);
    assertFalse(user.getBooleanValue("advancedAuthRealName"));

    // Makes the next liveness check pass, so the second tap gets through.
    AliveUiEngine.getInstance().setNextResult(true);
    tap(senior.findViewById(R.id.confirm_btn));
    // Waits until the backend marks the user as advanced-verified.
    Screens.waitFor(() -> user.getBooleanValue("advancedAuthRealName") ? true : null);
    assertEquals("张三", user.getString("realName"));
    assertEquals("110101199003074514", user.getString("identityNum"));
    Screens.waitFor(() -> Screens.toast().contains("验证成功！") ? true : null);
  }

  @Test
  public void changeTheRealNameFromTheAccountInfo() {
    // This config lets the account info screen show the row for changing the real name.
    config(state, "UserInfoConfig").put("permitUpdateAuthReal", true);
    JSONObject user = backend.logIn("10001");
    // Gives user 10001 a current name and ID number, which the change below replaces.
    user.put("realName", "陈一");
    user.put("identityNum", "440304198506121230");
    SettingInfoActivity info = Robolectric.buildActivity(SettingInfoActivity.class).setup().get();
    // The real-name row shows once the config and user info have loaded.
    Screens.waitFor(() -> info.real_rl.getVisibility() == View.VISIBLE ? true : null);
    tap(info.findViewById(R.id.real_modify_tv));
    ShadowActivity.IntentForResult modify = shadowOf(info).getNextStartedActivityForResult();
    // The change screen is started for a result with request code 101.
    assertEquals(101, modify.requestCode);
    ModifyRealNameActivity screen = Robolectric.buildActivity(ModifyRealNameActivity.class, modify.intent).setup().get();
    fill(screen, "陈二", "110101199003074514");
    AliveUiEngine.getInstance().setNextResult(true);
    tap(screen.findViewById(R.id.confirm_btn));
    Screens.waitFor(screen::isFinishing);
    // The change screen finishes with RESULT_OK, and the backend user now carries the new name and
    // ID number.
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals("陈二", user.getString("realName"));
    assertEquals("110101199003074514", user.getString("identityNum"));
  }
}
