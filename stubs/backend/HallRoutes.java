// Stands in for the app's server (see BackendServer): the reward hall's list, task/hallList, answered from
// BackendState — the tasks on show in the order sortBy asks for, of one category, for one device, and without
// the tasks the requesting user has claimed when filterDidName is on.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HallRoutes {
  /** sortBy: the shown order (recommended first, then newest), the lowest money first, the highest first. */
  static final int SORT_DEFAULT = 0;
  static final int SORT_LOW = 1;
  static final int SORT_HIGH = 2;

  private HallRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // device 0 asks for all; a task of device 0 runs on every device. Paged with current (from 1) and size.
    server.route("GET", "task/hallList", r -> {
      String categoryId = r.param("categoryId");
      int device = r.intParam("device", 0);
      JSONObject user = Boolean.parseBoolean(r.param("filterDidName")) ? state.userOf(r) : null;
      List<JSONObject> tasks = new ArrayList<>();
      for (JSONObject task : state.shownTasks()) {
        int taskDevice = task.getIntValue("device");
        if ((categoryId == null || categoryId.equals(task.getString("categoryId")))
            && (device == 0 || taskDevice == 0 || taskDevice == device)
            && (user == null || state.claimOf(user.getString("id"), task.getIntValue("id")) == null)) {
          tasks.add(task);
        }
      }
      int sortBy = r.intParam("sortBy", SORT_DEFAULT);
      if (sortBy == SORT_LOW) {
        tasks.sort(Comparator.comparing((JSONObject t) -> t.getBigDecimal("money")));
      } else if (sortBy == SORT_HIGH) {
        tasks.sort(Comparator.comparing((JSONObject t) -> t.getBigDecimal("money")).reversed());
      }
      List<JSONObject> rows = new ArrayList<>();
      for (JSONObject task : Pages.slice(tasks, r)) {
        rows.add(state.taskRow(task));
      }
      return Reply.ok(rows);
    });
  }
}
