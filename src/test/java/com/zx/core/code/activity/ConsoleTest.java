/*
 * Taps the About logo ten times and checks that nothing was started, then taps once more and
 * builds the ConsoleActivity that tap started. Commands are typed into the console's field and
 * sent with the GO editor action; the host command is checked by its toast and by
 * ViewUtils.getServerHost returning the new value, and "go t" must start TestActivity.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import app.helper.ViewUtils;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The About logo's 11th tap opens the console; its "host 5 url" command keeps the server host for the next start; "go t" opens the test screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Test
  public void eleventhLogoTapOpensTheConsoleWhoseHostCommandPersists() {
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    View logo = about.findViewById(R.id.logo_iv);
    for (int i = 0; i < 10; i++) {
      logo.performClick();
      ShadowLooper.idleMainLooper();
    }
    // Ten taps start no screen; only the eleventh starts the console.
    assertEquals(null, shadowOf(about).getNextStartedActivity());
    logo.performClick();
    Intent next = shadowOf(about).getNextStartedActivity();
    assertEquals(ConsoleActivity.class.getName(), next.getComponent().getClassName());

    ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class, next).setup().get();
    // Appending "next/" gives a host that differs from the current one, so the later equality
    // shows the command stored it.
    String host = ViewUtils.getServerHost() + "next/";
    EditText input = console.findViewById(R.id.console_et);
    input.setText("host 5 " + host);
    // The console acts on IME_ACTION_GO, as from the keyboard's go key.
    input.onEditorAction(EditorInfo.IME_ACTION_GO);
    assertEquals("服务器已切换：" + host + "，重启生效！", ShadowToast.getTextOfLatestToast());
    assertEquals(host, ViewUtils.getServerHost());

    input.setText("go t");
    input.onEditorAction(EditorInfo.IME_ACTION_GO);
    assertEquals(TestActivity.class.getName(), shadowOf(console).getNextStartedActivity().getComponent().getClassName());
  }
}
