package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.TaskApi;
import app.base.view.BaseView;
import app.entity.TaskDetail;
import app.entity.TaskItem;
import app.entity.UserAccount;
import app.helper.ViewUtils;
import app.presenter.BaseTaskPresenter;
import base.http.HttpResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jojo.android.zxlib.base.BaseApplication;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The backend stand-in answers the app's TaskApi from its state, as the app builds the service. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
  private BackendServer server;
  private TaskApi api;

  @Before
  public void setUp() throws Exception {
    BaseApplication.appContext = RuntimeEnvironment.getApplication();
    server = new BackendServer();
    ViewUtils.setServerHost(server.start());
    api = new BaseTaskPresenter<BaseView>(new BaseView() {}) {}.model;
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private List<Integer> homeIds(int current, int size) {
    HttpResult<List<TaskItem>> r = api.listHomeTasks(current, size).blockingFirst();
    assertEquals(200, r.getCode());
    return r.getData().stream().map(TaskItem::getId).collect(Collectors.toList());
  }

  @Test
  public void homeListPagesShownTasksAndAPublishedTaskIsListedAndDetailed() {
    // Seed: 1 recommended, then newest first; task 4 waits for audit and is not shown.
    assertEquals(Arrays.asList(1, 3), homeIds(1, 2));
    assertEquals(Arrays.asList(2), homeIds(2, 2));

    JSONObject task = JSON.parseObject("{\"userId\":10002,\"categoryId\":2,\"name\":\"新任务\",\"money\":3.20,"
        + "\"maxStock\":5,\"currentStock\":5,\"state\":1}");
    int id = server.state().addTask(task, JSONArray.parseArray("[{\"sort\":0,\"type\":4,\"title\":\"第一步\"}]"));
    assertEquals(Arrays.asList(1, id, 3), homeIds(1, 3));

    TaskDetail detail = api.getTaskDetail(String.valueOf(id)).blockingFirst().getData();
    assertEquals("新任务", detail.getTask().getName());
    assertEquals("3.20", detail.getTask().getMoney().toPlainString());
    assertEquals("第一步", detail.getSteps().get(0).getTitle());
    assertEquals(404, api.getTaskDetail("99").blockingFirst().getCode());
  }

  @Test
  public void phoneLoginWithSmsCodeThenUserInfo() throws Exception {
    assertEquals(401, api.getUserInfo(null).blockingFirst().getCode());

    try (Response image = new OkHttpClient().newCall(new Request.Builder()
        .url(server.baseUrl() + "user/sms/getImgCaptcha?imgCaptchaUid=u1&height=40&width=100").build()).execute()) {
      assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(image.body().bytes(), 4));
    }
    String captcha = server.state().captcha("u1");
    String phone = "13912345678";
    assertEquals("SUCCESS", api.sendSms(phone, "LOGIN", captcha, "u1").blockingFirst().getData().getString("status"));
    assertEquals("CAPTCHA_ERROR", api.sendSms(phone, "LOGIN", captcha, "u1").blockingFirst().getData().getString("status"));

    assertEquals(400, api.checkMsg(phone, "000000x", null, "dev", "1").blockingFirst().getCode());
    UserAccount user = api.checkMsg(phone, server.state().lastSmsCode(phone), null, "dev", "1").blockingFirst().getData();
    assertEquals(phone, user.getPhone());

    UserAccount info = api.getUserInfo(null).blockingFirst().getData();
    assertEquals(user.getId(), info.getId());
    assertEquals("用户5678", info.getNickName());
    assertEquals(0, api.getUserVipConfig().blockingFirst().getData().getVipLevel());
    // A user named by userId is answered for that user.
    assertEquals("小陈", api.getUserInfo("10001").blockingFirst().getData().getNickName());
  }

  @Test
  public void configsByTypeAndUnknownRoutes() {
    assertEquals(0, ((JSONObject) api.getSystemConfigJson("AuthRealNameSwitch").blockingFirst().getData())
        .getIntValue("advancedAuthSwitch"));
    assertEquals(404, api.getSystemConfigByType("NoSuchConfig").blockingFirst().getCode());
    HttpResult<?> unknown = api.getLeagueLeaderConfig().blockingFirst();
    assertEquals(404, unknown.getCode());
    assertTrue(unknown.getMessage().contains("user/league/leader/config"));
  }
}
