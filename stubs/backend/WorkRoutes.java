// Stands in for the app's server (see BackendServer): the worker's routes of app.api.TaskApi — my orders by
// state, the passed/failed prompts, the want-to-sign-up list, the reading records and rating a publisher —
// answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;

final class WorkRoutes {
  private WorkRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // The logged-in user's orders in one state (TaskStatus3 number), paged with current (from 1) and size.
    server.route("GET", "task/orderList/{state}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(Pages.slice(state.ordersOf(user.getString("id"), r.intParam("state", -1)), r));
    });

    server.route("GET", "task/pending/prompt/getTaskWorker", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(state.workerPrompts(user.getString("id")));
    });

    server.route("POST", "task/pending/prompt/cancel", r -> {
      if (!String.valueOf(r.param("userPendingPromptType")).startsWith("WORKING_")) return null;
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      state.clearWorkerPrompt(user.getString("id"), r.param("userPendingPromptType"));
      return Reply.ok(null);
    });

    server.route("GET", "task/intention/getCount", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject count = new JSONObject(true);
      count.put("count", state.wantTasksOf(user.getString("id")).size());
      return Reply.ok(count);
    });

    // The want-to-sign-up list, paged with page (from 1) and size.
    server.route("GET", "task/intention/page", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(page(state.wantTasksOf(user.getString("id")), r));
    });

    server.route("DELETE", "task/intention/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return state.removeWantTask(user.getString("id"), r.intParam("taskId", -1))
          ? Reply.ok(true) : Reply.fail(404, "不在想报名清单中");
    });

    server.route("GET", "task/readingRecords/page", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(page(state.readingRecordsOf(user.getString("id")), r));
    });

    // A rating of a passed order: 1..5 stars and one tag.
    server.route("POST", "task/comment/add", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject comment = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      int star = comment.getIntValue("star");
      if (star < 1 || star > 5 || comment.getString("content") == null) return Reply.fail(400, "请选择评价");
      state.addComment(user.getString("id"), comment);
      return Reply.ok(null);
    });
  }

  /** A page of rows by page (from 1) and size, as the intention and reading-record lists ask. */
  private static java.util.List<JSONObject> page(java.util.List<JSONObject> all, Request r) {
    int size = Math.max(1, r.intParam("size", 10));
    int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
    return new java.util.ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)));
  }
}
