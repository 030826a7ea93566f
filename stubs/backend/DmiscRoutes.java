// Stands in for the app's server (see BackendServer): the publisher's data export of a task, the worker's ban
// lists (屏蔽) and a task's common problems (auto replies) of app.api.TaskApi, answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.Map;

final class DmiscRoutes {
  private DmiscRoutes() {}

  @SuppressWarnings("unchecked")
  static void register(BackendServer server, BackendState state) {
    // The configs of these jobs are served with the others (user/getSystemConfig/{type}).
    ((Map<Object, Object>) state.seeded("systemConfigs")).putAll((Map<Object, Object>) state.seeded("dmiscConfigs"));

    // The exports of a task (records, newest first) and how many more can be made today (num).
    server.route("GET", "task/exportInfo", r -> {
      int taskId = r.intParam("taskId", -1);
      JSONObject info = new JSONObject();
      info.put("records", state.exportsOf(taskId));
      info.put("num", state.exportsLeftToday(taskId));
      return Reply.ok(info);
    });

    server.route("GET", "task/successDataToExcel", r -> {
      int taskId = r.intParam("taskId", -1);
      JSONObject task = state.task(taskId);
      JSONObject user = state.userOf(r);
      if (task == null || user == null || !user.getString("id").equals(task.getString("userId"))) {
        return Reply.fail(404, "任务不存在");
      }
      if (r.param("start") == null || r.param("end") == null) return Reply.fail(400, "请先选择时间范围！");
      if (state.exportsLeftToday(taskId) <= 0) return Reply.fail(400, "今日导出次数已用完");
      return Reply.ok(state.addExport(taskId, r.param("start"), r.param("end")));
    });

    // The user's bans of one type (banType), filtered by keyword, paged with current (from 1) and size.
    server.route("GET", "task/userBan/page", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(401, "请先登录");
      return Reply.ok(Pages.slice(state.userBans(user.getString("id"), r.intParam("banType", -1), r.param("keyword")), r));
    });

    server.route("DELETE", "task/userBan/{id}", r -> {
      if ("removeByTarget".equals(r.param("id"))) return null;
      JSONObject user = state.userOf(r);
      return user != null && state.removeUserBan(user.getString("id"), r.param("id")) ? Reply.ok(null) : Reply.fail(404, "屏蔽不存在");
    });

    server.route("GET", "task/commonProblem/listAll", r -> Reply.ok(state.commonProblems(r.param("taskId"))));

    // JSON {taskId, problem, answer}; a task keeps at most 3.
    server.route("POST", "task/commonProblem", r -> {
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      String taskId = body.getString("taskId");
      if (taskId == null || body.getString("problem") == null || body.getString("answer") == null) {
        return Reply.fail(400, "参数错误");
      }
      if (state.commonProblems(taskId).size() >= 3) return Reply.fail(400, "最多添加3个常见问题");
      return Reply.ok(state.addCommonProblem(taskId, body.getString("problem"), body.getString("answer")));
    });

    server.route("PUT", "task/commonProblem/{id}", r -> {
      JSONObject row = state.commonProblem(r.param("id"));
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      if (row == null) return Reply.fail(404, "问题不存在");
      row.put("problem", body.getString("problem"));
      row.put("answer", body.getString("answer"));
      return Reply.ok(null);
    });

    server.route("DELETE", "task/commonProblem/{id}", r ->
        state.removeCommonProblem(r.param("id")) ? Reply.ok(null) : Reply.fail(404, "问题不存在"));
  }
}
