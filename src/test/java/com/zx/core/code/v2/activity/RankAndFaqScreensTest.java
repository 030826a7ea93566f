/*
 * Covers two screens. Last issue's ranking opens on the tab that the type extra picks and is
 * polled until a seeded amount shows; its rules button must start the rule screen that matches the
 * current tab. The publisher FAQ is reached through the real detail flow: user 10002 signs in,
 * claims task 1, opens the detail and taps the contact button. The FAQ's chat button must then
 * start the chat with publisher 10001, carrying a task link, and finish the FAQ.
 */
package com.zx.core.code.v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import androidx.viewpager.widget.ViewPager;
import static org.robolectric.Shadows.shadowOf;

import app.util.AppHelper;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zx.core.code.activity.ChatActivity;
import com.zx.core.code.v2.activity.rule.V2RulePromotionRewardActivity;
import com.zx.core.code.v2.activity.rule.V2RuleUserRewardActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Screens the mine tab starts with a plain intent: last issue's rankings (the "type" extra picks the tab, the rules
 * button follows the tab); the publisher's FAQ, opened by a signed-up task's 联系悬赏主, whose chat button opens the
 * chat with the task's publisher, the task card sent in it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankAndFaqScreensTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Test
  public void lastIssueRankingOfTheChosenType() {
    // Type 2 maps to the pager's page 1, as the next assertion checks.
    Intent intent = new Intent().putExtra("type", 2);
    Activity screen = Robolectric.buildActivity(LastIssueRankActivity.class, intent).setup().get();
    ViewPager pager = screen.findViewById(R.id.viewpager);
    assertEquals(1, pager.getCurrentItem());
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.getWindow().getDecorView());
      // 120.50 is a seeded ranking amount, so its presence shows the ranking has loaded.
      return texts.contains("120.50") ? texts : null;
    });
    Screens.show(screen, "share-last-issue-rank");
    assertTrue(shown.toString(), shown.contains("上期：11月01日-11月30日"));

    screen.findViewById(R.id.title_right_tv).performClick();
    // On page 1 the rules button opens the user reward rules.
    assertEquals(V2RuleUserRewardActivity.class.getName(), org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    // Moves to page 0 with no animation so the tab changes at once.
    pager.setCurrentItem(0, false);
    // Runs 600 ms of main-thread work after the switch so the screen has caught up with the new
    // page before the tap.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    screen.findViewById(R.id.title_right_tv).performClick();
    // On page 0 the rules button opens the promotion reward rules instead.
    assertEquals(V2RulePromotionRewardActivity.class.getName(), org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void contactingThePublisherShowsItsFaqThenChats() {
    backend.logIn("10002");
    Robolectric.buildActivity(com.zx.core.code.activity.MainActivity.class).setup(); // signs the account in to IM
    // The signed-up claim is what gives the detail screen status 1, awaited below.
    backend.server.state().claimTask("10002", 1);
    // A bare activity only serves as the context that starts the detail screen.
    Activity list = Robolectric.buildActivity(Activity.class).setup().get();
    AppHelper.openTaskDetailWithCache(list, 1, null);
    TaskDetailsActivity detail = Robolectric.buildActivity(TaskDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    Screens.waitFor(() -> Integer.valueOf(1).equals(detail.status));
    // Runs remaining main-thread work so the detail screen shows its status-1 buttons before the
    // tap.
    ShadowLooper.idleMainLooper();
    detail.findViewById(R.id.follow_tv).performClick(); // 联系悬赏主
    // Polls the start queue until the FAQ intent appears.
    Intent faq = Screens.waitFor(() -> shadowOf(detail).getNextStartedActivity());
    Activity screen = Robolectric.buildActivity(RewardGiverFAQActivity.class, faq).setup().get();
    ExpandableListView rows = screen.findViewById(R.id.listview);
    // The FAQ opens with its first question already expanded.
    assertTrue(rows.isGroupExpanded(0));
    List<String> texts = Screens.texts(screen.getWindow().getDecorView());
    // The task card line carries the task's name and number, task 1.
    assertTrue(texts.toString(), texts.contains("注册要实名吗？") && texts.contains("任务名称：记账本        任务编号：1"));
    Screens.show(screen, "share-reward-giver-faq");

    // Runs 600 ms of pending main-thread work before the chat button is tapped.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    screen.findViewById(R.id.goto_chat_tv).performClick();
    Intent chat = shadowOf(screen).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    // Task 1's publisher is user 10001, the chat's other party.
    assertEquals("10001", ((ChatInfo) chat.getSerializableExtra("KEY_CHAT")).getId());
    // The extra data starts with a link to task 1; the rest of it is not checked.
    assertTrue(chat.getStringExtra("KEY_EXTRA_DATA").startsWith("jb://task?id=1&"));
    // The FAQ closes itself once it has started the chat.
    assertTrue(screen.isFinishing());
    ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
    // The chat screen shows the task card message for task 1.
    Screens.waitFor(() -> Screens.texts(chatScreen.getWindow().getDecorView()).contains("[任务] 下载注册记账本") ? true : null);
    // This class has no @After, so the static session is cleared here.
    App.userInfo = null;
  }
}
