// Stands in for the app's server (see BackendServer): the worker's order on one task in app.api.TaskApi — its
// status on the detail page, submitting proof (first and again after a rejection), the last submission,
// cancelling a claim and deleting a timed-out record — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;

final class W9Routes {
  private W9Routes() {}

  static void register(BackendServer server, BackendState state) {
    // The user's order on the task: status (TaskStatus3 number, 0 when not signed up), orderId, leftTime (ms
    // before a taken order times out) and intentionTask (on the want-to-sign-up list).
    server.route("GET", "task/fetch/check/v2/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      int taskId = r.intParam("taskId", -1);
      if (state.task(taskId) == null) return Reply.fail(404, "任务不存在");
      JSONObject claim = state.latestClaim(user.getString("id"), taskId);
      JSONObject info = new JSONObject(true);
      int status = claim == null ? 0 : Math.max(BackendState.ORDER_TAKE, claim.getIntValue("state"));
      info.put("status", status);
      info.put("orderId", claim == null ? null : claim.getIntValue("id"));
      info.put("leftTime", status == BackendState.ORDER_TAKE ? state.leftMillis(claim) : 0);
      boolean wanted = false;
      for (JSONObject want : state.wantTasksOf(user.getString("id"))) {
        wanted |= want.getIntValue("id") == taskId;
      }
      info.put("intentionTask", wanted);
      return Reply.ok(info);
    });

    // Body {taskId, content: the SubmitItem list as JSON, reSubmit: the rejected order when submitting again}.
    server.route("POST", "task/submit", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      String error = state.submitClaim(user.getString("id"), body.getIntValue("taskId"), body.getString("content"),
          body.get("reSubmit") != null);
      return error == null ? Reply.ok(null) : Reply.fail(400, error);
    });

    // The user's last submission of the task as TaskReview (content, rejectReason, rejectImgs, ...).
    server.route("GET", "task/lastSubmitOrder", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject claim = state.latestClaim(user.getString("id"), r.intParam("taskId", -1));
      if (claim == null || claim.getString("content") == null) return Reply.fail(404, "没有提交记录");
      return Reply.ok(state.auditInfo(claim.getIntValue("id")).getJSONObject("taskOrder"));
    });

    server.route("GET", "task/cancel/{fetchId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      String error = state.cancelClaim(user.getString("id"), r.intParam("fetchId", -1));
      return error == null ? Reply.ok(null) : Reply.fail(400, error);
    });

    server.route("GET", "task/deleteOrder/{orderId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      String error = state.deleteClaim(user.getString("id"), r.intParam("orderId", -1));
      return error == null ? Reply.ok(null) : Reply.fail(400, error);
    });
  }
}
