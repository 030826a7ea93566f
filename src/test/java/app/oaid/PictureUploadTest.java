/*
 * Covers the flows that move pictures to or from image hosts, all served by the test backend
 * through the JVM HTTP proxy that BackendRule sets. Feedback and avatar pictures are picked in the
 * gallery and uploaded, and the backend then records their URLs. A QR image and posters are
 * fetched and saved, either to files or as a MediaStore insert. A failed theme fetch is reported
 * by toast. The last test checks that the backend's PUT upload endpoint accepts only the security
 * token it issued.
 */
package app.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import app.entity.UserAccount;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.FeedbackActivity;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pictures picked in the gallery are uploaded to the OSS stand-in and their URLs sent with the request; a poster whose
 * theme picture cannot be fetched is reported unsaved.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureUploadTest {
  /**
   * Starts the backend and sets the proxy system properties that route the image-host URLs to it.
   */
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void signOut() {
    App.userInfo = null;
  }

  /**
   * Taps a view and then runs the main looper's queued work, so handlers the click posts have run
   * before the next step.
   */
  private static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void feedbackSendsTheUrlsOfBothUploadedPictures() throws Exception {
    backend.logIn("10001");
    Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    screen.<EditText>findViewById(R.id.feedback_title_et).setText("标题");
    screen.<EditText>findViewById(R.id.feedback_content_et).setText("页面打不开");
    click(screen, R.id.feedback_upload_iv);
    Screens.pick(screen, Screens.picture("a.png", 0xff0000), Screens.picture("b.png", 0x00ff00));
    click(screen, R.id.commit_tv);
    // Polls the backend until the first feedback arrives, then returns that record.
    JSONObject feedback = Screens.waitFor(() -> backend.server.state().feedbacks().isEmpty() ? null : backend.server.state().feedbacks().get(0));
    List<?> urls = (List<?>) feedback.get("filePath");
    // The URL list itself is the assertion message, so a failure shows which URLs were sent.
    assertEquals(urls.toString(), 2, urls.size());
    for (Object url : urls) {
      assertTrue(String.valueOf(url), String.valueOf(url).startsWith("http://files.service.example/imgV4/test/feedback/"));
    }
  }

  @Test
  public void theNewAvatarIsUploadedAndBecomesTheUsersAvatar() {
    JSONObject user = backend.logIn("10001");
    UserAccount stored = App.userInfo;
    com.zx.core.code.activity.SettingInfoActivity screen = Robolectric.buildActivity(com.zx.core.code.activity.SettingInfoActivity.class).setup().get();
    // Waits until App.userInfo refers to a different object from the one logIn stored, meaning the
    // settings screen has replaced it, before the avatar is changed.
    Screens.waitFor(() -> App.userInfo != stored ? true : null);
    click(screen, R.id.head_layout);
    // The head-layout tap opens a chooser dialog, and its album entry leads to the gallery pick
    // below.
    ShadowDialog.getLatestDialog().findViewById(R.id.album_tv).performClick();
    Screens.pick(screen, Screens.picture("face.png", 0x3366cc));
    // The user object is the backend's own row, so this poll sees the backend update its "avatar"
    // field in place.
    String avatar = Screens.waitFor(() -> String.valueOf(user.get("avatar")).contains("/portrait/") ? user.getString("avatar") : null);
    assertTrue(avatar, avatar.matches("http://files\\.service\\.example/imgV4/test/portrait/[^/]+\\.png"));
  }

  @Test
  public void theBusinessQrIsSavedFromItsImageHost() {
    // Both storage permissions are granted up front; without them the save path would not reach
    // the file write.
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    Activity screen = Robolectric.buildActivity(com.zx.core.code.activity.BusinessActivity.class).setup().get();
    click(screen, R.id.save_btn);
    // The QR file is looked up under the app's root path, and the poll below ends once that file
    // has content.
    File saved = new File(app.util.FileNameUtils.getRootPath() + "/images/示例应用微信.png");
    Screens.waitFor(() -> saved.length() > 0 ? true : null);
  }

  @Test
  public void aPosterStyleIsDrawnOnItsThemeAndSaved() {
    backend.logIn("10001");
    // The static presenter instance is cleared so that the poster screen of this test builds its
    // own instead of reusing one from an earlier test.
    app.helper.SharePresenter.instance = null;
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    Activity screen = Robolectric.buildActivity(com.zx.core.code.activity.PostersActivity.class).setup().get();
    screen.findViewById(R.id.poster1_tv).performClick();
    // The poster tap opens a popup of share styles, taken here as the latest popup the application
    // showed.
    android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
    popup.getContentView().findViewById(R.id.share_style_one_tv).performClick();
    String said = Screens.waitFor(() -> {
      String text = Screens.toast();
      return text.startsWith("海报已保存") ? text : null;
    });
    // The success toast ends with the saved file's path after a full-width colon. For example, a
    // toast reading "海报已保存：/x/p.png" gives "/x/p.png", which must be a non-empty file.
    assertTrue(said, new File(said.substring(said.indexOf('：') + 1)).length() > 0);

    // 保存到相册: the poster goes into the system album.
    popup.getContentView().findViewById(R.id.share_style_three_tv).performClick();
    Screens.waitFor(() -> "海报已保存到相册".equals(Screens.toast()) ? true : null);
    // Saving to the album writes through the content resolver, so the first recorded insert stands
    // for the album entry.
    org.robolectric.shadows.ShadowContentResolver.InsertStatement album =
        org.robolectric.Shadows.shadowOf(screen.getContentResolver()).getInsertStatements().get(0);
    assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getUri());
    assertEquals("poster", album.getContentValues().getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
  }

  @Test
  public void aPosterWhoseThemeCannotBeFetchedIsReportedUnsaved() {
    backend.logIn("10001");
    app.helper.SharePresenter.instance = null;
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    System.setProperty("http.proxyPort", "1"); // the image hosts are unreachable: nothing listens there
    Activity screen = Robolectric.buildActivity(com.zx.core.code.activity.PostersActivity.class).setup().get();
    screen.findViewById(R.id.poster3_tv).performClick();
    android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
    popup.getContentView().findViewById(R.id.share_style_one_tv).performClick();
    // The theme-image fetch goes through the proxy on port 1 and fails, and that failure must
    // surface as this toast.
    Screens.waitFor(() -> "海报保存失败".equals(Screens.toast()));
  }

  @Test
  public void theOssStandInTakesOnlyUploadsWithTheCredentialsItIssued() throws Exception {
    // Takes temporary credentials straight from the backend state, without any app code in
    // between.
    JSONObject credentials = backend.server.state().issueOssCredentials().getJSONObject("credentials");
    // The access key alone is not enough: a token the backend never issued is refused with 403,
    // and so is a request with no headers at all.
    assertEquals(403, put("OSS " + credentials.getString("accessKeyId") + ":sig", "not-issued"));
    assertEquals(403, put(null, null));
    assertEquals(200, put("OSS " + credentials.getString("accessKeyId") + ":sig", credentials.getString("securityToken")));
    // The same object is read back through the image-host URL, which the proxy routes to the
    // backend, so a 200 upload must serve the bytes "abc".
    HttpURLConnection served = (HttpURLConnection) new URL("http://files.service.example/imgV4/test/x.png").openConnection();
    assertEquals("abc", new String(served.getInputStream().readAllBytes()));
  }

  /**
   * Sends a PUT of "abc" to the backend's bucket path, adding each header only when it is
   * non-null, and returns the HTTP status.
   */
  private int put(String authorization, String token) throws Exception {
    HttpURLConnection put = (HttpURLConnection) new URL(backend.server.baseUrl() + "shangbangzhuan/imgV4/test/x.png").openConnection();
    put.setRequestMethod("PUT");
    put.setDoOutput(true);
    if (authorization != null) put.setRequestProperty("Authorization", authorization);
    if (token != null) put.setRequestProperty("x-oss-security-token", token);
    put.getOutputStream().write("abc".getBytes());
    return put.getResponseCode();
  }
}
