/*
 * Tests the WeChat binding flows against the backend. A user logs in, MainActivity reacts to a
 * LOGIN_SUCCESS event by starting WxBindActivity, and the test then posts a USER_WX_RESULT event
 * carrying a SendAuth response whose code the backend issued for a chosen openid. The backend's
 * answer decides what the screen shows: a direct bind, a dialog that sends the user to tasks, an
 * offer to take over the WeChat, or a refusal. Results are checked in BackendState, in shown
 * dialogs and in toasts, with polling wherever the work finishes later.
 */
package com.zx.core.code.v2.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import app.helper.EventMessage;
import app.res.ViewIds;
import backend.BackendState;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.*;
import com.jingmeng.sdk.android.alive.ui.api.AliveUiEngine;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.SettingInfoActivity;
import java.time.Duration;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * Binding WeChat after a phone login, taking over a WeChat another account holds (the statuses and todos the
 * screen reads), and changing WeChat from the account info. The test answers for WeChat as WXEntryActivity would,
 * with a code the backend issued for a WeChat account, and passes the face check where the job needs it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindJobsTest {
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * Taken from the rule's server before each test so that the helpers and tests share one
   * BackendState.
   */
  private BackendState state;

  @Before
  public void mainThread() {
    state = backend.server.state();
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  private static void tap(Activity activity, int id) {
    tap(activity.findViewById(id));
  }

  private static void tap(android.view.View view) {
    // Advancing the clock a second before each tap keeps taps apart in app time; idling afterwards
    // runs what the click posted.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  private void weChatAnswers(String openid) {
    SendAuth.Resp resp = new SendAuth.Resp();
    // errCode 0 marks the authorisation as granted, and the code comes from the backend, which
    // maps it to openid.
    resp.errCode = 0;
    resp.code = state.issueWeChatCode(openid);
    EventBus.getDefault().post(new EventMessage("USER_WX_RESULT", resp));
  }

  private static boolean toasted(String text) {
    // Plain toasts are matched through ShadowToast, and toasts with a custom view by the texts in
    // their view tree.
    if (ShadowToast.showedToast(text)) return true;
    for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
      if (toast.getView() != null && Screens.texts(toast.getView()).contains(text)) return true;
    }
    return false;
  }

  private static Intent started(Class<?> screen) {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    Intent next = app.getNextStartedActivity();
    while (next != null && !screen.getName().equals(next.getComponent().getClassName())) next = app.getNextStartedActivity();
    assertNotNull(screen.getSimpleName() + " started", next);
    return next;
  }

  /** The user is logged in and MainActivity, told of the login, opens the WeChat binding. */
  private WxBindActivity loginThenBind(String userId) {
    backend.logIn(userId);
    Robolectric.buildActivity(MainActivity.class).setup();
    // Posting the login event makes MainActivity start WxBindActivity, which started() then picks
    // from the queue.
    EventBus.getDefault().post(new EventMessage("LOGIN_SUCCESS", 2));
    return Robolectric.buildActivity(WxBindActivity.class, started(WxBindActivity.class)).setup().get();
  }

  private static Dialog dialogShowing(String text) {
    // Searched among all shown dialogs: the main screen's pop-up notices may open after it.
    return Screens.waitFor(() -> {
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        // Only dialogs still showing count, so a dismissed dialog with the same text is not
        // matched.
        if (d.isShowing() && Screens.texts(d.getWindow().getDecorView()).toString().contains(text)) return d;
      }
      return null;
    });
  }

  @Test
  public void bindWeChatAfterAPhoneLogin() {
    WxBindActivity bind = loginThenBind("10002");
    tap(bind, ViewIds.login_wx_ll);
    weChatAnswers("wx-open-a12");
    Screens.waitFor(bind::isFinishing);
    // The openid lands on the user's server record.
    assertEquals("wx-open-a12", state.user("10002").getString("wxOpenId"));
    assertTrue(toasted("绑定成功！"));
  }

  @Test
  public void aWeChatAnotherAccountHoldsIsTakenOverOnceTasksEarnedMoreThanOneYuan() {
    WxBindActivity bind = loginThenBind("10002");
    // No sign-ups yet: the user is sent to do tasks.
    weChatAnswers("wx-open-10001");
    // With no claims, fetchBalanceNum is 5 − 0 = 5, the count the dialog shows; its button leads
    // back to MainActivity.
    tap(dialogShowing("（目前还剩5次）").findViewById(ViewIds.submit_tv));
    started(MainActivity.class);

    // Task 3 (2 yuan) passed: the WeChat may move over, after a face check.
    JSONObject claim = state.claimTask("10002", 3);
    // Passing the claim gives 2 yuan of passed money, and 2 > 1, so the backend answers
    // CONTINUE_BINDING and keeps this openid pending for 10002.
    state.setOrderState(claim.getIntValue("id"), BackendState.ORDER_PASS, null);
    weChatAnswers("wx-open-10001");
    tap(dialogShowing("继续绑定此微信").findViewById(ViewIds.submit_tv));
    // The continue button starts the change screen for a result with request code 9000.
    ShadowActivity.IntentForResult change = shadowOf(bind).getNextStartedActivityForResult();
    assertEquals(9000, change.requestCode);
    V2ChangeWxBindActivity screen = Robolectric.buildActivity(V2ChangeWxBindActivity.class, change.intent).setup().get();
    screen.<EditText>findViewById(ViewIds.et_name).setText("王五");
    screen.<EditText>findViewById(ViewIds.et_idCard).setText("110101199003074514");
    // The face-check engine is set to pass before confirm is tapped.
    AliveUiEngine.getInstance().setNextResult(true);
    tap(screen, R.id.confirm_btn);
    Screens.waitFor(screen::isFinishing);
    assertEquals("wx-open-10001", state.user("10002").getString("wxOpenId"));
    // The former holder keeps an empty string in wxOpenId rather than losing the key.
    assertEquals("", state.user("10001").getString("wxOpenId"));
  }

  @Test
  public void aWeChatAnotherAccountHoldsIsRefusedOnceTheSignUpsAreUsedUp() {
    WxBindActivity bind = loginThenBind("10002");
    // Each loop adds a copy of task 1 without its id, so addTask stores a new task, and claims it;
    // five claims give max(0, 5 − 5) = 0 left, and with no passed money the answer is PROHIBIT.
    for (int i = 0; i < 5; i++) {
      JSONObject copy = (JSONObject) state.task(1).clone();
      copy.remove("id");
      state.claimTask("10002", state.addTask(copy, null));
    }
    weChatAnswers("wx-open-10001");
    Dialog refused = dialogShowing("报名机会已用完");
    // The refusal dialog hides its submit button, and nothing is bound.
    assertEquals(android.view.View.GONE, refused.findViewById(ViewIds.submit_tv).getVisibility());
    assertEquals("", state.user("10002").getString("wxOpenId"));
  }

  @Test
  public void changeWeChatFromTheAccountInfo() {
    ((JSONObject) ((Map<?, ?>) state.seeded("systemConfigs")).get("UserInfoConfig")).put("permitUpdateWeChat", true);
    JSONObject user = backend.logIn("10001");
    SettingInfoActivity info = Robolectric.buildActivity(SettingInfoActivity.class).setup().get();
    // Waits until the change row is visible and loadingDialog5 exists before tapping.
    Screens.waitFor(() -> info.wx_change_tv.getVisibility() == android.view.View.VISIBLE && info.loadingDialog5 != null ? true : null);
    tap(info, R.id.wx_change_tv);
    // Confirms the dialog that the change row opens.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv));
    weChatAnswers("wx-open-10001-new");
    // The user record returned by logIn is polled until the route has written the new openid.
    Screens.waitFor(() -> "wx-open-10001-new".equals(user.getString("wxOpenId")) ? true : null);
    Screens.waitFor(() -> toasted("绑定成功！") ? true : null);
  }
}
