/*
 * Signs in as 10001, files a report against user 10002 directly into the backend state, then opens
 * the reports screen. It taps the report's revoke entry and confirms the dialog. It then polls the
 * backend's own report object until its state leaves 0, and asserts that the state is 4.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import backend.BackendState;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Reports and disputes (mine tab 举报维权): the reports the user filed, from the backend; one waiting for the plea is revoked. */
@RunWith(RobolectricTestRunner.class)
public class TipOffTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    // The sign-in lives in static App.userInfo, so it is cleared so later tests do not inherit it.
    App.userInfo = null;
  }

  @Test
  public void listsTheFiledReportAndRevokesIt() {
    BackendState state = backend.server.state();
    JSONObject user = backend.logIn("10001");
    JSONObject report = state.addProsecution(
        JSON.parseObject("{\"defendant\": 10002, \"type\": 1, \"bizId\": \"1\", \"reason\": \"未按要求审核\"}"), user);

    TipOffActivity screen = Robolectric.buildActivity(TipOffActivity.class).setup().get();
    // The lookup returns null until the list has bound the report's row, which keeps the wait
    // polling.
    TextView revoke = Screens.waitFor(() -> MyTaskTest.find(screen.getWindow().getDecorView(), "撤销举报"));
    Screens.show(screen, "tip-off");
    revoke.performClick();
    // Running the main looper lets the confirmation dialog be shown, so getLatestDialog returns it
    // and not an older dialog.
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_tv).performClick();
    // The lambda yields null rather than false while the state is 0.
    Screens.waitFor(() -> report.getIntValue("state") != 0 ? true : null);
    assertEquals(4, report.getIntValue("state"));
  }
}
