// Stands in for the app's server (see BackendServer): the publisher's row actions of the manage tabs in
// app.api.TaskApi / app.model.TaskModel — raising a task's price (task/addMoney) and places (task/addStock), both
// paid from the reward balance, switching fast audit (task/fast), cancelling a task that waits for review
// (task/cancel) and the refund of a task the review refused (task/auditAgain) — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;

final class P11Routes {
  private P11Routes() {}

  static void register(BackendServer server, BackendState state) {
    // Raises the unit price by money; the difference for the places left comes from the balance (short: 1110).
    server.route("GET", "task/addMoney/{taskId}/{money}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = ownTask(state, user, r.intParam("taskId", -1));
      if (task == null) return Reply.fail(404, "任务不存在");
      BigDecimal add;
      try {
        add = new BigDecimal(r.param("money"));
      } catch (NumberFormatException e) {
        add = BigDecimal.ZERO;
      }
      if (add.signum() <= 0) return Reply.fail(400, "请输入正确的金额");
      return state.addMoney(user, task, add) ? Reply.ok(null) : Reply.fail(PubRoutes.BALANCE_SHORT, "余额不足");
    });

    // Adds count places at the task's unit price, paid from the balance (short: 1110).
    server.route("GET", "task/addStock/{taskId}/{count}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = ownTask(state, user, r.intParam("taskId", -1));
      if (task == null) return Reply.fail(404, "任务不存在");
      int count = r.intParam("count", 0);
      if (count < 1) return Reply.fail(400, "请输入正确的数量");
      return state.addStock(user, task, count) ? Reply.ok(null) : Reply.fail(PubRoutes.BALANCE_SHORT, "余额不足");
    });

    // Switches the task's fast audit on (auditFast 1) or off (0).
    server.route("GET", "task/fast/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = ownTask(state, user, r.intParam("taskId", -1));
      if (task == null) return Reply.fail(404, "任务不存在");
      task.put("auditFast", task.getIntValue("auditFast") == 0 ? 1 : 0);
      return Reply.ok(null);
    });

    // A task waiting for review goes off the shelf and the money of its places goes back to the balance.
    server.route("POST", "task/cancel/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = ownTask(state, user, r.intParam("taskId", -1));
      if (task == null) return Reply.fail(404, "任务不存在");
      if (task.getIntValue("state") != BackendState.TASK_STATE_WAIT) return Reply.fail(400, "只能取消待审核的任务");
      state.takeOffAndRefund(user, task);
      return Reply.ok(null);
    });

    // 申请退款 of a task the review refused: as cancel, it goes off the shelf and what is left is refunded.
    server.route("GET", "task/auditAgain", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = ownTask(state, user, r.intParam("id", -1));
      if (task == null) return Reply.fail(404, "任务不存在");
      if (task.getIntValue("state") != BackendState.TASK_STATE_FAIL) return Reply.fail(400, "只有审核失败的任务可以退款");
      state.takeOffAndRefund(user, task);
      return Reply.ok(null);
    });
  }

  private static JSONObject ownTask(BackendState state, JSONObject user, int id) {
    JSONObject task = state.task(id);
    return task == null || !user.getString("id").equals(task.getString("userId")) ? null : task;
  }
}
