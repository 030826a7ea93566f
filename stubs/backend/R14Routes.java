// Stands in for the app's server (see BackendServer): the hall's task search and the everyday welfare's daily tasks
// (today's tasks from the orders the user had passed today, a reward taken once a day into the task money), answered
// from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;

final class R14Routes {
  private R14Routes() {}

  static void register(BackendServer server, BackendState state) {
    // Task2 rows of the tasks on show whose name or title holds key, paged with current (from 1) and size.
    server.route("GET", "task/search", r -> Reply.ok(Pages.slice(state.searchTasks(r.param("key")), r)));

    server.route("GET", "user/getTodayDailyTask", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(state.dailyTasksOf(user.getString("id")));
    });

    // Takes the reward of today's daily task taskId (once a day; only a task done).
    server.route("POST", "user/getDailyTaskReward", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      String refused = state.claimDailyTask(user, r.intParam("taskId", -1));
      return refused == null ? Reply.ok(null) : Reply.fail(400, refused);
    });
  }
}
