/*
 * Robolectric tests run against a BackendRule backend. start() signs a seeded user into the
 * backend state, copies the same JSON into App.userInfo and then builds MainActivity, so the
 * screen and the backend agree on who is signed in. The tests advance the main looper inside
 * Screens.waitFor polls until a dialog, a stored config or a backend field appears, and they read
 * started activities from the application shadow. logOut() clears App.userInfo and the offered
 * install data after each test, since both are static and would otherwise carry over to later
 * tests in the same JVM.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import app.entity.UserAccount;
import app.helper.EventMessage;
import app.model.VipConfig;
import app.util.AppConfig;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.Screens;
import com.xinstall.XInstall;
import com.zx.core.code.v2.activity.WxBindActivity;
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
 * After the main screen opens: the update check offers the backend's newer version and the user's VIP config is
 * kept; after a login, an account without WeChat is asked to bind it, and the inviter of the install is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class MainAfterStartTest {
  /**
   * Gives each test a backend whose state() holds the seeded users and settings that the tests
   * change and read back.
   */
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void logOut() {
    App.userInfo = null;
    XInstall.offerInstallParam(null);
  }

  /**
   * Both the backend login and App.userInfo are set before setup() runs the activity's lifecycle,
   * so the screen starts already signed in as userId.
   */
  private MainActivity start(String userId) {
    JSONObject user = backend.server.state().user(userId);
    backend.server.state().login(user);
    App.userInfo = user.toJavaObject(UserAccount.class);
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test
  public void offersTheNewVersionAndKeepsTheVipConfig() {
    ((JSONObject) backend.server.state().seeded("appVersion")).put("version", "9.9.9");
    // With any cached vipConfig removed, a non-null read later proves this start fetched and
    // stored it again.
    AppConfig.getInstance().extras.remove("vipConfig");
    start("10001");
    // waitFor keeps calling the lambda until it returns non-null, and each call advances the main
    // looper by 100 ms so delayed posts and callbacks get to run.
    Screens.waitFor(() -> {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        // The text must carry the 9.9.9 written into the seeded appVersion, so a dialog offering
        // any other version does not match.
        if (Screens.texts(d.getWindow().getDecorView()).contains("发现新版本 9.9.9")) return d;
      }
      return null;
    });
    VipConfig vip = Screens.waitFor(() -> {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      return (VipConfig) AppConfig.getInstance().extras.get("vipConfig");
    });
    assertEquals(1, vip.getVipLevel());
  }

  @Test
  public void loginWithoutWeChatOpensBindingAndInviterIsBound() {
    start("10002");
    // LOGIN_SUCCESS on the default EventBus stands for a finished login by user 10002, whose
    // account has no WeChat bound.
    EventBus.getDefault().post(new EventMessage("LOGIN_SUCCESS", null));
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Started intents queue in order, so the loop drains intents for other screens until it
    // reaches the one for WxBindActivity.
    while (next != null && !WxBindActivity.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertEquals(WxBindActivity.class.getName(), next.getComponent().getClassName());

    // Starting as 10001 replaces both the backend login and App.userInfo, and then the inviter
    // code 10002 is offered as install data.
    start("10001");
    com.xinstall.model.XAppData install = new com.xinstall.model.XAppData();
    install.setUo("{\"inviteCode\":\"10002\"}");
    XInstall.offerInstallParam(install);
    EventBus.getDefault().post(new EventMessage("REQUEST_BIND_INVITE_CODE", null));
    // Polls until the backend's user 10001 has a parentId, meaning the bind request has reached
    // it.
    Screens.waitFor(() -> backend.server.state().user("10001").get("parentId"));
    assertEquals(10002, backend.server.state().user("10001").getIntValue("parentId"));
  }
}
