// Stands in for the app's server (see BackendServer): the publisher's task management routes of
// app.api.TaskApi (the manage tabs' row actions) — deleting a task that is off the shelf, the complaint about a
// failed review — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;

final class ManageRoutes {
  private ManageRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // Deletes the publisher's own task, only while it is off the shelf; it leaves every list.
    server.route("GET", "task/deleteDown/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject task = state.task(r.intParam("taskId", -1));
      if (task == null || !user.getString("id").equals(task.getString("userId"))) {
        return Reply.fail(404, "任务不存在");
      }
      if (task.getIntValue("state") != BackendState.TASK_STATE_OFF) {
        return Reply.fail(400, "只能删除已下架的任务");
      }
      state.removeTask(task.getIntValue("id"));
      return Reply.ok(null);
    });

    // The publisher's complaint about a failed platform review of its own task {feedbackType (the task's id),
    // content, images (the uploaded screenshots' URLs)}, kept with the feedback received.
    server.route("POST", "task/examine/feedback", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      JSONObject task = state.task(body.getIntValue("feedbackType"));
      if (task == null || !user.getString("id").equals(task.getString("userId"))) {
        return Reply.fail(404, "任务不存在");
      }
      JSONObject complaint = new JSONObject(true);
      complaint.put("userId", user.getString("id"));
      complaint.put("taskId", task.getString("id"));
      complaint.put("content", body.getString("content"));
      complaint.put("images", body.getJSONArray("images"));
      state.addFeedback(complaint);
      return Reply.ok(null);
    });
  }
}
