// Stands in for the app's server (see BackendServer): a task's timed toppings and auto refreshes of app.api.TaskApi
// (list, add, change, switch on/off, delete), answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;

final class TimersRoutes {
  private TimersRoutes() {}

  /** The timer fields the app sends as query fields. */
  private static final String[] FIELDS = {"startDay", "startTime", "endTime"};

  static void register(BackendServer server, BackendState state) {
    // One page (size, current) of the owner's timers of a task and type, oldest first.
    server.route("GET", "task/listTimer", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      if (ownTask(state, user, r) == null) return Reply.fail(404, "任务不存在");
      return Reply.ok(Pages.slice(state.timersOf(r.intParam("taskId", -1), r.intParam("type", -1)), r));
    });

    // A new timer (state 0 = on) for one of the user's own tasks; type 1 needs at least one hour.
    server.route("POST", "task/addTimer", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      if (ownTask(state, user, r) == null) return Reply.fail(404, "任务不存在");
      int type = r.intParam("type", -1);
      if (type != 1 && type != 2) return Reply.fail(400, "定时类型错误");
      if (r.param("startTime") == null) return Reply.fail(400, "请选择开始时间");
      if (type == 1 && r.intParam("hours", 0) < 1) return Reply.fail(400, "置顶时长至少1小时");
      JSONObject timer = new JSONObject();
      timer.put("taskId", r.intParam("taskId", -1));
      timer.put("userId", user.getIntValue("id"));
      timer.put("type", type);
      timer.put("hours", r.intParam("hours", 1));
      timer.put("isLoop", r.intParam("isLoop", 0));
      copy(r, timer);
      return Reply.ok(state.addTimer(timer));
    });

    // With state: switch on (0), off (1) or delete (2). Without it: change an auto refresh's times.
    server.route("GET", "task/updateTimer", r -> changeState(state, r));
    server.route("POST", "task/updateTimer", r -> {
      if (r.param("state") != null) return changeState(state, r);
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject timer = state.timer(r.intParam("id", -1));
      if (timer == null || !user.getString("id").equals(timer.getString("userId"))) return Reply.fail(404, "定时不存在");
      copy(r, timer);
      return Reply.ok(null);
    });
  }

  private static Reply changeState(BackendState state, Request r) {
    JSONObject user = state.userOf(r);
    if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
    JSONObject timer = state.timer(r.intParam("id", -1));
    if (timer == null || !user.getString("id").equals(timer.getString("userId"))) return Reply.fail(404, "定时不存在");
    int newState = r.intParam("state", -1);
    if (newState < 0 || newState > 2) return Reply.fail(400, "状态错误");
    if (newState == 2) {
      state.removeTimer(timer);
    } else {
      timer.put("state", newState);
    }
    return Reply.ok(null);
  }

  private static void copy(Request r, JSONObject timer) {
    for (String field : FIELDS) {
      if (r.param(field) != null) timer.put(field, r.param(field));
    }
  }

  private static JSONObject ownTask(BackendState state, JSONObject user, Request r) {
    JSONObject task = state.task(r.intParam("taskId", -1));
    return task == null || !user.getString("id").equals(task.getString("userId")) ? null : task;
  }
}
