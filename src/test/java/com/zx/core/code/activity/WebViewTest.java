/*
 * Tests WebViewActivity in one pass: AppHelper.openWebView starts it, and the test builds it from
 * the captured intent and finds its WebView. It then calls the page's "android" JsBridge directly
 * and records the EventMessage types posted while the test is subscribed. Next it long-presses a
 * data-URI JPEG of a QR code twice, choosing save and then scan in the dialog, and finally checks
 * that the bridge's back() finishes the screen. Native graphics mode is set so Bitmap pixels and
 * JPEG compression do real work for the QR round trip.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import app.storage.StoragePaths;
import app.util.AppHelper;
import app.webjs.JsBridge;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zx.core.code.dialog.AA_SelectedDialog;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.helper.EventMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web view job: openWebView shows the page under its title; the page's "android" bridge finishes the screen
 * and posts the user-update and permission requests; a long-pressed image is saved, or its QR code read and copied.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewTest {
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * Types of the EventMessages received between register and unregister, in arrival order.
   */
  private final List<String> posted = new ArrayList<>();

  @Subscribe
  public void onEvent(EventMessage message) {
    posted.add(message.type);
  }

  @Test
  public void pageBridgeAndImageDialog() throws Exception {
    String url = backend.server.baseUrl() + "pages/help.html";
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AppHelper.openWebView(main, url, "帮助");
    Intent intent = shadowOf(main).getNextStartedActivity();
    WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    // The WebView is found by walking the decor view, since the test reaches it through no id.
    WebView web = find(screen.getWindow().getDecorView());
    assertEquals(url, shadowOf(web).getLastLoadedUrl());
    assertEquals("帮助", screen.<TextView>findViewById(R.id.title_tv).getText().toString());

    // The bridge object is the one the activity registered under the JavaScript name "android".
    JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("android");
    // The test is subscribed only around the two bridge calls, so posted holds exactly their two
    // events, in call order.
    EventBus.getDefault().register(this);
    bridge.refreshUserInfo();
    bridge.requestPermission();
    EventBus.getDefault().unregister(this);
    assertEquals(List.of("REQUEST_USER_UPDATE", "REQUEST_PERMISSION_AUTH"), posted);

    // A QR code of known text, inlined as a base64 JPEG data URI, serves as the page image for
    // both long presses.
    String image = "data:image/jpeg;base64," + qrJpeg("邀请码 A1B2");
    longPress(web, image).save.performClick();
    ShadowLooper.idleMainLooper();
    // Exactly one .png must appear under StoragePaths.rootDir, even though the source image was a
    // JPEG.
    File[] saved = new File(StoragePaths.rootDir).listFiles((d, n) -> n.endsWith(".png"));
    assertEquals(1, saved.length);
    // A second long press opens a new dialog; scan decodes the QR code and puts its text on the
    // clipboard.
    longPress(web, image).scan.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("邀请码 A1B2", ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE))
        .getPrimaryClip().getItemAt(0).getText().toString());

    bridge.back();
    assertTrue(screen.isFinishing());
  }

  /**
   * Sets the hit test to an image whose extra is the data URI, fires the WebView's long-click
   * listener, and returns the newest dialog, which is the one the listener opened.
   */
  private static AA_SelectedDialog longPress(WebView web, String image) {
    shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
    shadowOf(web).getOnLongClickListener().onLongClick(web);
    return (AA_SelectedDialog) ShadowDialog.getLatestDialog();
  }

  private static String qrJpeg(String text) throws Exception {
    // A 300×300 QR matrix; the UTF-8 hint lets the Chinese text survive encoding and scanning.
    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
        java.util.Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
    // Each matrix module maps to one pixel: black where set, white elsewhere.
    Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 300; x++) {
      for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    // NO_WRAP keeps line breaks out of the base64 text, so the data URI stays a single token.
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
  }

  /**
   * Depth-first search in child order; returns the first WebView met, or null when the tree has
   * none.
   */
  private static WebView find(View view) {
    if (view instanceof WebView) return (WebView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView found = find(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
