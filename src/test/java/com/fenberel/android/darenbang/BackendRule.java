package com.fenberel.android.darenbang;

import app.helper.ViewUtils;
import backend.BackendServer;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowBuild;

/**
 * Starts the backend stand-in on 127.0.0.1 (the same port for every test) and points the app's server host and OSS endpoint settings and the JVM's
 * http proxy (for the image hosts the code names) at it; names the main thread "main", as Android does.
 */
public class BackendRule extends ExternalResource {
  /** Each test's stand-in listens at the JVM's one port, so services and subscribers that earlier tests left behind reach it. */
  private static int port;

  public BackendServer server;

  @Override
  protected void before() throws Throwable {
    // The simulated device is an x86 one, on which the app skips the OAID SDK's native library.
    ShadowBuild.setSupportedAbis(new String[] {"x86"});
    server = new BackendServer();
    String url = server.start(port);
    port = Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1"));
    ViewUtils.setServerHost(url);
    ViewUtils.setOssEndpoint(url.substring(0, url.length() - 1));
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(port));
    Thread.currentThread().setName("main");
    // A fresh default EventBus: screens that earlier tests left open no longer receive this test's events.
    java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    bus.set(null, null);
    // Nor do they count as open screens of this test (MainActivity reopens the last task unless its detail is open).
    app.util.ActivityNavigator.activities.clear();
  }

  /** Signs the seeded user id in, at the stand-in and in the app (as its login stores it); gives the user's row. */
  public com.alibaba.fastjson.JSONObject logIn(String id) {
    com.alibaba.fastjson.JSONObject user = server.state().user(id);
    server.state().login(user);
    App.saveUserInfo(user.toJavaObject(app.entity.UserAccount.class));
    return user;
  }

  /** Fills the phone login screen for phone as a user would (image code, SMS code, terms) and taps login. */
  public void phoneLogIn(com.zx.core.code.activity.PhoneLoginActivity login, String phone) {
    String captcha = Screens.waitFor(() -> login.imgCaptchaUid == null ? null : server.state().captcha(login.imgCaptchaUid));
    login.et_tel.setText(phone);
    login.input_verify_et.setText(captcha);
    Screens.tap(login.getcode_tv);
    login.et_code.setText(Screens.waitFor(() -> server.state().lastSmsCode(phone)));
    Screens.tap(login.check_iv);
    Screens.tap(login.findViewById(R.id.login_btn));
  }

  @Override
  protected void after() {
    // Repeating timers that this test's screens started (a label's blink every 3 s) stop with it, so that none posts
    // a frame into the next test's start.
    io.reactivex.schedulers.Schedulers.computation().shutdown();
    io.reactivex.schedulers.Schedulers.computation().start();
    // Signed out of IM, as the app's sign-out does: the next test's app signs in itself.
    com.tencent.qcloud.tim.uikit.TUIKit.logout(new app.oaid.im.ImLogoutCallback(app.oaid.im.ImManager.getInstance()));
    server.stop();
    System.clearProperty("http.proxyHost");
    System.clearProperty("http.proxyPort");
  }
}
