/*
 * Starts each rule screen as the app does and looks for its title among the rendered texts. The
 * first test opens the publish type screen. For each row of a class-and-title table it taps the
 * title-bar help and clicks the menu item at that index. It checks that the started intent names
 * the expected class, then builds that class from the same intent. Index i drives both the click
 * and the expected class, so the table's order must match the menu's item order. The second test
 * builds the remaining rule pages directly and checks a title or the start of a rule text.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.rule.RuleBiddingActivity;
import com.zx.core.code.activity.rule.RuleInvitationActivity;
import com.zx.core.code.activity.rule.RuleOrderActivity;
import com.zx.core.code.activity.rule.RulePublishActivity;
import com.zx.core.code.activity.rule.RulePunishmentActivity;
import com.zx.core.code.activity.rule.RuleReportActivity;
import com.zx.core.code.activity.rule.RuleReputationActivity;
import com.zx.core.code.activity.rule.RuleRewardActivity;
import com.zx.core.code.activity.rule.RuleTaskRewardActivity;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rule pages: the help menu of the publish type screen opens the publish, order, report, punishment,
 * reputation and bidding rules; every rule page shows its own layout.
 */
@RunWith(RobolectricTestRunner.class)
public class RulePagesTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Test
  public void theHelpMenuOpensEachRulePage() {
    PublishTypeActivity types = Robolectric.buildActivity(PublishTypeActivity.class).setup().get();
    Object[][] rows = {
        {RulePublishActivity.class, "发布规则"}, {RuleOrderActivity.class, "接单规则"},
        {RuleReportActivity.class, "举报维权规则"}, {RulePunishmentActivity.class, "惩罚规则"},
        {RuleReputationActivity.class, "信誉规则"}, {RuleBiddingActivity.class, "竞价规则"},
    };
    for (int i = 0; i < rows.length; i++) {
      // Drains main-looper work left from the previous round before the menu is opened again.
      ShadowLooper.idleMainLooper();
      types.findViewById(R.id.title_right_tv).performClick();
      // The menu is the newest popup window the application shadow recorded, and its content view
      // is the list itself.
      PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      ListView list = (ListView) menu.getContentView();
      // The adapter builds the row view handed to performItemClick; position and id are both i.
      list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
      // Each round consumes exactly one started intent, so the next round reads its own.
      Intent opened = shadowOf(types).getNextStartedActivity();
      assertEquals(((Class<?>) rows[i][0]).getName(), opened.getComponent().getClassName());
      // The cast is unchecked because the table holds classes as Object; building from the opened
      // intent gives the page the extras the menu sent.
      @SuppressWarnings("unchecked")
      Activity page = Robolectric.buildActivity((Class<Activity>) rows[i][0], opened).setup().get();
      assertTrue(Screens.texts(page.getWindow().getDecorView()).contains((String) rows[i][1]));
    }
  }

  @Test
  public void theOtherRulePagesShowTheirLayouts() {
    Activity invitation = Robolectric.buildActivity(RuleInvitationActivity.class).setup().get();
    assertTrue(Screens.texts(invitation.getWindow().getDecorView()).contains("邀请规则"));
    RuleRewardActivity reward = Robolectric.buildActivity(RuleRewardActivity.class).setup().get();
    // Only the beginning of rule1's text is checked, read through the activity's field.
    assertTrue(reward.rule1.getText().toString().startsWith("一、推广奖励规则，活动时间内("));
    RuleTaskRewardActivity taskReward = Robolectric.buildActivity(RuleTaskRewardActivity.class).setup().get();
    List<String> shown = Screens.texts(taskReward.getWindow().getDecorView());
    Screens.show(taskReward, "m13-rule-task-reward");
    assertTrue(shown.contains("任务大奖规则"));
    assertTrue(((TextView) taskReward.findViewById(R.id.rule1)).getText().toString().startsWith("一、任务大奖规则"));
  }
}
