// Stands in for the app's server (see BackendServer): the task routes of app.api.TaskApi — categories,
// the home list, the hall list, the banners and the task detail — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class TaskRoutes {
  private TaskRoutes() {}

  static void register(BackendServer server, BackendState state) {
    server.route("GET", "task/category/listAll", r -> Reply.ok(state.seeded("categories")));

    // Paged with current (from 1) and size over the tasks on show.
    server.route("GET", "task/v2/homeList", r -> Reply.ok(rows(state, Pages.slice(state.shownTasks(), r))));

    // The hall: the tasks on show, of one category when categoryId is given, paged.
    server.route("GET", "task/hallList", r -> {
      List<JSONObject> tasks = new ArrayList<>();
      for (JSONObject task : state.shownTasks()) {
        if (r.param("categoryId") == null || r.param("categoryId").equals(task.getString("categoryId"))) {
          tasks.add(task);
        }
      }
      return Reply.ok(rows(state, Pages.slice(tasks, r)));
    });

    server.route("GET", "task/banner/list", r -> Reply.ok(Pages.pageResult((List<?>) state.seeded("banners"), r)));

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
  }

  private static List<JSONObject> rows(BackendState state, List<JSONObject> tasks) {
    List<JSONObject> rows = new ArrayList<>();
    for (JSONObject task : tasks) {
      rows.add(state.taskRow(task));
    }
    return rows;
  }
}
