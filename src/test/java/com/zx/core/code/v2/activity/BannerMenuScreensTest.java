package com.zx.core.code.v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import app.entity.UserAccount;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens of the home banner menu, started as the menu starts them (no extras, a logged-in user): the task grand
 * prize shows this issue's ranking as the backend computes it; the invite page offers the waiting invite reward and
 * claiming it moves it into the balance, and its case picture opens the image guide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerMenuScreensTest {
  @Rule public final BackendRule backend = new BackendRule();
  private JSONObject user;

  @Before
  public void logIn() {
    user = backend.server.state().user("10001");
    backend.server.state().login(user);
    App.userInfo = JSON.parseObject(user.toJSONString(), UserAccount.class);
  }

  @After
  public void logOut() {
    App.userInfo = null;
  }

  @Test
  public void taskGrandPrizeShowsThisIssuesRanking() {
    Activity screen = Robolectric.buildActivity(UserRewardActivityV2.class).setup().get();
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.getWindow().getDecorView());
      return texts.contains("小陈") ? texts : null;
    });
    Screens.show(screen, "hb-user-reward");
    // 赚钱奖励 ranks by task earnings: 小陈 (36.50) first, with the first prize of the seed's table.
    assertTrue(shown.toString(), shown.contains("36.50"));
    assertTrue(shown.toString(), shown.contains("88.00"));
    assertTrue(shown.toString(), shown.contains(backend.server.state().seeded("rankPeriod")));
  }

  @Test
  public void inviteRewardIsClaimedIntoTheBalance() {
    Activity screen = Robolectric.buildActivity(V2InviteFriendActivity.class).setup().get();
    Dialog dialog = Screens.waitFor(() -> {
      Dialog latest = ShadowDialog.getLatestDialog();
      return latest != null && latest.isShowing() ? latest : null;
    });
    Screens.show(screen, "hb-invite");
    assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("2.00元"));

    dialog.findViewById(R.id.okDialog).performClick();
    Screens.waitFor(() -> dialog.isShowing() ? null : true);
    assertEquals("102.00", user.getString("payMoney"));
    assertEquals("0.00", user.getString("inviteReward"));

    screen.findViewById(R.id.invite_case_iv).performClick();
    android.content.Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
    assertEquals(PromotionCaseActivity.class.getName(), next.getComponent().getClassName());
    org.robolectric.android.controller.ActivityController<PromotionCaseActivity> guide =
        Robolectric.buildActivity(PromotionCaseActivity.class, next).setup();
    List<String> tabs = Screens.texts(guide.get().getWindow().getDecorView());
    assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList("接单人", "悬赏主", "推广大佬")));

    // Rebuilt by the system (e.g. turned), the guide's restored page still opens its own picture.
    guide.recreate();
    guide.get().findViewById(R.id.btn_tv).performClick();
    android.content.Intent viewer = org.robolectric.Shadows.shadowOf(guide.get()).getNextStartedActivity();
    com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo picture = viewer.<com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo>
        getParcelableArrayListExtra(com.jojo.android.zxlib.view.preview.ui.PreviewActivity.KEY_IMAGE_PATHS).get(0);
    assertTrue(picture.getUrl(), picture.getUrl().endsWith("pick_up_person.png"));
  }
}
