// Stands in for the app's server (see BackendServer): everything the server knows, kept in memory and
// seeded from backend-seed.json — users and who is logged in, task categories and tasks, SMS and image
// codes, notices, follows, reports and the system configs. Routes read and change it; a test may too, through
// the same methods. All methods lock this object, as the server does around each request.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class BackendState {
  /** TaskStatus.TASK_STATE_DISPLAY: a task in this state is shown in the lists. */
  public static final int TASK_STATE_DISPLAY = 1;
  /** TaskStatus.TASK_STATE_STOP: paused by its publisher. */
  public static final int TASK_STATE_STOP = 2;
  /** TaskStatus.TASK_STATE_OFF: taken off the shelf by its publisher. */
  public static final int TASK_STATE_OFF = 4;

  private final JSONObject seed;
  private final Map<String, JSONObject> users = new LinkedHashMap<>();
  private final Map<Integer, JSONObject> tasks = new LinkedHashMap<>();
  private final Map<String, String> smsCodes = new HashMap<>();
  private final Map<String, String> captchas = new HashMap<>();
  private final Map<String, Map<Integer, String>> freshTaskStatus = new HashMap<>();
  private final Random random = new Random();
  private String loggedInUserId;
  private int nextTaskId = 1;

  public BackendState(JSONObject seed) {
    this.seed = seed;
    for (Object u : seed.getJSONArray("users")) {
      JSONObject user = (JSONObject) u;
      users.put(user.getString("id"), user);
    }
    for (Object t : seed.getJSONArray("tasks")) {
      JSONObject task = (JSONObject) t;
      addTask(task, (JSONArray) task.remove("steps"));
    }
  }

  /** The state of stubs/backend/backend-seed.json, read from the classpath. */
  public static BackendState fromSeed() {
    try (InputStream in = BackendState.class.getResourceAsStream("backend-seed.json")) {
      if (in == null) throw new IllegalStateException("backend-seed.json is not on the classpath");
      return new BackendState(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A seeded part that routes serve as they are (categories, notices, configs, ...). */
  public synchronized Object seeded(String key) {
    return seed.get(key);
  }

  // ---- users and login ----

  public synchronized JSONObject user(String id) {
    return id == null ? null : users.get(id);
  }

  /** All users, in the order they were added. */
  public synchronized List<JSONObject> users() {
    return new ArrayList<>(users.values());
  }

  public synchronized JSONObject userByPhone(String phone) {
    for (JSONObject user : users.values()) {
      if (phone != null && phone.equals(user.getString("phone"))) return user;
    }
    return null;
  }

  /** A new account for a phone logging in for the first time, from the seed's newUser defaults. */
  public synchronized JSONObject registerUser(String phone) {
    JSONObject user = (JSONObject) seed.getJSONObject("newUser").clone();
    int id = 10001;
    for (String existing : users.keySet()) {
      id = Math.max(id, Integer.parseInt(existing) + 1);
    }
    user.put("id", String.valueOf(id));
    user.put("phone", phone);
    user.put("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
    user.put("uuid", UUID.randomUUID().toString().replace("-", ""));
    user.put("IMSign", UUID.randomUUID().toString().replace("-", ""));
    user.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    users.put(user.getString("id"), user);
    return user;
  }

  public synchronized void login(JSONObject user) {
    loggedInUserId = user.getString("id");
  }

  public synchronized JSONObject loggedInUser() {
    return user(loggedInUserId);
  }

  /**
   * The user a request acts for. The app sends no token or header, so: the user its userId parameter
   * names (the calls that carry one), else the last user who logged in on this server; null for nobody.
   */
  public synchronized JSONObject userOf(Request request) {
    JSONObject named = user(request.param("userId"));
    return named != null ? named : loggedInUser();
  }

  /** The seed's new-user tasks, each with this user's status (the seed's status until it changes). */
  public synchronized List<JSONObject> freshUserTasks(String userId) {
    Map<Integer, String> statuses = freshTaskStatus.getOrDefault(userId, Map.of());
    List<JSONObject> list = new ArrayList<>();
    for (Object t : seed.getJSONArray("freshUserTasks")) {
      JSONObject task = (JSONObject) ((JSONObject) t).clone();
      task.put("status", statuses.getOrDefault(task.getInteger("type"), task.getString("status")));
      list.add(task);
    }
    return list;
  }

  public synchronized void setFreshUserTaskStatus(String userId, int type, String status) {
    freshTaskStatus.computeIfAbsent(userId, k -> new HashMap<>()).put(type, status);
  }

  // ---- SMS and image codes ----

  /** A new 6-digit code for this phone (it replaces any earlier one); logged, as an SMS would carry it. */
  public synchronized String sendSmsCode(String phone, String smsType) {
    String code = String.format("%06d", random.nextInt(1_000_000));
    smsCodes.put(phone, code);
    BackendServer.log("SMS " + smsType + " to " + phone + ": " + code);
    return code;
  }

  public synchronized String lastSmsCode(String phone) {
    return smsCodes.get(phone);
  }

  /** True when code is the last one sent to phone; a matching code is used up. */
  public synchronized boolean useSmsCode(String phone, String code) {
    if (code == null || !code.equals(smsCodes.get(phone))) return false;
    smsCodes.remove(phone);
    return true;
  }

  /** A new 4-digit image code under uid; logged. */
  public synchronized String newCaptcha(String uid) {
    String text = String.format("%04d", random.nextInt(10_000));
    captchas.put(uid, text);
    BackendServer.log("captcha " + uid + ": " + text);
    return text;
  }

  public synchronized String captcha(String uid) {
    return captchas.get(uid);
  }

  /** True when text is the code shown under uid; the code is used up either way. */
  public synchronized boolean useCaptcha(String uid, String text) {
    String expected = uid == null ? null : captchas.remove(uid);
    return expected != null && expected.equalsIgnoreCase(text);
  }

  // ---- tasks ----

  /** Keeps a task (Task fields plus state, success, recommend ...) with its steps; returns its id. */
  public synchronized int addTask(JSONObject task, JSONArray steps) {
    Integer id = task.getInteger("id");
    if (id == null) {
      id = nextTaskId;
      task.put("id", id);
    }
    nextTaskId = Math.max(nextTaskId, id + 1);
    task.put("steps", steps == null ? new JSONArray() : steps);
    tasks.put(id, task);
    return id;
  }

  public synchronized JSONObject task(int id) {
    return tasks.get(id);
  }

  /** The tasks a user published, newest first. */
  public synchronized List<JSONObject> tasksOf(String userId) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject task : tasks.values()) {
      if (userId != null && userId.equals(task.getString("userId"))) list.add(task);
    }
    list.sort(Comparator.comparing(t -> -t.getIntValue("id")));
    return list;
  }

  /** Moves a task to another state; downTime is kept when given (off the shelf). */
  public synchronized void setTaskState(int id, int newState, String downTime) {
    JSONObject task = tasks.get(id);
    task.put("state", newState);
    if (downTime != null) task.put("downTime", downTime);
  }

  /** The tasks on show: state TASK_STATE_DISPLAY with stock left, recommended first, then newest. */
  public synchronized List<JSONObject> shownTasks() {
    List<JSONObject> shown = new ArrayList<>();
    for (JSONObject task : tasks.values()) {
      if (task.getIntValue("state") == TASK_STATE_DISPLAY && task.getIntValue("currentStock") > 0) {
        shown.add(task);
      }
    }
    shown.sort(Comparator.comparing((JSONObject t) -> !t.getBooleanValue("recommend"))
        .thenComparing(t -> -t.getIntValue("id")));
    return shown;
  }

  /** A task as a list row (Task2): its fields without the steps, with the publisher's avatar. */
  public synchronized JSONObject taskRow(JSONObject task) {
    JSONObject row = new JSONObject(true);
    row.putAll(task);
    row.remove("steps");
    JSONObject publisher = user(task.getString("userId"));
    if (publisher != null && row.get("avatar") == null) {
      row.put("avatar", publisher.getString("avatar"));
    }
    return row;
  }

  // ---- claims (task/fetch) ----

  private final List<JSONObject> claims = new ArrayList<>();

  /**
   * userId claims task id: one place of its stock is taken and the claim kept (id, userId, taskId,
   * createTime). Null when the task is not on show, has no stock left or the user holds it already.
   */
  public synchronized JSONObject claimTask(String userId, int id) {
    expireClaims();
    JSONObject task = tasks.get(id);
    if (task == null || task.getIntValue("state") != TASK_STATE_DISPLAY || task.getIntValue("currentStock") <= 0
        || claimOf(userId, id) != null) {
      return null;
    }
    task.put("currentStock", task.getIntValue("currentStock") - 1);
    JSONObject claim = new JSONObject(true);
    claim.put("id", claims.size() + 1);
    claim.put("userId", userId);
    claim.put("taskId", id);
    claim.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    claims.add(claim);
    return claim;
  }

  /** The claim of task id by userId that is not cancelled, deleted or timed out, or null. */
  public synchronized JSONObject claimOf(String userId, int id) {
    for (JSONObject claim : claims) {
      if (claim.getIntValue("taskId") == id && claim.getString("userId").equals(userId)
          && claim.getIntValue("state") >= 0 && claim.getIntValue("state") != ORDER_TIMEOUT) return claim;
    }
    return null;
  }

  // ---- audit answers (task/confirm) ----

  private final List<JSONObject> confirmations = new ArrayList<>();

  /** Keeps a publisher's answer to a submission: submitId, reject, rejectReason, rejectImgs (a JSON list). */
  public synchronized void confirm(String submitId, boolean reject, String rejectReason, String rejectImgs) {
    JSONObject answer = new JSONObject(true);
    answer.put("submitId", submitId);
    answer.put("reject", reject);
    answer.put("rejectReason", rejectReason);
    answer.put("rejectImgs", rejectImgs == null ? new JSONArray() : JSON.parseArray(rejectImgs));
    confirmations.add(answer);
    auditOrder(submitId, reject, rejectReason, rejectImgs);
  }

  /** The answers kept, in the order they came. */
  public synchronized List<JSONObject> confirmations() {
    return new ArrayList<>(confirmations);
  }

  // ---- follows ----

  /**
   * Users as the follow lists show them (Subscriber: userId, nickName, avatar): with fans false the
   * users userId follows, with fans true the users following userId; 20 a page, pageIndex from 1.
   */
  public synchronized List<JSONObject> followList(String userId, boolean fans, int pageIndex) {
    List<JSONObject> all = new ArrayList<>();
    for (Object f : (JSONArray) seed.get("follows")) {
      JSONObject follow = (JSONObject) f;
      String from = follow.getString("userId");
      String to = follow.getString("followId");
      String other = fans ? (to.equals(userId) ? from : null) : (from.equals(userId) ? to : null);
      JSONObject user = user(other);
      if (user != null) {
        JSONObject row = new JSONObject(true);
        row.put("userId", user.getIntValue("id"));
        row.put("nickName", user.getString("nickName"));
        row.put("avatar", user.getString("avatar"));
        all.add(row);
      }
    }
    int from = Math.max(0, pageIndex - 1) * 20;
    return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
  }

  // ---- reports ----

  private final List<JSONObject> prosecutions = new ArrayList<>();

  /** A new report (AppealRecord) by plaintiff, waiting for the reported side's plea (state 0). */
  public synchronized JSONObject addProsecution(JSONObject report, JSONObject plaintiff) {
    JSONObject record = new JSONObject(true);
    record.putAll(report);
    record.put("id", prosecutions.size() + 1);
    // 0: waiting for the reported side's plea, as the app reads the state (app.state.ReportState).
    record.put("state", 0);
    if (plaintiff != null) {
      record.put("plaintiff", plaintiff.getIntValue("id"));
      record.put("plaintiffName", plaintiff.getString("nickName"));
      record.put("plaintiffAvatar", plaintiff.getString("avatar"));
    }
    record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    prosecutions.add(record);
    return record;
  }

  /** The report with this id, or null. */
  public synchronized JSONObject prosecution(int id) {
    return id >= 1 && id <= prosecutions.size() ? prosecutions.get(id - 1) : null;
  }

  // ---- payment orders (recharge of the reward balance, the bond or VIP) ----

  /** Order states: waiting for the payment channel, paid, cancelled by the user. */
  public static final int ORDER_UNPAID = 0;
  public static final int ORDER_PAID = 1;
  public static final int ORDER_CANCELLED = 2;

  private final List<JSONObject> payOrders = new ArrayList<>();

  /**
   * A new unpaid order (orderNum, userId, money, target, payType, state, createTime). Nothing is credited:
   * only the payment channel's confirmation would do that, and the channels here never pay.
   */
  public synchronized JSONObject addPayOrder(JSONObject user, java.math.BigDecimal money, int target, int payType) {
    JSONObject order = new JSONObject(true);
    order.put("orderNum", String.format("PAY%08d", payOrders.size() + 1));
    order.put("userId", user.getString("id"));
    order.put("money", money.setScale(2, java.math.RoundingMode.DOWN).toPlainString());
    order.put("target", target);
    order.put("payType", payType);
    order.put("state", ORDER_UNPAID);
    order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    payOrders.add(order);
    return order;
  }

  /** The user's orders, newest first. */
  public synchronized List<JSONObject> payOrdersOf(String userId) {
    List<JSONObject> list = new ArrayList<>();
    for (int i = payOrders.size() - 1; i >= 0; i--) {
      if (payOrders.get(i).getString("userId").equals(userId)) list.add(payOrders.get(i));
    }
    return list;
  }

  // pub: publishing tasks (task/add, task/update), the platform's review and the tasks free to be linked

  /** TaskStatus.TASK_STATE_WAIT: a new or edited task waiting for the platform's review. */
  public static final int TASK_STATE_WAIT = 0;
  /** TaskStatus.TASK_STATE_FAIL: refused by the review. */
  public static final int TASK_STATE_FAIL = 3;

  /** Why a TaskWithSteps body cannot be published, or null: it needs a task with a title, money, stock and a step. */
  public synchronized String checkPublished(JSONObject body) {
    JSONObject task = body.getJSONObject("task");
    JSONArray steps = body.getJSONArray("steps");
    if (task == null || task.getString("title") == null || task.getString("title").isEmpty()) return "任务标题不能为空";
    if (task.getBigDecimal("money") == null || task.getBigDecimal("money").signum() <= 0) return "任务单价必须大于0";
    if (task.getIntValue("maxStock") < 1) return "任务数量至少为1";
    if (steps == null || steps.isEmpty()) return "任务步骤不能为空";
    return null;
  }

  /** The reward total of a task: money x maxStock. */
  private static java.math.BigDecimal totalOf(JSONObject task) {
    return task.getBigDecimal("money").multiply(java.math.BigDecimal.valueOf(task.getIntValue("maxStock"))).setScale(2, java.math.RoundingMode.HALF_UP);
  }

  /** Takes amount from the user's reward balance (payMoney); false, and nothing taken, when it is short. */
  private boolean charge(JSONObject user, java.math.BigDecimal amount) {
    java.math.BigDecimal balance = user.getBigDecimal("payMoney") == null ? java.math.BigDecimal.ZERO : user.getBigDecimal("payMoney");
    if (balance.compareTo(amount) < 0) return false;
    user.put("payMoney", balance.subtract(amount).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    return true;
  }

  /** A task's fields as the server keeps them: the app's draft id dropped, the stock full, the total computed. */
  private static void copyTask(JSONObject from, JSONObject into, JSONObject body) {
    for (String key : new String[]{"name", "title", "remark", "money", "maxStock", "categoryId", "device", "taskTime",
        "auditTime", "fetchType", "fetchNum", "openSameName", "areaCodes"}) {
      into.put(key, from.get(key));
    }
    into.put("currentStock", from.getIntValue("maxStock"));
    into.put("totalMoney", totalOf(from));
    into.put("superiorTaskId", body.getString("superiorTaskId"));
  }

  private static JSONArray copySteps(JSONArray steps) {
    JSONArray copy = new JSONArray();
    for (Object o : steps) {
      JSONObject step = (JSONObject) ((JSONObject) o).clone();
      step.remove("dbId");
      copy.add(step);
    }
    return copy;
  }

  /** user publishes body's task: its total is taken from the reward balance; null when that is short. */
  public synchronized Integer publishTask(JSONObject user, JSONObject body) {
    JSONObject from = body.getJSONObject("task");
    if (!charge(user, totalOf(from))) return null;
    JSONObject task = new JSONObject(true);
    task.put("userId", user.getIntValue("id"));
    copyTask(from, task, body);
    task.put("state", TASK_STATE_WAIT);
    task.put("auditFast", 0);
    task.put("success", 0);
    task.put("recommend", false);
    task.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    return addTask(task, copySteps(body.getJSONArray("steps")));
  }

  /** An edit of task: the balance pays (or gets back) the change of its total; false when it is short. */
  public synchronized boolean updatePublishedTask(JSONObject user, JSONObject task, JSONObject body) {
    JSONObject from = body.getJSONObject("task");
    if (!charge(user, totalOf(from).subtract(task.getBigDecimal("totalMoney") == null ? java.math.BigDecimal.ZERO : task.getBigDecimal("totalMoney")))) {
      return false;
    }
    copyTask(from, task, body);
    task.put("steps", copySteps(body.getJSONArray("steps")));
    task.put("state", TASK_STATE_WAIT);
    return true;
  }

  /** The platform's review of a waiting task: passed it goes on show, else it fails (its money stays until refunded). */
  public synchronized void reviewTask(int id, boolean pass) {
    JSONObject task = tasks.get(id);
    if (task == null || task.getIntValue("state") != TASK_STATE_WAIT) return;
    task.put("state", pass ? TASK_STATE_DISPLAY : TASK_STATE_FAIL);
  }

  /** userId's tasks that no other task names as its superior task, newest first. */
  public synchronized List<JSONObject> freeSuperiorTasks(String userId) {
    List<JSONObject> free = new ArrayList<>();
    for (JSONObject task : tasksOf(userId)) {
      boolean linked = false;
      for (JSONObject other : tasks.values()) {
        if (task.getString("id").equals(other.getString("superiorTaskId"))) linked = true;
      }
      if (!linked) free.add(task);
    }
    return free;
  }

  // work: the worker's orders (claims with a state), prompts, the want-to-sign-up list, reading records, ratings

  /** Order states as TaskStatus3 numbers them: taken, submitted, passed, failed. */
  public static final int ORDER_TAKE = 1;
  public static final int ORDER_SUBMIT = 2;
  public static final int ORDER_PASS = 3;
  public static final int ORDER_FAIL = 4;

  private final List<JSONObject> comments = new ArrayList<>();
  private final Map<String, Integer> unseenPass = new HashMap<>();
  private final Map<String, Integer> unseenFail = new HashMap<>();

  /**
   * The user's orders in one state as TaskSubmission rows (id, taskId, userId, name, money, state,
   * fetchDateTime, ...), newest first. A claim without a state is a taken order; the taken ones come
   * with those whose time ran out (ORDER_TIMEOUT).
   */
  public synchronized List<JSONObject> ordersOf(String userId, int orderState) {
    expireClaims();
    List<JSONObject> list = new ArrayList<>();
    for (int i = claims.size() - 1; i >= 0; i--) {
      JSONObject claim = claims.get(i);
      int claimState = claim.getIntValue("state") == 0 ? ORDER_TAKE : claim.getIntValue("state");
      if (claim.getString("userId").equals(userId)
          && (claimState == orderState || orderState == ORDER_TAKE && claimState == ORDER_TIMEOUT)) {
        JSONObject task = tasks.get(claim.getIntValue("taskId"));
        JSONObject row = new JSONObject(true);
        row.put("id", claim.getIntValue("id"));
        row.put("taskId", claim.getIntValue("taskId"));
        row.put("userId", Integer.valueOf(userId));
        row.put("name", task.getString("name"));
        row.put("title", task.getString("title"));
        row.put("money", task.get("money"));
        row.put("taskTime", task.getIntValue("taskTime"));
        row.put("state", claimState);
        row.put("fetchDateTime", claim.getString("createTime"));
        row.put("rejectReason", claim.getString("rejectReason"));
        row.put("rejectImgs", claim.getString("rejectImgs"));
        row.put("submitCounter", claim.getIntValue("submitCounter"));
        list.add(row);
      }
    }
    return list;
  }

  /** Moves an order (claim id) to another state; a pass or a rejection counts as unseen for its worker. */
  public synchronized void setOrderState(int claimId, int orderState, String rejectReason) {
    for (JSONObject claim : claims) {
      if (claim.getIntValue("id") == claimId) {
        claim.put("state", orderState);
        claim.put("rejectReason", rejectReason);
        Map<String, Integer> unseen = orderState == ORDER_PASS ? unseenPass : orderState == ORDER_FAIL ? unseenFail : null;
        if (unseen != null) unseen.merge(claim.getString("userId"), 1, Integer::sum);
      }
    }
  }

  /** {successCount, failCount}: the user's passes and rejections not yet seen. */
  public synchronized JSONObject workerPrompts(String userId) {
    JSONObject counts = new JSONObject(true);
    counts.put("successCount", unseenPass.getOrDefault(userId, 0));
    counts.put("failCount", unseenFail.getOrDefault(userId, 0));
    return counts;
  }

  /** The user has seen the passes (WORKING_SUCCESS) or rejections (WORKING_FAIL). */
  public synchronized void clearWorkerPrompt(String userId, String type) {
    ("WORKING_SUCCESS".equals(type) ? unseenPass : unseenFail).remove(userId);
  }

  /** The user's want-to-sign-up entries {userId, taskId, setTime} of the seed's wantTasks, newest last. */
  private List<JSONObject> wants(String userId) {
    List<JSONObject> list = new ArrayList<>();
    for (Object w : seed.getJSONArray("wantTasks")) {
      if (((JSONObject) w).getString("userId").equals(userId)) list.add((JSONObject) w);
    }
    return list;
  }

  /** The user's want-to-sign-up list as task rows with their setTime, newest first. */
  public synchronized List<JSONObject> wantTasksOf(String userId) {
    List<JSONObject> rows = new ArrayList<>();
    List<JSONObject> wants = wants(userId);
    for (int i = wants.size() - 1; i >= 0; i--) {
      JSONObject task = tasks.get(wants.get(i).getIntValue("taskId"));
      if (task == null) continue;
      JSONObject row = taskRow(task);
      row.put("setTime", wants.get(i).getString("setTime"));
      rows.add(row);
    }
    return rows;
  }

  /** Takes task taskId off the user's want-to-sign-up list; false when it was not on it. */
  public synchronized boolean removeWantTask(String userId, int taskId) {
    for (JSONObject want : wants(userId)) {
      if (want.getIntValue("taskId") == taskId) return seed.getJSONArray("wantTasks").remove(want);
    }
    return false;
  }

  /** The tasks the user opened lately (seed readingRecords {userId, taskId}), newest first. */
  public synchronized List<JSONObject> readingRecordsOf(String userId) {
    List<JSONObject> rows = new ArrayList<>();
    JSONArray records = seed.getJSONArray("readingRecords");
    for (int i = records.size() - 1; i >= 0; i--) {
      JSONObject record = records.getJSONObject(i);
      JSONObject task = tasks.get(record.getIntValue("taskId"));
      if (record.getString("userId").equals(userId) && task != null) rows.add(taskRow(task));
    }
    return rows;
  }

  /** Keeps a rating (Comment: taskId, orderId, star, content, createTime) by userId; the order is marked rated. */
  public synchronized void addComment(String userId, JSONObject comment) {
    JSONObject kept = new JSONObject(true);
    kept.putAll(comment);
    kept.put("userId", userId);
    comments.add(kept);
    for (JSONObject claim : claims) {
      if (claim.getIntValue("id") == comment.getIntValue("orderId")) claim.put("commentState", 1);
    }
  }

  /** The ratings kept, in the order they came. */
  public synchronized List<JSONObject> comments() {
    return new ArrayList<>(comments);
  }

  // acct: passwords (as the app sends them, kept apart from the user info), account cancellation, follows, WeChat codes
  private final Map<String, String> passwords = new HashMap<>();

  public synchronized void setPassword(JSONObject user, String password) {
    passwords.put(user.getString("id"), password);
    user.put("setPassword", true);
  }

  public synchronized boolean passwordMatches(JSONObject user, String password) {
    String stored = passwords.get(user.getString("id"));
    return stored != null && stored.equals(password);
  }

  /** Removes the account; its login here ends with it. */
  public synchronized void cancelAccount(JSONObject user) {
    String id = user.getString("id");
    users.remove(id);
    passwords.remove(id);
    if (id.equals(loggedInUserId)) {
      loggedInUserId = null;
    }
  }

  public synchronized boolean follows(String userId, String followId) {
    for (Object f : (JSONArray) seed.get("follows")) {
      JSONObject follow = (JSONObject) f;
      if (userId.equals(follow.getString("userId")) && followId.equals(follow.getString("followId"))) return true;
    }
    return false;
  }

  /** userId follows (or stops following) followId; the follow and fans lists read the same rows. */
  public synchronized void setFollow(String userId, String followId, boolean follow) {
    JSONArray follows = (JSONArray) seed.get("follows");
    follows.removeIf(f -> userId.equals(((JSONObject) f).getString("userId")) && followId.equals(((JSONObject) f).getString("followId")));
    if (follow) {
      JSONObject row = new JSONObject(true);
      row.put("userId", userId);
      row.put("followId", followId);
      follows.add(row);
    }
  }

  private final Map<String, String> weChatCodes = new HashMap<>();

  /**
   * Stands in for WeChat's authorisation server: a one-time code for the WeChat account openid, as
   * WeChat hands the app one when its user authorises the login.
   */
  public synchronized String issueWeChatCode(String openid) {
    String code = "wx-" + UUID.randomUUID().toString().replace("-", "");
    weChatCodes.put(code, openid);
    return code;
  }

  /** The openid a WeChat code was issued for (the code is used up), or null. */
  public synchronized String useWeChatCode(String code) {
    return code == null ? null : weChatCodes.remove(code);
  }

  public synchronized JSONObject userByOpenId(String openid) {
    for (JSONObject user : users.values()) {
      if (openid != null && !openid.isEmpty() && openid.equals(user.getString("wxOpenId"))) return user;
    }
    return null;
  }

  // msg: reports as each side lists them, what their filers have seen of them, and the feedback received

  private final java.util.Map<Integer, java.util.Set<Integer>> seenProsecutionNews = new java.util.HashMap<>();
  private final List<JSONObject> feedbacks = new ArrayList<>();

  /** The reports filed by (launched) or against the user, newest first. */
  public synchronized List<JSONObject> prosecutionsOf(int userId, boolean launched) {
    List<JSONObject> list = new ArrayList<>();
    for (int i = prosecutions.size() - 1; i >= 0; i--) {
      JSONObject record = prosecutions.get(i);
      if (record.getIntValue(launched ? "plaintiff" : "defendant") == userId) list.add(record);
    }
    return list;
  }

  /** The ids of the user's filed reports that moved on from the plea (not revoked) and that the user has not seen. */
  public synchronized List<Integer> unseenProsecutionNews(int userId) {
    java.util.Set<Integer> seen = seenProsecutionNews.getOrDefault(userId, java.util.Set.of());
    List<Integer> ids = new ArrayList<>();
    for (JSONObject record : prosecutionsOf(userId, true)) {
      int state = record.getIntValue("state");
      if (state != 0 && state != 4 && !seen.contains(record.getIntValue("id"))) ids.add(record.getIntValue("id"));
    }
    return ids;
  }

  /** The user has seen every news of the reports filed. */
  public synchronized void seeProsecutionNews(int userId) {
    seenProsecutionNews.computeIfAbsent(userId, k -> new java.util.HashSet<>()).addAll(unseenProsecutionNews(userId));
  }

  public synchronized void addFeedback(JSONObject feedback) {
    feedbacks.add(feedback);
  }

  public synchronized List<JSONObject> feedbacks() {
    return new ArrayList<>(feedbacks);
  }

  /** The user's clock-in challenge days as the seed holds them (clockRecords by user id), in date order. */
  public synchronized List<JSONObject> clockRecordsOf(String userId) {
    JSONArray days = ((JSONObject) seed.get("clockRecords")).getJSONArray(userId);
    List<JSONObject> list = new ArrayList<>();
    if (days != null) {
      for (Object day : days) list.add((JSONObject) day);
    }
    list.addAll(clockDaysOf(userId));
    return list;
  }

  private final List<JSONObject> reports = new ArrayList<>();

  /** A report of a task or a user to the platform. */
  public synchronized void addReport(JSONObject report) {
    reports.add(report);
  }

  public synchronized List<JSONObject> reports() {
    return new ArrayList<>(reports);
  }

  /** The claim (a worker's order of a task) with this id, or null. */
  public synchronized JSONObject claim(int id) {
    return id >= 1 && id <= claims.size() ? claims.get(id - 1) : null;
  }

  // manage: the publisher's task management (deleting a task off the shelf)

  /** Forgets task id (with its steps); false when there is none. */
  public synchronized boolean removeTask(int id) {
    return tasks.remove(id) != null;
  }

  // audit: the publisher's audit of submissions — orders submitted with their answers, the audit list of a
  // task, an order's answers, the worker's passes on tasks of the same category, audit answers and batch passes

  /**
   * userId's claim claimId is submitted with content (the SubmitItem list as JSON: {img, content}); false
   * when there is no such claim.
   */
  public synchronized boolean submitOrder(int claimId, String content) {
    JSONObject claim = claimById(claimId);
    if (claim == null) return false;
    claim.put("state", ORDER_SUBMIT);
    claim.put("content", content);
    claim.put("submitDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    return true;
  }

  private JSONObject claimById(int claimId) {
    for (JSONObject claim : claims) {
      if (claim.getIntValue("id") == claimId) return claim;
    }
    return null;
  }

  /** The order (claim id) as AuditInfo {taskOrder: TaskReview, nickName}, or null. */
  public synchronized JSONObject auditInfo(int claimId) {
    JSONObject claim = claimById(claimId);
    if (claim == null) return null;
    JSONObject order = new JSONObject(true);
    order.put("id", claim.getIntValue("id"));
    order.put("taskId", claim.getIntValue("taskId"));
    order.put("userId", claim.getIntValue("userId"));
    order.put("state", claim.getIntValue("state") == 0 ? ORDER_TAKE : claim.getIntValue("state"));
    order.put("content", claim.getString("content"));
    order.put("fetchDateTime", claim.getString("createTime"));
    order.put("submitDateTime", claim.getString("submitDateTime"));
    order.put("auditDateTime", claim.getString("auditDateTime"));
    order.put("rejectReason", claim.getString("rejectReason"));
    order.put("rejectImgs", claim.getString("rejectImgs"));
    JSONObject info = new JSONObject(true);
    info.put("taskOrder", order);
    JSONObject worker = user(claim.getString("userId"));
    info.put("nickName", worker == null ? null : worker.getString("nickName"));
    return info;
  }

  /** The orders of task taskId in one state (TaskStatus3 number) as AuditInfo, oldest submission first. */
  public synchronized List<JSONObject> auditList(int taskId, int orderState) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject claim : claims) {
      int claimState = claim.getIntValue("state") == 0 ? ORDER_TAKE : claim.getIntValue("state");
      if (claim.getIntValue("taskId") == taskId && claimState == orderState) list.add(auditInfo(claim.getIntValue("id")));
    }
    return list;
  }

  /** The answers of order claimId as MediaPage rows {title: 步骤N, img, content}; empty when none were sent. */
  public synchronized List<JSONObject> orderAnswers(int claimId) {
    List<JSONObject> pages = new ArrayList<>();
    JSONObject claim = claimById(claimId);
    String content = claim == null ? null : claim.getString("content");
    if (content == null || content.isEmpty()) return pages;
    JSONArray items = JSON.parseArray(content);
    for (int i = 0; i < items.size(); i++) {
      JSONObject page = new JSONObject(true);
      page.put("title", "步骤" + (i + 1));
      page.put("img", items.getJSONObject(i).getBooleanValue("img"));
      page.put("content", items.getJSONObject(i).getString("content"));
      pages.add(page);
    }
    return pages;
  }

  /** How many orders the worker of claimId has had passed on other tasks of the same category. */
  public synchronized int samePassedCount(int claimId) {
    JSONObject claim = claimById(claimId);
    if (claim == null) return 0;
    JSONObject task = tasks.get(claim.getIntValue("taskId"));
    int count = 0;
    for (JSONObject other : claims) {
      JSONObject otherTask = tasks.get(other.getIntValue("taskId"));
      if (other != claim && other.getString("userId").equals(claim.getString("userId"))
          && other.getIntValue("state") == ORDER_PASS && otherTask != null && task != null
          && otherTask.getIntValue("id") != task.getIntValue("id")
          && otherTask.getIntValue("categoryId") == task.getIntValue("categoryId")) {
        count++;
      }
    }
    return count;
  }

  /**
   * The publisher's answer to a submitted order (claim id in submitId): passed, or failed with the reason and
   * images; a failed order may be passed again. False when submitId names no such order.
   */
  public synchronized boolean auditOrder(String submitId, boolean reject, String rejectReason, String rejectImgs) {
    JSONObject claim;
    try {
      claim = claimById(Integer.parseInt(submitId.trim()));
    } catch (NumberFormatException e) {
      return false;
    }
    // a rejected order may still be passed (re-reviewed)
    if (claim == null || claim.getIntValue("state") != ORDER_SUBMIT && (reject || claim.getIntValue("state") != ORDER_FAIL)) return false;
    setOrderState(claim.getIntValue("id"), reject ? ORDER_FAIL : ORDER_PASS, reject ? rejectReason : null);
    claim.put("rejectImgs", reject ? rejectImgs : null);
    claim.put("auditDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    if (!reject) passedForNewcomer(claim);
    return true;
  }

  /**
   * The report prosecutionId is accepted by the publisher: the rejected order it is about (bizId) passes, and the
   * dispute ends for the reporter (state 2) by the publisher's own review (taskMasterAudit).
   */
  public synchronized boolean acceptProsecution(int prosecutionId) {
    JSONObject record = prosecution(prosecutionId);
    if (record == null) return false;
    record.put("accepted", true);
    record.put("state", 2);
    record.put("taskMasterAudit", true);
    JSONObject claim = claimById(record.getIntValue("bizId"));
    if (claim != null) setOrderState(claim.getIntValue("id"), ORDER_PASS, null);
    return true;
  }

  // wallet: the balances' bills, withdrawals (pending: the platform's transfer is not done here) and red pack receipts

  /** A withdrawal waiting for the platform's transfer. */
  public static final int WITHDRAW_PENDING = 0;

  private List<JSONObject> bills;
  private final List<JSONObject> withdrawals = new ArrayList<>();

  /** All bills, starting from the seed's walletBills. */
  private List<JSONObject> bills() {
    if (bills == null) {
      bills = new ArrayList<>();
      for (Object b : seed.getJSONArray("walletBills")) {
        JSONObject bill = (JSONObject) ((JSONObject) b).clone();
        bill.put("id", bills.size() + 1);
        bills.add(bill);
      }
    }
    return bills;
  }

  /** The user's bills of one balance (earnMoney, payMoney or creditMoney) as WalletRecord rows, newest first. */
  public synchronized List<JSONObject> billsOf(String userId, String account) {
    List<JSONObject> list = new ArrayList<>();
    List<JSONObject> all = bills();
    for (int i = all.size() - 1; i >= 0; i--) {
      JSONObject bill = all.get(i);
      if (bill.getString("userId").equals(userId) && bill.getString("account").equals(account)) list.add(bill);
    }
    return list;
  }

  /** Adds signedMoney to the user's balance account and keeps the bill (WalletRecord fields: tag, remark, taskName). */
  public synchronized JSONObject addToBalance(JSONObject user, String account, java.math.BigDecimal signedMoney, int tag, String remark) {
    java.math.BigDecimal balance = user.getBigDecimal(account) == null ? java.math.BigDecimal.ZERO : user.getBigDecimal(account);
    user.put(account, balance.add(signedMoney).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    JSONObject bill = new JSONObject(true);
    bill.put("id", bills().size() + 1);
    bill.put("userId", user.getString("id"));
    bill.put("account", account);
    bill.put("money", (signedMoney.signum() >= 0 ? "+" : "") + signedMoney.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    bill.put("tag", tag);
    bill.put("type", signedMoney.signum() >= 0 ? 1 : 2);
    bill.put("remark", remark);
    bill.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    bills().add(bill);
    return bill;
  }

  /** Keeps a pending withdrawal (orderNum, userId, source, target, money, fee, status, remark, createTime). */
  public synchronized JSONObject addWithdrawal(JSONObject user, int source, int target, java.math.BigDecimal money, java.math.BigDecimal fee) {
    JSONObject record = new JSONObject(true);
    record.put("orderNum", String.format("WD%08d", withdrawals.size() + 1));
    record.put("userId", user.getString("id"));
    record.put("source", source);
    record.put("target", target);
    record.put("money", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    record.put("fee", fee.toPlainString());
    record.put("status", WITHDRAW_PENDING);
    record.put("remark", "审核中，预计24小时内到账");
    record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    withdrawals.add(record);
    freshTaskDone(user.getString("id"), FRESH_WITHDRAW);
    return record;
  }

  /** The user's withdrawals from one balance (source 1 task money, 2 reward balance, 3 bond), newest first. */
  public synchronized List<JSONObject> withdrawalsOf(String userId, int source) {
    List<JSONObject> list = new ArrayList<>();
    for (int i = withdrawals.size() - 1; i >= 0; i--) {
      JSONObject record = withdrawals.get(i);
      if (record.getString("userId").equals(userId) && record.getIntValue("source") == source) list.add(record);
    }
    return list;
  }

  /** Who took the red packs of task taskId (PullRecord: userId, nickName, avatar, money, createTime), from the seed's redPackPulls. */
  public synchronized List<JSONObject> pullRecordsOf(int taskId) {
    List<JSONObject> list = new ArrayList<>();
    for (Object p : seed.getJSONArray("redPackPulls")) {
      JSONObject pull = (JSONObject) p;
      JSONObject user = user(pull.getString("userId"));
      if (pull.getIntValue("taskId") != taskId || user == null) continue;
      JSONObject row = new JSONObject(true);
      row.put("userId", user.getIntValue("id"));
      row.put("nickName", user.getString("nickName"));
      row.put("avatar", user.getString("avatar"));
      row.put("money", pull.getString("money"));
      row.put("createTime", pull.getString("createTime"));
      list.add(row);
    }
    return list;
  }

  // dmisc: exports of a task's passed submissions, the worker's ban lists, a task's common problems

  private final List<JSONObject> exports = new ArrayList<>();

  /** The exports of taskId, newest first. */
  public synchronized List<JSONObject> exportsOf(int taskId) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject export : exports) {
      if (export.getIntValue("taskId") == taskId) list.add(0, export);
    }
    return list;
  }

  /** How many more exports of taskId can be made today (seed exportDailyLimit). */
  public synchronized int exportsLeftToday(int taskId) {
    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    int done = 0;
    for (JSONObject export : exportsOf(taskId)) {
      if (export.getString("createTime").startsWith(today)) done++;
    }
    return Math.max(0, ((Number) seed.get("exportDailyLimit")).intValue() - done);
  }

  public synchronized JSONObject addExport(int taskId, String start, String end) {
    JSONObject export = new JSONObject();
    export.put("id", exports.size() + 1);
    export.put("taskId", taskId);
    export.put("start", start);
    export.put("end", end);
    export.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    exports.add(export);
    return export;
  }

  /** The bans of user userId (banUserId) of banType (1 owner, 2 project name, 3 task id) whose target or name holds keyword. */
  public synchronized List<JSONObject> userBans(String userId, int banType, String keyword) {
    List<JSONObject> list = new ArrayList<>();
    for (Object o : seed.getJSONArray("userBans")) {
      JSONObject ban = (JSONObject) o;
      if (!ban.getString("banUserId").equals(userId) || ban.getIntValue("banType") != banType) continue;
      String text = ban.getString("banTarget") + " " + ban.getString("taskName") + " " + ban.getString("nickname");
      if (keyword == null || keyword.isEmpty() || text.contains(keyword)) list.add(ban);
    }
    return list;
  }

  public synchronized boolean removeUserBan(String userId, String id) {
    for (Object o : seed.getJSONArray("userBans")) {
      JSONObject ban = (JSONObject) o;
      if (ban.getString("id").equals(id) && ban.getString("banUserId").equals(userId)) {
        return seed.getJSONArray("userBans").remove(ban);
      }
    }
    return false;
  }

  public synchronized List<JSONObject> commonProblems(String taskId) {
    List<JSONObject> list = new ArrayList<>();
    for (Object o : seed.getJSONArray("commonProblems")) {
      if (((JSONObject) o).getString("taskId").equals(taskId)) list.add((JSONObject) o);
    }
    return list;
  }

  public synchronized JSONObject addCommonProblem(String taskId, String problem, String answer) {
    JSONArray all = seed.getJSONArray("commonProblems");
    int id = 1;
    for (Object o : all) id = Math.max(id, ((JSONObject) o).getIntValue("id") + 1);
    JSONObject row = new JSONObject();
    row.put("id", String.valueOf(id));
    row.put("taskId", taskId);
    row.put("problem", problem);
    row.put("answer", answer);
    all.add(row);
    return row;
  }

  public synchronized JSONObject commonProblem(String id) {
    for (Object o : seed.getJSONArray("commonProblems")) {
      if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
    }
    return null;
  }

  public synchronized boolean removeCommonProblem(String id) {
    JSONObject row = commonProblem(id);
    return row != null && seed.getJSONArray("commonProblems").remove(row);
  }

  // pkgs: the publisher's manage screen (badge prompts, stop or restart) and the topping and refresh packages

  /** The manage screen's prompt types and the task state each counts. */
  private static final Map<String, Integer> MANAGE_PROMPTS = new LinkedHashMap<>();
  static {
    MANAGE_PROMPTS.put("TASK_STOP", TASK_STATE_STOP);
    MANAGE_PROMPTS.put("TASK_FAIL", TASK_STATE_FAIL);
    MANAGE_PROMPTS.put("TASK_LEAVE_MARKET", TASK_STATE_OFF);
    MANAGE_PROMPTS.put("TASK_FROZEN", 5);
  }
  /** userId + ":" + prompt type -> ids of the tasks in that state the publisher has already looked at. */
  private final Map<String, java.util.Set<Integer>> seenManage = new HashMap<>();
  /** userId -> the refreshes and toppings used, newest first. */
  private final Map<String, List<JSONObject>> flushUses = new HashMap<>();
  private final Map<String, List<JSONObject>> topUses = new HashMap<>();

  public static boolean isManagePrompt(String type) {
    return MANAGE_PROMPTS.containsKey(type);
  }

  /** {stopCount, failCount, leaveMarketCount, frozenCount}: the user's tasks in each state not yet looked at. */
  public synchronized JSONObject managePrompts(String userId) {
    String[] keys = {"stopCount", "failCount", "leaveMarketCount", "frozenCount"};
    JSONObject counts = new JSONObject(true);
    int k = 0;
    for (Map.Entry<String, Integer> e : MANAGE_PROMPTS.entrySet()) {
      java.util.Set<Integer> seen = seenManage.getOrDefault(userId + ":" + e.getKey(), java.util.Collections.emptySet());
      int n = 0;
      for (JSONObject t : tasksOf(userId)) {
        if (t.getIntValue("state") == e.getValue() && !seen.contains(t.getIntValue("id"))) n++;
      }
      counts.put(keys[k++], n);
    }
    return counts;
  }

  /** The user has looked at the tasks of the prompt type: they no longer count. */
  public synchronized void seeManagePrompt(String userId, String type) {
    java.util.Set<Integer> seen = seenManage.computeIfAbsent(userId + ":" + type, x -> new java.util.HashSet<>());
    for (JSONObject t : tasksOf(userId)) {
      if (t.getIntValue("state") == MANAGE_PROMPTS.get(type)) seen.add(t.getIntValue("id"));
    }
  }

  /** The seed's packages of one kind (flushPackages or topProps) and the one with the id. */
  public synchronized List<JSONObject> packages(String kind) {
    List<JSONObject> list = new ArrayList<>();
    for (Object o : seed.getJSONArray(kind)) list.add((JSONObject) o);
    return list;
  }

  public synchronized JSONObject pkg(String kind, int id) {
    for (JSONObject p : packages(kind)) {
      if (p.getIntValue("id") == id) return p;
    }
    return null;
  }

  /** Pays the package's money from the reward balance and adds its num to the user's count field; false when short. */
  public synchronized boolean buyPackage(JSONObject user, JSONObject pkg, String countField) {
    if (!charge(user, pkg.getBigDecimal("money"))) return false;
    user.put(countField, user.getIntValue(countField) + pkg.getIntValue("num"));
    return true;
  }

  /** Spends n of the user's count field for a use of the task, kept in the uses list; false when fewer are left. */
  public synchronized boolean useCount(JSONObject user, String countField, int n, JSONObject task, boolean topping) {
    if (user.getIntValue(countField) < n) return false;
    user.put(countField, user.getIntValue(countField) - n);
    JSONObject use = new JSONObject(true);
    use.put("taskId", task.getIntValue("id"));
    use.put("title", task.getString("title"));
    if (topping) use.put("hours", n);
    use.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    (topping ? topUses : flushUses).computeIfAbsent(user.getString("id"), x -> new ArrayList<>()).add(0, use);
    return true;
  }

  public synchronized List<JSONObject> uses(String userId, boolean topping) {
    return (topping ? topUses : flushUses).getOrDefault(userId, new ArrayList<>());
  }

  // share: shares the app reported (user/addBehavior), per user the share types in order
  private final Map<String, List<Integer>> shares = new HashMap<>();

  public synchronized void addShare(String userId, int shareType) {
    shares.computeIfAbsent(userId, k -> new ArrayList<>()).add(shareType);
  }

  public synchronized List<Integer> sharesOf(String userId) {
    return new ArrayList<>(shares.getOrDefault(userId, List.of()));
  }

  // share: red packs pulled (task/pullRedPacket) join the seed's redPackPulls, which pullRecordsOf reads

  /** The seed's red packs of tasks (everyday money). */
  public synchronized List<JSONObject> redPackets() {
    List<JSONObject> list = new ArrayList<>();
    for (Object p : seed.getJSONArray("redPackets")) list.add((JSONObject) p);
    return list;
  }

  /** userId pulled money from task taskId's red pack now. */
  public synchronized void addPull(int taskId, String userId, String money) {
    JSONObject pull = new JSONObject(true);
    pull.put("taskId", taskId);
    pull.put("userId", userId);
    pull.put("money", money);
    pull.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    seed.getJSONArray("redPackPulls").add(pull);
  }

  public synchronized List<JSONObject> pullsOf(int taskId) {
    return pullRecordsOf(taskId);
  }

  public synchronized JSONObject pullOf(String userId, int taskId) {
    for (JSONObject pull : pullsOf(taskId)) {
      if (userId.equals(pull.getString("userId"))) return pull;
    }
    return null;
  }

  // share: the daily clock-in challenge, per day (yyyy-MM-dd) who registered and who clocked in
  private final Map<String, List<String>> clockJoins = new HashMap<>();
  private final Map<String, List<String>> clockIns = new HashMap<>();

  /** userId registers on day for the next day's clock-in. */
  public synchronized void joinClock(String day, String userId) {
    clockJoins.computeIfAbsent(day, k -> new ArrayList<>()).add(userId);
  }

  public synchronized List<String> clockJoinsOf(String day) {
    return new ArrayList<>(clockJoins.getOrDefault(day, List.of()));
  }

  public synchronized void clockIn(String day, String userId) {
    clockIns.computeIfAbsent(day, k -> new ArrayList<>()).add(userId);
    clockTimes.put(day + ":" + userId, now());
  }

  public synchronized List<String> clockInsOf(String day) {
    return new ArrayList<>(clockIns.getOrDefault(day, List.of()));
  }

  // timers: a task's timed toppings (type 1) and auto refreshes (type 2), in memory
  private final List<JSONObject> timers = new ArrayList<>();
  private int lastTimerId;

  public synchronized List<JSONObject> timersOf(int taskId, int type) {
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject t : timers) {
      if (t.getIntValue("taskId") == taskId && t.getIntValue("type") == type) out.add(t);
    }
    return out;
  }

  public synchronized JSONObject addTimer(JSONObject timer) {
    timer.put("id", ++lastTimerId);
    timer.put("state", 0);
    timers.add(timer);
    return timer;
  }

  public synchronized JSONObject timer(int id) {
    for (JSONObject t : timers) {
      if (t.getIntValue("id") == id) return t;
    }
    return null;
  }

  public synchronized void removeTimer(JSONObject timer) {
    timers.remove(timer);
  }

  // ---- w9: the worker's order on a task — claims time out, are cancelled or deleted; submissions counted ----

  /** Order state (TaskStatus3 TIMEOUT) of a claim whose time, the task's taskTime minutes, ran out unsubmitted. */
  public static final int ORDER_TIMEOUT = 5;
  /** Claim states no list shows: cancelled by its worker (the place goes back), and deleted. */
  public static final int CLAIM_CANCELLED = -1;
  public static final int CLAIM_DELETED = -2;
  /** Submissions an order may have in all: the first and one resubmission. */
  public static final int SUBMIT_LIMIT = 2;

  /** When the claim was made (its createTime), in ms. */
  private static long fetchMillis(JSONObject claim) {
    try {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(claim.getString("createTime")).getTime();
    } catch (java.text.ParseException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The ms a taken claim has left before it times out. */
  public synchronized long leftMillis(JSONObject claim) {
    JSONObject task = tasks.get(claim.getIntValue("taskId"));
    long end = fetchMillis(claim) + (task == null ? 0 : task.getIntValue("taskTime")) * 60_000L;
    return Math.max(0, end - System.currentTimeMillis());
  }

  /** Taken claims whose time ran out become ORDER_TIMEOUT, and their place goes back to the task. */
  public synchronized void expireClaims() {
    for (JSONObject claim : claims) {
      if (claim.getIntValue("state") <= ORDER_TAKE && claim.getIntValue("state") >= 0 && leftMillis(claim) == 0) {
        claim.put("state", ORDER_TIMEOUT);
        JSONObject task = tasks.get(claim.getIntValue("taskId"));
        if (task != null) task.put("currentStock", task.getIntValue("currentStock") + 1);
      }
    }
  }

  /** userId's latest claim of taskId that is neither cancelled nor deleted (timed out ones count), or null. */
  public synchronized JSONObject latestClaim(String userId, int taskId) {
    expireClaims();
    for (int i = claims.size() - 1; i >= 0; i--) {
      JSONObject claim = claims.get(i);
      if (claim.getIntValue("taskId") == taskId && claim.getString("userId").equals(userId)
          && claim.getIntValue("state") >= 0) return claim;
    }
    return null;
  }

  /** userId cancels taken claim claimId: its place goes back. The reason it cannot, or null. */
  public synchronized String cancelClaim(String userId, int claimId) {
    expireClaims();
    JSONObject claim = claimById(claimId);
    if (claim == null || !claim.getString("userId").equals(userId)) return "订单不存在";
    if (claim.getIntValue("state") > ORDER_TAKE || claim.getIntValue("state") < 0) return "当前状态不能取消报名";
    claim.put("state", CLAIM_CANCELLED);
    JSONObject task = tasks.get(claim.getIntValue("taskId"));
    if (task != null) task.put("currentStock", task.getIntValue("currentStock") + 1);
    return null;
  }

  /** userId deletes the record of timed-out claim claimId. The reason it cannot, or null. */
  public synchronized String deleteClaim(String userId, int claimId) {
    expireClaims();
    JSONObject claim = claimById(claimId);
    if (claim == null || !claim.getString("userId").equals(userId)) return "订单不存在";
    if (claim.getIntValue("state") != ORDER_TIMEOUT) return "只能删除已超时的记录";
    claim.put("state", CLAIM_DELETED);
    return null;
  }

  /**
   * userId submits content (the SubmitItem list as JSON) for taskId: first on a taken claim, again (resubmit)
   * on a failed one while it has had fewer than SUBMIT_LIMIT submissions. The reason it cannot, or null.
   */
  public synchronized String submitClaim(String userId, int taskId, String content, boolean resubmit) {
    JSONObject claim = latestClaim(userId, taskId);
    if (claim == null) return "请先报名";
    int claimState = claim.getIntValue("state") == 0 ? ORDER_TAKE : claim.getIntValue("state");
    if (claimState == ORDER_TIMEOUT) return "任务已超时，请重新报名";
    if (claimState != (resubmit ? ORDER_FAIL : ORDER_TAKE)) return resubmit ? "当前状态不能重新提交" : "任务已提交";
    if (claim.getIntValue("submitCounter") >= SUBMIT_LIMIT) return "重新提交次数已用完";
    if (content == null || !content.trim().startsWith("[")) return "提交内容不能为空";
    submitOrder(claim.getIntValue("id"), content);
    claim.put("submitCounter", claim.getIntValue("submitCounter") + 1);
    return null;
  }

  // ---- OSS upload credentials (user/getUploadImageSTS), checked by OssStandIn ----
  private final Map<String, String> ossCredentials = new HashMap<>();

  /** New temporary credentials, as OssCredentialProvider parses them: {"credentials": {...}}, valid for an hour. */
  public synchronized JSONObject issueOssCredentials() {
    JSONObject credentials = new JSONObject(true);
    credentials.put("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
    credentials.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
    credentials.put("securityToken", UUID.randomUUID().toString());
    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    credentials.put("expiration", iso.format(new Date(System.currentTimeMillis() + 3_600_000L)));
    ossCredentials.put(credentials.getString("accessKeyId"), credentials.getString("securityToken"));
    JSONObject data = new JSONObject(true);
    data.put("credentials", credentials);
    return data;
  }

  public synchronized boolean ossCredentialsIssued(String accessKeyId, String securityToken) {
    return securityToken != null && securityToken.equals(ossCredentials.get(accessKeyId));
  }

  // ---- d10: a task detail's side parts: sign-up tips, comments, related tasks, wants, readings, bans ----

  /**
   * The tips userId confirms before signing up for task taskId ({tips}): the device the task is limited to
   * (device 1 Android, 2 iOS), and, unless the task allows it (openSameName), each other task of the same
   * project name the user has an order on.
   */
  public synchronized List<JSONObject> fetchTips(String userId, int taskId) {
    List<String> texts = new ArrayList<>();
    JSONObject task = tasks.get(taskId);
    if (task == null) return new ArrayList<>();
    int device = task.getIntValue("device");
    if (device == 1 || device == 2) texts.add("该任务仅限" + (device == 1 ? "安卓" : "苹果") + "设备完成");
    for (JSONObject claim : claims) {
      JSONObject other = tasks.get(claim.getIntValue("taskId"));
      if (userId != null && claim.getString("userId").equals(userId) && other != null && other != task
          && !task.getBooleanValue("openSameName") && String.valueOf(other.get("name")).equals(task.getString("name"))) {
        texts.add("你已做过同名项目「" + task.getString("name") + "」的任务（ID " + other.get("id") + "），重复提交将不予通过");
      }
    }
    List<JSONObject> tips = new ArrayList<>();
    for (String text : texts) {
      JSONObject tip = new JSONObject(true);
      tip.put("tips", text);
      tips.add(tip);
    }
    return tips;
  }

  /** The ratings (task/comment/add) of task taskId, newest first. */
  public synchronized List<JSONObject> commentsOf(int taskId) {
    List<JSONObject> list = new ArrayList<>();
    for (int i = comments.size() - 1; i >= 0; i--) {
      if (comments.get(i).getIntValue("taskId") == taskId) list.add(comments.get(i));
    }
    return list;
  }

  /**
   * {superiorTask, subordinateTask} of task taskId: the task it names as its superior (superiorTaskId) and the
   * first task on show naming it, with intentionTask: whether userId wants to sign up for it. Either may be null.
   */
  public synchronized JSONObject relatedTasks(String userId, int taskId) {
    JSONObject task = tasks.get(taskId);
    JSONObject related = new JSONObject(true);
    String superiorId = task == null ? null : task.getString("superiorTaskId");
    JSONObject superior = superiorId == null || superiorId.isEmpty() ? null : tasks.get(Integer.valueOf(superiorId));
    related.put("superiorTask", superior == null ? null : taskRow(superior));
    for (JSONObject other : shownTasks()) {
      if (String.valueOf(taskId).equals(other.getString("superiorTaskId"))) {
        JSONObject row = taskRow(other);
        row.put("intentionTask", isWanted(userId, other.getIntValue("id")));
        related.put("subordinateTask", row);
        break;
      }
    }
    return related;
  }

  public synchronized boolean isWanted(String userId, int taskId) {
    for (JSONObject want : wants(userId)) {
      if (want.getIntValue("taskId") == taskId) return true;
    }
    return false;
  }

  /** Puts task taskId on the user's want-to-sign-up list; false when there is no such task or it is on it. */
  public synchronized boolean addWantTask(String userId, int taskId) {
    if (tasks.get(taskId) == null || isWanted(userId, taskId)) return false;
    JSONObject want = new JSONObject(true);
    want.put("userId", userId);
    want.put("taskId", taskId);
    want.put("setTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    seed.getJSONArray("wantTasks").add(want);
    return true;
  }

  /** userId opened task taskId: it becomes the newest of the user's reading records (once per task). */
  public synchronized void addReadingRecord(String userId, int taskId) {
    JSONArray records = seed.getJSONArray("readingRecords");
    records.removeIf(o -> ((JSONObject) o).getString("userId").equals(userId) && ((JSONObject) o).getIntValue("taskId") == taskId);
    JSONObject record = new JSONObject(true);
    record.put("userId", userId);
    record.put("taskId", taskId);
    records.add(record);
  }

  /** The target a ban of banType (1 owner, 2 project name, 3 task id) has on task. */
  private static String banTarget(int banType, JSONObject task) {
    return banType == 1 ? task.getString("userId") : banType == 2 ? task.getString("name") : task.getString("id");
  }

  /** The user's ban of banType on target, or null. */
  public synchronized JSONObject userBan(String userId, int banType, String target) {
    for (JSONObject ban : userBans(userId, banType, null)) {
      if (ban.getString("banTarget").equals(target)) return ban;
    }
    return null;
  }

  /** {ownerBan, nameBan, idBan}: whether userId blocked task's publisher, its project name, the task itself. */
  public synchronized JSONObject banCheck(String userId, JSONObject task) {
    JSONObject check = new JSONObject(true);
    String[] keys = {"ownerBan", "nameBan", "idBan"};
    for (int type = 1; type <= 3; type++) check.put(keys[type - 1], userBan(userId, type, banTarget(type, task)) != null);
    return check;
  }

  /** Whether userId blocked task in any way (then it is left out of the tasks shown now). */
  public synchronized boolean banned(String userId, JSONObject task) {
    return banCheck(userId, task).containsValue(Boolean.TRUE);
  }

  /** How many bans of one type a user may keep: typeMaxNum of the config TaskUserBanConfig. */
  public synchronized int banLimit() {
    JSONObject config = ((JSONObject) seed.get("systemConfigs")).getJSONObject("TaskUserBanConfig");
    return config == null ? 0 : config.getIntValue("typeMaxNum");
  }

  /**
   * Keeps userId's ban of banType on target as the ban lists show it (id, banUserId, banType, banTarget and the
   * publisher's userId and nickname, or the project name or task title as taskName); null when the target names
   * no user or task.
   */
  public synchronized JSONObject addUserBan(String userId, int banType, String target) {
    JSONObject ban = new JSONObject(true);
    if (banType == 1) {
      JSONObject owner = user(target);
      if (owner == null) return null;
      ban.put("userId", target);
      ban.put("nickname", owner.getString("nickName"));
    } else if (banType == 2) {
      ban.put("taskName", target);
    } else {
      JSONObject task = target != null && target.matches("\\d+") ? tasks.get(Integer.valueOf(target)) : null;
      if (task == null) return null;
      ban.put("taskName", task.getString("title"));
      ban.put("taskId", task.getString("id"));
    }
    int id = 0;
    for (Object o : seed.getJSONArray("userBans")) id = Math.max(id, ((JSONObject) o).getIntValue("id"));
    ban.put("id", String.valueOf(id + 1));
    ban.put("banUserId", userId);
    ban.put("banType", banType);
    ban.put("banTarget", target);
    seed.getJSONArray("userBans").add(ban);
    return ban;
  }

  public synchronized boolean removeUserBanByTarget(String userId, int banType, String target) {
    JSONObject ban = userBan(userId, banType, target);
    return ban != null && seed.getJSONArray("userBans").remove(ban);
  }

  // ---- p11: a task's price and places raised, its fast audit, cancel and refund ----

  /** The money of the places a task has left: money x currentStock. */
  private static java.math.BigDecimal leftMoney(JSONObject task) {
    return task.getBigDecimal("money").multiply(java.math.BigDecimal.valueOf(task.getIntValue("currentStock")));
  }

  /** Raises the unit price by add; the user pays add for each place left. False, and nothing changed, when short. */
  public synchronized boolean addMoney(JSONObject user, JSONObject task, java.math.BigDecimal add) {
    java.math.BigDecimal cost = add.multiply(java.math.BigDecimal.valueOf(task.getIntValue("currentStock")));
    if (!charge(user, cost)) return false;
    task.put("money", task.getBigDecimal("money").add(add));
    task.put("totalMoney", task.getBigDecimal("totalMoney").add(cost));
    return true;
  }

  /** Adds count places at the unit price, paid by the user. False, and nothing changed, when short. */
  public synchronized boolean addStock(JSONObject user, JSONObject task, int count) {
    java.math.BigDecimal cost = task.getBigDecimal("money").multiply(java.math.BigDecimal.valueOf(count));
    if (!charge(user, cost)) return false;
    task.put("maxStock", task.getIntValue("maxStock") + count);
    task.put("currentStock", task.getIntValue("currentStock") + count);
    task.put("totalMoney", task.getBigDecimal("totalMoney").add(cost));
    return true;
  }

  /** Takes the task off the shelf; the money of its places left goes back to the user, and none are left. */
  public synchronized void takeOffAndRefund(JSONObject user, JSONObject task) {
    java.math.BigDecimal left = leftMoney(task);
    charge(user, left.negate());
    task.put("totalMoney", task.getBigDecimal("totalMoney").subtract(left));
    task.put("currentStock", 0);
    setTaskState(task.getIntValue("id"), TASK_STATE_OFF, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
  }

  // ---- r14: a settable clock; task search; the daily welfare tasks; newcomer tasks done by doing them; clock-in days ----
  private java.time.Clock clock;
  /** day + ":" + userId -> when the user clocked in that day. */
  private final Map<String, java.time.LocalDateTime> clockTimes = new HashMap<>();
  /** day -> userId -> the daily tasks whose reward the user took that day. */
  private final Map<String, Map<String, java.util.Set<Integer>>> dailyClaims = new HashMap<>();
  /** Newcomer task types: 3 a low-priced task passed, 6 a high-priced one, 4 the first withdrawal. */
  static final int FRESH_LOW = 3, FRESH_HIGH = 6, FRESH_WITHDRAW = 4;

  /** The time the stand-in goes by; null (the default) for the device's clock in its current zone. Tests set a time of today. */
  public synchronized void setClock(java.time.Clock clock) {
    this.clock = clock;
  }

  public synchronized java.time.LocalDateTime now() {
    return java.time.LocalDateTime.now(clock == null ? java.time.Clock.systemDefaultZone() : clock);
  }

  /** The tasks on show whose name or title holds key, in the order of the lists, as list rows. */
  public synchronized List<JSONObject> searchTasks(String key) {
    List<JSONObject> rows = new ArrayList<>();
    for (JSONObject task : shownTasks()) {
      if (key != null && (String.valueOf(task.getString("name")).contains(key) || String.valueOf(task.getString("title")).contains(key))) {
        rows.add(taskRow(task));
      }
    }
    return rows;
  }

  /** A newcomer task not done yet (UN_COMPLETE) is done: its red pack can be taken. */
  public synchronized void freshTaskDone(String userId, int type) {
    for (JSONObject task : freshUserTasks(userId)) {
      if (task.getIntValue("type") == type && "UN_COMPLETE".equals(task.getString("status"))) {
        setFreshUserTaskStatus(userId, type, "COMPLETE");
      }
    }
  }

  /** A passed order does its worker's newcomer task of its price: high from the seed's highPriceMoney up, else low. */
  private void passedForNewcomer(JSONObject claim) {
    JSONObject task = tasks.get(claim.getIntValue("taskId"));
    if (task == null) return;
    boolean high = task.getBigDecimal("money").compareTo(seed.getBigDecimal("highPriceMoney")) >= 0;
    freshTaskDone(claim.getString("userId"), high ? FRESH_HIGH : FRESH_LOW);
  }

  /** The user's orders passed today (by the clock) of tasks paying more than the seed's dailyTaskMinMoney. */
  private int passedToday(String userId) {
    String today = now().toLocalDate().toString();
    int n = 0;
    for (JSONObject claim : claims) {
      JSONObject task = tasks.get(claim.getIntValue("taskId"));
      if (claim.getString("userId").equals(userId) && claim.getIntValue("state") == ORDER_PASS && task != null
          && String.valueOf(claim.getString("auditDateTime")).startsWith(today)
          && task.getBigDecimal("money").compareTo(seed.getBigDecimal("dailyTaskMinMoney")) > 0) {
        n++;
      }
    }
    return n;
  }

  private java.util.Set<Integer> dailyClaimsOf(String userId) {
    return dailyClaims.computeIfAbsent(now().toLocalDate().toString(), k -> new HashMap<>())
        .computeIfAbsent(userId, k -> new java.util.HashSet<>());
  }

  /**
   * Today's daily tasks (DailyTask: id, taskType, title, rewardMoney, status) of the seed's dailyTasks: RECEIVED once
   * taken today, COMPLETE when the user has had passNum orders passed today, else UN_COMPLETE.
   */
  public synchronized List<JSONObject> dailyTasksOf(String userId) {
    int passed = passedToday(userId);
    List<JSONObject> list = new ArrayList<>();
    for (Object o : seed.getJSONArray("dailyTasks")) {
      JSONObject task = (JSONObject) ((JSONObject) o).clone();
      boolean taken = dailyClaimsOf(userId).contains(task.getInteger("id"));
      task.put("status", taken ? "RECEIVED" : passed >= task.getIntValue("passNum") ? "COMPLETE" : "UN_COMPLETE");
      list.add(task);
    }
    return list;
  }

  /** The user takes the reward of today's daily task id into the task money; why not, or null when taken. */
  public synchronized String claimDailyTask(JSONObject user, int id) {
    for (JSONObject task : dailyTasksOf(user.getString("id"))) {
      if (task.getIntValue("id") != id) continue;
      if ("RECEIVED".equals(task.getString("status"))) return "今日已领取";
      if (!"COMPLETE".equals(task.getString("status"))) return "任务还未完成";
      dailyClaimsOf(user.getString("id")).add(id);
      addToBalance(user, "earnMoney", task.getBigDecimal("rewardMoney"), 0, "每日福利");
      return null;
    }
    return "任务不存在";
  }

  /**
   * The user's clock-in days from the registrations (a registration on day D is for D + 1), as ClockItem rows in date
   * order: 1 clocked in (with the time, and an equal share of the stakes of that day's registrations who did not), 2 not
   * clocked in once that day's 10:00 has passed, else 0 waiting.
   */
  private List<JSONObject> clockDaysOf(String userId) {
    List<String> days = new ArrayList<>(clockJoins.keySet());
    java.util.Collections.sort(days);
    java.time.LocalDateTime now = now();
    List<JSONObject> rows = new ArrayList<>();
    for (String joined : days) {
      if (!clockJoins.get(joined).contains(userId)) continue;
      java.time.LocalDate date = java.time.LocalDate.parse(joined).plusDays(1);
      java.time.LocalDateTime at = clockTimes.get(date + ":" + userId);
      boolean over = !now.isBefore(date.atTime(10, 0));
      int successes = 0;
      for (String u : clockJoins.get(joined)) if (clockTimes.containsKey(date + ":" + u)) successes++;
      int failures = clockJoins.get(joined).size() - successes;
      JSONObject row = new JSONObject(true);
      row.put("state", at != null ? 1 : over ? 2 : 0);
      row.put("date", date + " 00:00:00");
      if (at != null) row.put("clockTime", at.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
      row.put("bonus", at == null || !over ? "0.00" : ShareRoutes.CLOCK_FEE.multiply(new java.math.BigDecimal(failures))
          .divide(new java.math.BigDecimal(successes), 2, java.math.RoundingMode.DOWN).toPlainString());
      row.put("money", ShareRoutes.CLOCK_FEE.setScale(2).toPlainString());
      rows.add(row);
    }
    return rows;
  }

  // ---- a12: bans and account appeals, face-check tokens, a WeChat waiting to move over, shop figures ----
  private final Map<String, String> bans = new HashMap<>();
  private final List<JSONObject> appeals = new ArrayList<>();
  private final Map<String, String> faceTokens = new HashMap<>();
  private final Map<String, String> pendingWeChats = new HashMap<>();

  /** Stands in for the operators: bans the account (the reason shows at login); a null reason lifts the ban. */
  public synchronized void ban(String userId, String reason) {
    if (reason == null) bans.remove(userId); else bans.put(userId, reason);
  }

  /** Why the user is banned, or null. */
  public synchronized String banReason(JSONObject user) {
    return user == null ? null : bans.get(user.getString("id"));
  }

  public synchronized void addAppeal(JSONObject appeal) {
    appeals.add(appeal);
  }

  /** The account appeals received, in the order they came. */
  public synchronized List<JSONObject> appeals() {
    return new ArrayList<>(appeals);
  }

  /** A one-time token for a face check of the user, as the liveness service would take it. */
  public synchronized String issueFaceToken(String userId) {
    String token = "face-" + UUID.randomUUID().toString().replace("-", "");
    faceTokens.put(token, userId);
    return token;
  }

  /** True when token was issued to userId (it is used up). */
  public synchronized boolean useFaceToken(String userId, String token) {
    if (token == null || !userId.equals(faceTokens.get(token))) return false;
    faceTokens.remove(token);
    return true;
  }

  /** The openid another account holds that the user was offered to move over; null clears it. */
  public synchronized void setPendingWeChat(String userId, String openid) {
    if (openid == null) pendingWeChats.remove(userId); else pendingWeChats.put(userId, openid);
  }

  public synchronized String pendingWeChat(String userId) {
    return pendingWeChats.get(userId);
  }

  /** How many tasks the user signed up for. */
  public synchronized int claimCount(String userId) {
    int n = 0;
    for (JSONObject claim : claims) {
      if (claim.getString("userId").equals(userId)) n++;
    }
    return n;
  }

  /** The reward of the user's passed orders. */
  public synchronized java.math.BigDecimal passedMoney(String userId) {
    java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
    for (JSONObject claim : claims) {
      JSONObject task = tasks.get(claim.getIntValue("taskId"));
      if (claim.getString("userId").equals(userId) && claim.getIntValue("state") == ORDER_PASS && task != null) {
        sum = sum.add(task.getBigDecimal("money"));
      }
    }
    return sum;
  }

  /** The share (in %) of 4- and 5-star ratings on the user's tasks; "100" while there are none. */
  public synchronized String favourableRate(String userId) {
    java.util.Set<Integer> own = new java.util.HashSet<>();
    for (JSONObject task : tasksOf(userId)) own.add(task.getIntValue("id"));
    int all = 0;
    int good = 0;
    for (JSONObject comment : comments) {
      if (!own.contains(comment.getIntValue("taskId"))) continue;
      all++;
      if (comment.getIntValue("star") >= 4) good++;
    }
    return String.valueOf(all == 0 ? 100 : good * 100 / all);
  }
}
