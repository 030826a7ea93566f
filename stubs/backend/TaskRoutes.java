// Stands in for the app's server (see BackendServer): the task routes of app.api.TaskApi — categories,
// the home list, the hall list, the task detail and reports — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class TaskRoutes {
  private TaskRoutes() {}

  static void register(BackendServer server, BackendState state) {
    server.route("GET", "task/category/listAll", r -> Reply.ok(state.seeded("categories")));

    // Paged with current (from 1) and size over the tasks on show.
    server.route("GET", "task/v2/homeList", r -> {
      List<JSONObject> shown = state.shownTasks();
      int size = Math.max(1, r.intParam("size", 10));
      int from = (Math.max(1, r.intParam("current", 1)) - 1) * size;
      List<JSONObject> page = new ArrayList<>();
      for (int i = from; i < Math.min(shown.size(), from + size); i++) {
        page.add(state.taskRow(shown.get(i)));
      }
      return Reply.ok(page);
    });

    // The hall list (also the new users' reward list): the tasks on show, only those of categoryId
    // and only fast-audit ones (auditFast 1) when asked, paged with current (from 1) and size.
    server.route("GET", "task/hall/{sortBy}", r -> {
      String categoryId = r.param("categoryId");
      boolean fastOnly = r.intParam("auditFast", 0) == 1;
      List<JSONObject> shown = new ArrayList<>();
      for (JSONObject task : state.shownTasks()) {
        if ((categoryId == null || categoryId.equals(task.getString("categoryId")))
            && (!fastOnly || task.getIntValue("auditFast") == 1)) {
          shown.add(task);
        }
      }
      int size = Math.max(1, r.intParam("size", 10));
      int from = (Math.max(1, r.intParam("current", 1)) - 1) * size;
      List<JSONObject> page = new ArrayList<>();
      for (int i = from; i < Math.min(shown.size(), from + size); i++) {
        page.add(state.taskRow(shown.get(i)));
      }
      return Reply.ok(page);
    });

    // TaskDetail: {task, steps}.
    server.route("GET", "task/detail/{taskId}", r -> {
      JSONObject task = state.task(r.intParam("taskId", -1));
      if (task == null) {
        return Reply.fail(404, "任务不存在");
      }
      JSONObject detail = new JSONObject(true);
      detail.put("task", state.taskRow(task));
      detail.put("steps", task.getJSONArray("steps"));
      return Reply.ok(detail);
    });

    // A report (AppealRecord body) by the logged-in user; the reply carries no data.
    server.route("POST", "task/prosecutionLaunch", r -> {
      if (!(r.body instanceof JSONObject)) {
        return Reply.fail(400, "举报内容不能为空");
      }
      state.addProsecution((JSONObject) r.body, state.loggedInUser());
      return Reply.ok(null);
    });

    // The reported side's plea {prosecutionId, content} on a report, kept as its defendantContent.
    server.route("POST", "task/prosecution/plea", r -> {
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      JSONObject record = state.prosecution(body.getIntValue("prosecutionId"));
      if (record == null) {
        return Reply.fail(404, "举报不存在");
      }
      record.put("defendantContent", body.getString("content"));
      return Reply.ok(null);
    });
  }
}
