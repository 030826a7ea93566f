/*
 * Runs two mine-tab screens against the in-process backend with a user logged in through logIn.
 * The friends test polls the window's texts until both the inviter row and the level-one count
 * appear, then checks the totals and tab titles. The everyday-money test claims task 2 for user
 * 10002 first, then taps two list rows and follows the activities they start and the confirm
 * dialog between them. The after hook turns ButterKnife clicks back on and clears the account.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import app.entity.UserAccount;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mine-tab screens started with a plain intent: the promoted friends (share counts and the level-one list) and
 * everyday money: a red pack already pulled opens who received it; one whose task the user took is pulled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromotionAndMoneyTest {
  @Rule public final BackendRule backend = new BackendRule();

  /**
   * Returns the backend's live record, so later asserts see balance changes the backend writes to
   * it; App.userInfo gets a separate copy parsed from its JSON text.
   */
  private JSONObject logIn(String id) {
    JSONObject user = backend.server.state().user(id);
    backend.server.state().login(user);
    App.userInfo = JSON.parseObject(user.toJSONString(), UserAccount.class);
    return user;
  }

  @After
  public void logOut() throws Exception {
    // Leaves ButterKnife clicks on for the next test.
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    App.userInfo = null;
  }

  @Test
  public void promotedFriendsShowCountsAndLevelOne() {
    logIn("10001");
    Activity screen = Robolectric.buildActivity(PromotionFriendsActivity.class).setup().get();
    // Returning null keeps waitFor polling; once both texts are present it returns the whole list
    // for the asserts below.
    List<String> shown = Screens.waitFor(() -> {
      List<String> texts = Screens.texts(screen.getWindow().getDecorView());
      return texts.contains("老王（ID：10002）") && texts.contains("累积推广（一级）：1人") ? texts : null;
    });
    Screens.show(screen, "share-promotion-friends");
    assertTrue(shown.toString(), shown.contains("累积收益：12.00元"));
    assertTrue(shown.toString(), shown.containsAll(List.of("一级推广好友", "二级推广好友")));
  }

  @Test
  public void everydayMoneyRedPackIsPulledAfterTakingTheTask() throws Exception {
    // Turned on before the taps as well, so a disable left over from an earlier test cannot
    // swallow the first row click.
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    JSONObject user = logIn("10002");
    // The claim on task 2 is what lets row 0's red pack be pulled; the last asserts read the pull
    // for this same task.
    backend.server.state().claimTask("10002", 2);
    EverydayMoneyActivity screen = Robolectric.buildActivity(EverydayMoneyActivity.class).setup().get();
    Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("老王的红包"));
    Screens.show(screen, "share-everyday-money");

    // The user pulled task 1's red pack already: it opens who received it.
    screen.emptyRecyclerView.getChildAt(1).performClick();
    // getNextStartedActivity removes the intent it returns, so the later wait at the detail step
    // sees only the screen opened after the pull.
    Intent pulled = Screens.waitFor(() -> Shadows.shadowOf(screen).getNextStartedActivity());
    assertEquals(RedPackDetailActivity.class.getName(), pulled.getComponent().getClassName());

    screen.emptyRecyclerView.getChildAt(0).performClick();
    // getLatestDialog can still hand back an earlier or dismissed dialog, so this waits for one
    // that is showing and has the okDialog button.
    Dialog dialog = Screens.waitFor(() -> {
      Dialog latest = ShadowDialog.getLatestDialog();
      return latest != null && latest.isShowing() && latest.findViewById(R.id.okDialog) != null ? latest : null;
    });
    dialog.findViewById(R.id.okDialog).performClick();
    Intent detail = Screens.waitFor(() -> Shadows.shadowOf(screen).getNextStartedActivity());
    assertEquals(RedPackDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The pull credits 1.00 to earnMoney and records the same amount on the pull for task 2.
    assertEquals("1.00", user.getString("earnMoney"));
    assertEquals("1.00", backend.server.state().pullOf("10002", 2).getString("money"));
  }
}
