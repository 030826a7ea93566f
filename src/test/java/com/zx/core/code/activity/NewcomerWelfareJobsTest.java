package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.entity.UserAccount;
import app.helper.SharePopupClickListener;
import app.helper.SharePresenter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.v2.activity.SubjectActivityV2;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Newcomer welfare (a mine-tab entry, started with a plain intent): a completed task's red pack is claimed and a
 * hall task's "去完成" opens the main screen with the hall events. The screens the list opens (plain intents, as it
 * starts them): the make-money strategy pays its red pack only after 20 s of browsing, the quiz pays after the last
 * right answer, and the share popup's copy-link reports a share that completes the share task.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewcomerWelfareJobsTest {
  @Rule public final BackendRule backend = new BackendRule();
  private JSONObject user;

  @Before
  public void logIn() throws Exception {
    enableButterKnifeClicks();
    // The app's toasts show only on the thread named "main", as Android names its main thread.
    user = backend.server.state().user("10002");
    backend.server.state().login(user);
    App.userInfo = JSON.parseObject(user.toJSONString(), UserAccount.class);
    SharePresenter.instance = null;
  }

  @After
  public void logOut() throws Exception {
    // Leaves ButterKnife clicks on for the next test.
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    App.userInfo = null;
  }

  /** ButterKnife drops clicks until the main looper runs its re-enable post; one left from an earlier test never runs. */
  static void enableButterKnifeClicks() throws Exception {
    java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
  }

  private String status(int type) {
    for (JSONObject task : backend.server.state().freshUserTasks("10002")) {
      if (task.getIntValue("type") == type) return task.getString("status");
    }
    return null;
  }

  /** Collects the events the screen posts. */
  public static class Events {
    final java.util.List<String> types = new java.util.ArrayList<>();

    @org.greenrobot.eventbus.Subscribe
    public void on(app.helper.EventMessage message) {
      types.add(message.type + "=" + message.data);
    }
  }

  @Test
  @org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
  public void welfareClaimsARedPackAndSendsHallTasksToTheHall() {
    backend.server.state().setFreshUserTaskStatus("10002", 6, "COMPLETE");
    NewcomerWelfareActivity screen = Robolectric.buildActivity(NewcomerWelfareActivity.class).setup().get();
    Screens.waitFor(() -> Screens.texts(screen.recyclerView).contains("领红包"));
    Screens.show(screen, "share-newcomer-welfare");
    // Rows follow the seed: 1 strategy, 5 quiz, 2 share, 3 low-price task, 6 high-price task, 4 withdrawal.
    screen.recyclerView.getChildAt(4).findViewById(R.id.getRedPack).performClick();
    Screens.waitFor(() -> "RECEIVED".equals(status(6)) && Screens.texts(screen.recyclerView).contains("已领取"));
    assertEquals("1.00", user.getString("earnMoney"));

    Events events = new Events();
    org.greenrobot.eventbus.EventBus.getDefault().register(events);
    try {
      screen.recyclerView.getChildAt(3).findViewById(R.id.getRedPack).performClick();
    } finally {
      org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
    }
    assertEquals(MainActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    assertTrue(events.types.toString(), events.types.containsAll(Arrays.asList("REQUEST_MAIN_SWITCH_FRAGMENT=1", "REQUEST_HALL_SWITCH_LOW=null")));
  }

  @Test
  public void strategyRedPackAfterTwentySeconds() {
    Activity screen = Robolectric.buildActivity(MakeMoneyStrategyActivity.class).setup().get();
    View button = screen.findViewById(R.id.request_open_btn);
    button.performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(Screens.toast().contains("浏览20s攻略就能领红包哦~~"));
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertEquals("（15秒后可领取）", ((TextView) screen.findViewById(R.id.down_count_time_tv)).getText().toString());
    Screens.show(screen, "share-make-money");

    ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
    button.performClick();
    Screens.waitFor(() -> screen.isFinishing());
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
    assertEquals("RECEIVED", status(1));
    assertEquals("0.30", user.getString("earnMoney"));
  }

  @Test
  public void strategyStateOneHidesTheButton() {
    Intent intent = new Intent().putExtra("state", 1);
    Activity screen = Robolectric.buildActivity(MakeMoneyStrategyActivity.class, intent).setup().get();
    assertEquals(View.GONE, screen.findViewById(R.id.request_open_btn).getVisibility());
  }

  @Test
  public void quizPaysAfterTheLastRightAnswer() {
    Activity screen = Robolectric.buildActivity(SubjectActivityV2.class).setup().get();
    TextView problem = screen.findViewById(R.id.problem_tv);
    Screens.waitFor(() -> problem.getText().length() > 0);
    // Option taps closer than 500 ms apart are dropped.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    // A wrong answer shows the right option and stays on the question.
    screen.findViewById(R.id.subject_two_tv).performClick();
    TextView answer = screen.findViewById(R.id.answer_tv);
    assertEquals("正确答案：A", answer.getText().toString());
    assertEquals(View.VISIBLE, answer.getVisibility());
    Screens.show(screen, "share-quiz");

    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    screen.findViewById(R.id.subject_one_tv).performClick();
    assertEquals("提交的截图可以使用别人的吗？", problem.getText().toString());
    assertEquals(View.GONE, answer.getVisibility());
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    screen.findViewById(R.id.subject_two_tv).performClick();
    Screens.waitFor(() -> screen.isFinishing());
    assertEquals("RECEIVED", status(5));
  }

  @Test
  public void copyLinkReportsAShareAndLeavesThePopupOpen() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View close = new View(activity), one = new View(activity), two = new View(activity), three = new View(activity), copy = new View(activity);
    PopupWindow popup = new PopupWindow(new View(activity));
    popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
    new SharePopupClickListener(close, popup, two, activity, 0, one, three, copy).onClick(copy);
    ShadowLooper.idleMainLooper();
    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("↓↓↓\nhttp://download.example:8888/10002"));
    assertTrue(Screens.toast().contains("链接已复制到剪切板，快去分享给小伙伴吧~~"));
    Screens.waitFor(() -> "COMPLETE".equals(status(2)));
    assertEquals(Arrays.asList(4), backend.server.state().sharesOf("10002"));
    assertTrue(popup.isShowing());
  }
}
