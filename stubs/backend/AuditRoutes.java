// Stands in for the app's server (see BackendServer): the publisher's audit routes of app.api.TaskApi — the
// audit list of a task, one order's audit detail and answers, the worker's passes on tasks of the same
// category, batch passes and accepting a report — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;

final class AuditRoutes {
  private AuditRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // The orders of a task in one state (TaskStatus3 number) as AuditInfo, paged with current (from 1) and size.
    server.route("GET", "task/auditList/{taskId}/{state}", r ->
        Reply.ok(Pages.slice(state.auditList(r.intParam("taskId", -1), r.intParam("state", -1)), r)));

    server.route("GET", "task/order/auditDetail/{orderId}", r -> {
      JSONObject info = state.auditInfo(r.intParam("orderId", -1));
      return info == null ? Reply.fail(404, "订单不存在") : Reply.ok(info);
    });

    // The answers of one order (orderId; taskId and userId name the same order).
    server.route("GET", "task/allOrder", r -> Reply.ok(state.orderAnswers(r.intParam("orderId", -1))));

    server.route("GET", "task/succeedTheSameTask/{orderId}", r -> Reply.ok(state.samePassedCount(r.intParam("orderId", -1))));

    // BatchCheckRequest {ids, reject, reason}: each submitted order of ids is answered; the reply is how many were.
    server.route("POST", "task/batchConfirm", r -> {
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      if (body.getJSONArray("ids") == null || body.getJSONArray("ids").isEmpty()) {
        return Reply.fail(400, "请先选择您要通过的选项");
      }
      int done = 0;
      for (Object id : body.getJSONArray("ids")) {
        if (state.auditOrder(String.valueOf(id), body.getBooleanValue("reject"), body.getString("reason"), null)) done++;
      }
      return Reply.ok(done);
    });

    server.route("POST", "task/prosecution/accept", r ->
        state.acceptProsecution(r.intParam("prosecutionId", -1)) ? Reply.ok(null) : Reply.fail(404, "举报不存在"));
  }
}
