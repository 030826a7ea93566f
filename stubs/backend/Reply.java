// Stands in for the app's server (see BackendServer): one reply, either the app's envelope
// base.http.HttpResult {code, message, data} (code 200 = success) or raw bytes such as a captcha image.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;

public final class Reply {
  public static final int OK = 200;

  final int code;
  final String message;
  final Object data;
  final byte[] raw;
  final String contentType;

  private Reply(int code, String message, Object data, byte[] raw, String contentType) {
    this.code = code;
    this.message = message;
    this.data = data;
    this.raw = raw;
    this.contentType = contentType;
  }

  public static Reply ok(Object data) {
    return new Reply(OK, "操作成功", data, null, null);
  }

  public static Reply fail(int code, String message) {
    return new Reply(code, message, null, null, null);
  }

  public static Reply bytes(byte[] raw, String contentType) {
    return new Reply(OK, null, null, raw, contentType);
  }

  byte[] body() {
    if (raw != null) {
      return raw;
    }
    JSONObject envelope = new JSONObject(true);
    envelope.put("code", code);
    envelope.put("message", message);
    envelope.put("data", data);
    return JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
  }

  String type() {
    return raw != null ? contentType : "application/json; charset=UTF-8";
  }
}
