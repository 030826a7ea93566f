// Stands in for the app's server, which is not available: an in-process HTTP server on 127.0.0.1 that
// answers the Retrofit calls of app.api.TaskApi from the in-memory BackendState, in the app's envelope
// base.http.HttpResult {code, message, data} (code 200 = success). Point the app at it with
// ViewUtils.setServerHost(server.start()). A route that is not served answers code 404.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BackendServer {
  /** Answers one request whose path matched the route's pattern. */
  public interface Handler {
    Reply handle(Request request);
  }

  private static final class Route {
    final String method;
    final String[] segments;
    final Handler handler;

    Route(String method, String pattern, Handler handler) {
      this.method = method;
      this.segments = pattern.replaceAll("^/+", "").trim().split("/");
      this.handler = handler;
    }

    boolean matches(String method, String[] path, Request into) {
      if (!this.method.equals(method) || path.length != segments.length) return false;
      for (int i = 0; i < segments.length; i++) {
        String s = segments[i];
        if (s.startsWith("{") && s.endsWith("}")) {
          into.pathParams.put(s.substring(1, s.length() - 1), path[i]);
        } else if (!s.equals(path[i])) {
          into.pathParams.clear();
          return false;
        }
      }
      return true;
    }
  }

  private final BackendState state;
  private final OssStandIn oss;
  private final List<Route> routes = new ArrayList<>();
  private HttpServer server;
  private String baseUrl;

  /** A server over the state seeded from backend-seed.json. */
  public BackendServer() {
    this(BackendState.fromSeed());
  }

  public BackendServer(BackendState state) {
    this.state = state;
    this.oss = new OssStandIn(state);
    TaskRoutes.register(this, state);
    AccountRoutes.register(this, state);
    ConfigRoutes.register(this, state);
    RewardRoutes.register(this, state);
    MoneyRoutes.register(this, state);
    HallRoutes.register(this, state);
    PubRoutes.register(this, state);
    WorkRoutes.register(this, state);
    AcctRoutes.register(this, state);
    MsgRoutes.register(this, state);
    ManageRoutes.register(this, state);
    AuditRoutes.register(this, state);
    WalletRoutes.register(this, state);
    DmiscRoutes.register(this, state);
    PkgsRoutes.register(this, state);
    ShareRoutes.register(this, state);
    OldrewRoutes.register(this, state);
    TimersRoutes.register(this, state);
    D10Routes.register(this, state);
    P11Routes.register(this, state);
    R14Routes.register(this, state);
    A12Routes.register(this, state);
    W9Routes.register(this, state);
  }

  public BackendState state() {
    return state;
  }

  /** Adds a route; pattern is the path as TaskApi declares it, {name} matching one segment. */
  public void route(String method, String pattern, Handler handler) {
    routes.add(new Route(method, pattern, handler));
  }

  /** Starts on a free port of 127.0.0.1 (once) and returns the base URL, ending in "/". */
  public synchronized String start() throws IOException {
    return start(0);
  }

  /** Starts on the given port of 127.0.0.1 (0: a free one), once, and returns the base URL, ending in "/". */
  public synchronized String start(int port) throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/", this::exchange);
      server.start();
      baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      log("listening at " + baseUrl);
    }
    return baseUrl;
  }

  public synchronized String baseUrl() {
    return baseUrl;
  }

  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
      baseUrl = null;
    }
  }

  static void log(String message) {
    System.out.println("[backend] " + message);
  }

  private void exchange(HttpExchange exchange) throws IOException {
    if (oss.handle(exchange)) return;
    Reply reply;
    byte[] bytes;
    try {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      // Some declared paths carry a stray trailing space ("task/auditAgain "): match them trimmed.
      String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("(%20)+$", "");
      String method = exchange.getRequestMethod();
      Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(), body);
      synchronized (state) {
        reply = dispatch(request);
        bytes = reply.body();
      }
      log(method + " " + exchange.getRequestURI() + " -> " + reply.code);
    } catch (RuntimeException e) {
      reply = Reply.fail(500, "服务器错误: " + e);
      bytes = reply.body();
      log("error: " + e);
    }
    exchange.getResponseHeaders().add("Content-Type", reply.type());
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private Reply dispatch(Request request) {
    for (Route route : routes) {
      if (route.matches(request.method, request.segments, request)) {
        // A handler answering null leaves the request to the next matching route.
        Reply reply = route.handler.handle(request);
        if (reply != null) return reply;
      }
    }
    return Reply.fail(404, "接口不存在: " + request.method + " " + request.path);
  }
}
