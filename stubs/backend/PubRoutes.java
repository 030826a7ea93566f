// Stands in for the app's server (see BackendServer): the publish routes of app.api.TaskApi — adding a task
// with its steps (its reward total taken from the publisher's reward balance), updating one, the project
// names to publish under and the publisher's tasks a new task may be linked to — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class PubRoutes {
  /** The answer when the reward balance does not cover a task's total (StepSettingActivity opens recharge). */
  static final int BALANCE_SHORT = 1110;

  private PubRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // A new task (TaskWithSteps body), waiting for the platform's review; the answer is its id.
    server.route("POST", "task/add", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      String error = state.checkPublished(body);
      if (error != null) {
        return Reply.fail(400, error);
      }
      Integer id = state.publishTask(user, body);
      return id == null ? Reply.fail(BALANCE_SHORT, "余额不足") : Reply.ok(String.valueOf(id));
    });

    // The publisher's own task edited (body TaskWithSteps with task.id): it goes back to review.
    server.route("POST", "task/update", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      String error = state.checkPublished(body);
      if (error != null) {
        return Reply.fail(400, error);
      }
      JSONObject task = state.task(body.getJSONObject("task").getIntValue("id"));
      if (task == null || !user.getString("id").equals(task.getString("userId"))) {
        return Reply.fail(404, "任务不存在");
      }
      return state.updatePublishedTask(user, task, body) ? Reply.ok(task.getString("id")) : Reply.fail(BALANCE_SHORT, "余额不足");
    });

    // The project names containing name (all of them for an empty name).
    server.route("GET", "task/project/listByName", r -> {
      String name = r.param("name") == null ? "" : r.param("name");
      List<JSONObject> found = new ArrayList<>();
      for (Object p : (JSONArray) state.seeded("taskProjects")) {
        if (((JSONObject) p).getString("projectName").contains(name)) found.add((JSONObject) p);
      }
      return Reply.ok(found);
    });

    // The publisher's tasks no other task is linked to yet, as {id, name}, newest first, paged with page and size.
    server.route("GET", "task/superiorTask/pageFree", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      List<JSONObject> free = new ArrayList<>();
      for (JSONObject task : state.freeSuperiorTasks(user.getString("id"))) {
        JSONObject row = new JSONObject(true);
        row.put("id", task.getString("id"));
        row.put("name", task.getString("title"));
        free.add(row);
      }
      int size = Math.max(1, r.intParam("size", 20));
      int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
      return Reply.ok(from >= free.size() ? new ArrayList<>() : free.subList(from, Math.min(free.size(), from + size)));
    });
  }
}
