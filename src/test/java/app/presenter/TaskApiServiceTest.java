/*
 * Checks that a presenter built on BaseTaskPresenter sends its TaskApi calls to the host held by
 * ViewUtils. A JDK HttpServer on a free local port serves fixed JSON for three paths and records
 * each request's method and URI. setUp registers those paths and then sets the host, so the
 * presenter in api() is created only after the host points at this server. The tests read one
 * reply as a fastjson object, one as a typed TaskDetail, and one whose JSON code is 404 but whose
 * HTTP status is 200.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.api.TaskApi;
import app.base.view.BaseView;
import app.entity.TaskDetail;
import app.helper.ViewUtils;
import base.http.HttpResult;
import com.alibaba.fastjson.JSONObject;
import com.jojo.android.zxlib.base.BaseApplication;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A presenter on BaseTaskPresenter builds its TaskApi at the host ViewUtils holds. */
@RunWith(RobolectricTestRunner.class)
public class TaskApiServiceTest {
  /**
   * Created anew before each test and stopped after it, so no route outlives its test.
   */
  private HttpServer server;
  /**
   * Filled on the server's handler thread in the order requests arrive, and read by the tests
   * after a blocking call has returned.
   */
  private final List<String> requests = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    // Sets the static application context before any presenter is built, for code that reads it.
    BaseApplication.appContext = RuntimeEnvironment.getApplication();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    reply("/task/pending/prompt/getTaskManage",
        "{\"code\":200,\"message\":\"ok\",\"data\":{\"stopCount\":2,\"failCount\":1}}");
    reply("/task/detail/7",
        "{\"code\":200,\"message\":\"ok\",\"data\":{\"task\":{\"id\":7,\"userId\":42,\"name\":\"下载\","
            + "\"money\":1.5},\"steps\":[{\"sort\":0,\"type\":4,\"title\":\"说明\"}]}}");
    reply("/task/detail/8", "{\"code\":404,\"message\":\"任务不存在\",\"data\":null}");
    server.start();
    ViewUtils.setServerHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  /**
   * Registers a fixed JSON reply for a path prefix and logs each request before answering it.
   */
  private void reply(String path, String json) {
    server.createContext(path, exchange -> {
      requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
      byte[] body = json.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
      // Declaring the exact body length sends the response with a fixed length, and closing the
      // stream completes the exchange.
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  /**
   * An anonymous subclass over an empty BaseView is enough to build the presenter, whose model
   * field is the TaskApi under test.
   */
  private TaskApi api() {
    BaseTaskPresenter<BaseView> presenter = new BaseTaskPresenter<BaseView>(new BaseView() {}) {};
    return presenter.model;
  }

  @Test
  public void fastjsonPayload() {
    HttpResult<JSONObject> r = api().getTaskManage().blockingFirst();
    assertEquals(200, r.getCode());
    assertEquals(2, r.getData().getIntValue("stopCount"));
    assertEquals(1, r.getData().getIntValue("failCount"));
    // Comparing the whole list proves that exactly one GET went to that path.
    assertEquals(List.of("GET /task/pending/prompt/getTaskManage"), requests);
  }

  @Test
  public void typedEntity() {
    HttpResult<TaskDetail> r = api().getTaskDetail("7").blockingFirst();
    TaskDetail detail = r.getData();
    assertEquals(Integer.valueOf(7), detail.getId());
    assertEquals(Integer.valueOf(42), detail.getUserId());
    assertEquals("下载", detail.getTask().getName());
    // toPlainString shows that money is parsed as a BigDecimal and keeps 1.5 exactly.
    assertEquals("1.5", detail.getTask().getMoney().toPlainString());
    assertEquals("说明", detail.getSteps().get(0).getTitle());

    // The HTTP status is still 200, so the call yields a result carrying the JSON code, message
    // and null data rather than an error.
    HttpResult<TaskDetail> missing = api().getTaskDetail("8").blockingFirst();
    assertEquals(404, missing.getCode());
    assertEquals("任务不存在", missing.getMessage());
    assertNull(missing.getData());
  }
}
