// Stands in for Aliyun OSS and the image hosts the app names, which can't be reached here. The app's OSS client
// (app.oaid.OssManager, pointed here by ViewUtils.setOssEndpoint) puts pictures with PUT /{bucket}/{key}; an upload is
// taken for the bucket the code names when it carries an access key id and security token that user/getUploadImageSTS
// issued (BackendState.issueOssCredentials), else refused with 403. The bytes are kept in memory by key and served
// back at OssManager.buildUrl's address (the files host serves the bucket's keys). The image hosts are reached through the JVM's http proxy setting (http.proxyHost /
// http.proxyPort pointed at the backend stand-in): an uploaded object answers with its bytes, any other picture with
// a plain grey placeholder.
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class OssStandIn {
  /** The bucket AppHelper.uploadImageToOss and AppUtils.uploadImageToOss put into. */
  static final String BUCKET = "shangbangzhuan";
  private static final Pattern ACCESS_KEY = Pattern.compile("OSS ([^:]+):");

  private final BackendState state;
  private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
  private byte[] placeholder;

  OssStandIn(BackendState state) {
    this.state = state;
  }

  /** Answers the exchange when it is an upload or a picture at an outside host; false leaves it to the routes. */
  boolean handle(HttpExchange exchange) throws IOException {
    String host = exchange.getRequestURI().getHost();
    String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
    boolean outside = host != null && !host.equals("127.0.0.1") && !host.equals("localhost");
    if (!outside && !(exchange.getRequestMethod().equals("PUT") && path.startsWith(BUCKET + "/"))) return false;
    if (outside) {
      byte[] stored = objects.get(path);
      send(exchange, 200, stored != null ? stored : placeholder(), "image/png");
    } else if (issued(exchange)) {
      objects.put(path.substring(BUCKET.length() + 1), exchange.getRequestBody().readAllBytes());
      BackendServer.log("oss: stored " + path);
      send(exchange, 200, new byte[0], "text/plain");
    } else {
      BackendServer.log("oss: refused " + path);
      send(exchange, 403, "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(), "application/xml");
    }
    return true;
  }

  private boolean issued(HttpExchange exchange) {
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    Matcher key = ACCESS_KEY.matcher(auth == null ? "" : auth);
    return key.find() && state.ossCredentialsIssued(key.group(1), exchange.getRequestHeaders().getFirst("x-oss-security-token"));
  }

  private synchronized byte[] placeholder() throws IOException {
    if (placeholder == null) {
      BufferedImage image = new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics g = image.getGraphics();
      g.setColor(new java.awt.Color(0xB0BEC5));
      g.fillRect(0, 0, 540, 960);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(image, "png", out);
      placeholder = out.toByteArray();
    }
    return placeholder;
  }

  private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
    exchange.getResponseHeaders().add("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
