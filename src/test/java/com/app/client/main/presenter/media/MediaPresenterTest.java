/*
 * Runs the audit media presenter against the test backend with a view that records each onSuccess
 * flag and error message. The first submit names a picture file that does not exist, so its upload
 * fails and the error reaches showError. The second submit has no pictures and goes straight to
 * the backend, returning its confirmed flag. After both callbacks the backend must hold exactly
 * one confirmation, the second one, with an empty list of rejection images.
 */
package com.app.client.main.presenter.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.entity.AuditInfo;
import app.entity.MediaPage;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.Screens;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The audit media presenter: a failed upload ends the submit with its error shown and nothing sent to the backend;
 * a submit sends one answer with every uploaded URL (none here), and the view gets the confirmed flag back.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPresenterTest {
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * Both callbacks append here, so its size shows how many submits have finished, whichever way
   * each ended.
   */
  private final List<Object> results = new ArrayList<>();

  @Test
  public void failedUploadSubmitsNothingAndASubmitIsOneAnswer() {
    MediaPresenter presenter = new MediaPresenter(new MediaView() {
      public void onSuccess(Boolean confirmed) { results.add(confirmed); }
      public void showError(int code, String msg) { results.add(msg); }
      public void showCount(int auditCount) {}
      public void showPage(int page, List<MediaPage> medias) {}
      public void showNextItem(AuditInfo auditInfo) {}
      public void showItem(AuditInfo auditInfo) {}
      public void showSubmitting(String message) {}
      public void showComplete() {}
    });
    // The path points at no file, so this submit must stop at upload with the "图片不存在" error.
    presenter.submitMedia("41", true, "图片不清楚", List.of(new LocalMedia("/no/such/picture.jpg")));
    presenter.submitMedia("42", false, "", Collections.emptyList());
    // The two submits finish in no fixed order, so the test waits for both and then checks
    // contents rather than positions.
    Screens.waitFor(() -> results.size() == 2);

    assertTrue(results.toString(), results.contains("图片不存在！请重新选择") && results.contains(false));
    List<JSONObject> answers = backend.server.state().confirmations();
    // A single confirmation proves the failed submit sent nothing to the backend.
    assertEquals(1, answers.size());
    assertEquals("42", answers.get(0).getString("submitId"));
    assertEquals(0, answers.get(0).getJSONArray("rejectImgs").size());
  }
}
