/*
 * Calls HttpObserver's onNext and onError directly with built HttpResult values and records the
 * callbacks through a subclass. Code 200 must reach onSuccess2, other codes onFailure with the
 * server's code and message, and errors or exceptions onFailure with -1 and the exception message.
 */
package net.rentarex;

import static org.junit.Assert.assertEquals;

import base.http.HttpResult;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpObserver's rule: 200 gives the data, any other code or error gives onFailure. */
@RunWith(RobolectricTestRunner.class)
public class HttpObserverTest {

  /** Records what the observer reports; throws from onSuccess2 when told to. */
  static class Recorder extends HttpObserver<String> {
    /**
     * Each callback appends one entry, so the list shows both the order and the number of calls.
     */
    final List<String> calls = new ArrayList<>();
    RuntimeException throwOnSuccess;

    @Override
    public void onSuccess2(String data) {
      calls.add("success:" + data);
      // Recording before throwing shows onSuccess2 ran before the failure was reported.
      if (throwOnSuccess != null) throw throwOnSuccess;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
      calls.add("failure:" + code + ":" + errorMsg);
    }
  }

  private static HttpResult<String> result(int code, String message, String data) {
    HttpResult<String> r = new HttpResult<>();
    r.setCode(code);
    r.setMessage(message);
    r.setData(data);
    return r;
  }

  @Test
  public void code200PassesTheData() {
    Recorder o = new Recorder();
    o.onNext(result(200, "ok", "payload"));
    assertEquals(List.of("success:payload"), o.calls);
  }

  @Test
  public void otherCodeGivesServerCodeAndMessage() {
    Recorder o = new Recorder();
    // The data is not delivered for a non-200 code, even when present.
    o.onNext(result(403, "请先登录", "ignored"));
    o.onNext(result(500, "服务器错误", null));
    assertEquals(List.of("failure:403:请先登录", "failure:500:服务器错误"), o.calls);
  }

  @Test
  public void transportErrorGivesMinusOne() {
    Recorder o = new Recorder();
    o.onError(new IOException("timeout"));
    assertEquals(List.of("failure:-1:timeout"), o.calls);
  }

  @Test
  public void exceptionInOnSuccessGivesMinusOne() {
    Recorder o = new Recorder();
    o.throwOnSuccess = new IllegalStateException("bad data");
    o.onNext(result(200, "ok", "x"));
    // The thrown message is reported as code -1, after the success entry.
    assertEquals(List.of("success:x", "failure:-1:bad data"), o.calls);
  }
}
