/*
 * Checks two AppHelper rules. subscribeOnMain must hand a successful reply to onSuccess2 on the
 * main looper's thread, which the test shows by idling that looper until the data arrives.
 * checkLogin with no user must return false and show a toast. With one-key login off it also
 * starts PhoneLoginActivity; with it on and a plain Application context, no activity is started.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.oaid.LoginConfig;
import base.http.HttpResult;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.activity.PhoneLoginActivity;
import io.reactivex.Observable;
import java.util.concurrent.atomic.AtomicReference;
import net.rentarex.HttpObserver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Rules of AppHelper that every job rests on: replies reach the screen on the main thread; the login check. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperRulesTest {
  @After
  public void reset() {
    // oneKeyLogin is static, so it is reset after each test to keep the second case from leaking
    // into other tests.
    LoginConfig.oneKeyLogin = false;
  }

  @Test
  public void subscribeOnMainDeliversTheDataOnTheMainThread() {
    HttpResult<String> reply = new HttpResult<>();
    reply.setCode(200);
    reply.setData("ok");
    AtomicReference<Thread> thread = new AtomicReference<>();
    AtomicReference<String> data = new AtomicReference<>();
    AppHelper.subscribeOnMain(Observable.just(reply), new HttpObserver<String>() {
      @Override public void onSuccess2(String o) {
        thread.set(Thread.currentThread());
        data.set(o);
      }

      @Override public void onFailure(int code, String errorMsg) {}
    });
    // The reply may be produced off the main thread and then posted to it, so the main looper is
    // idled repeatedly for up to 5 s until the data arrives.
    long end = System.currentTimeMillis() + 5000;
    while (data.get() == null && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
    }
    assertEquals("ok", data.get());
    // Same looper thread, not just any thread: the callback must run where views can be touched.
    assertSame(Looper.getMainLooper().getThread(), thread.get());
  }

  @Test
  public void checkLoginWithoutUserAsksToLogIn() {
    Application app = RuntimeEnvironment.getApplication();
    // No signed-in user is the condition under which checkLogin must refuse.
    App.userInfo = null;
    assertFalse(AppHelper.checkLogin(app));
    assertEquals("请先登录哦", ShadowToast.getTextOfLatestToast());
    assertEquals(PhoneLoginActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    // With one-key login on and a context that is not an Activity, only the toast appears.
    LoginConfig.oneKeyLogin = true;
    // With an Application context and one-key login on, no activity is started here, but the toast
    // still appears. That is why the total count reaches at least 2.
    assertFalse(AppHelper.checkLogin(app));
    assertNull(shadowOf(app).getNextStartedActivity());
    assertTrue(ShadowToast.shownToastCount() >= 2);
  }
}
