package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.PopupWindow;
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
 * The old promotion reward screen and the posters page (plain intent, a logged-in user): the promotion reward claims
 * last issue's prize into the balance; a poster's share popup copies the invite link and reports the share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldRewardScreensTest {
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
  public void promotionRewardClaimsLastIssuesPrize() {
    Activity screen = Robolectric.buildActivity(PromotionRewardActivity.class).setup().get();
    Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("12.00") ? true : null);
    Screens.show(screen, "oldrew-promotion-reward");

    screen.findViewById(R.id.receive_reward_tv).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("确定领取上期推广排名奖励吗？"));
    dialog.findViewById(R.id.dlg_confirm_tv).performClick();
    // Last issue's promotion prize of 小陈 (100.00) goes into the balance.
    Screens.waitFor(() -> Screens.toast().contains("领取成功") ? true : null);
    assertEquals("200.00", user.getString("payMoney"));

    // A second claim of the same issue is refused and credits nothing.
    screen.findViewById(R.id.receive_reward_tv).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> Screens.toast().contains("奖励已领取") ? true : null);
    assertEquals("200.00", user.getString("payMoney"));
  }

  @Test
  public void posterPopupCopiesTheInviteLink() {
    // The share singleton keeps the API of the backend it first met; this test's backend is a new one.
    app.helper.SharePresenter.instance = null;
    Activity screen = Robolectric.buildActivity(PostersActivity.class).setup().get();
    screen.findViewById(R.id.poster2_tv).performClick();
    PopupWindow popup = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    popup.getContentView().findViewById(R.id.share_copy_link_tv).performClick();

    ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
    assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/10001"));
    Screens.waitFor(() -> backend.server.state().sharesOf("10001").contains(4) ? true : null);
    popup.getContentView().findViewById(R.id.share_close_iv).performClick();
    assertTrue(!popup.isShowing());
  }
}
