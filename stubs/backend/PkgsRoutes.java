// Stands in for the app's server (see BackendServer): the publisher's manage screen routes of app.api.TaskApi
// (badge prompts, stop or restart, refresh, home-page topping) and the topping and refresh packages (lists,
// purchase from the reward balance, use records), answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;

final class PkgsRoutes {
  private PkgsRoutes() {}

  /** Code the app reads as "no refresh package left". */
  static final int FLUSH_SHORT = 1111;

  static void register(BackendServer server, BackendState state) {
    // {stopCount, failCount, leaveMarketCount, frozenCount}: the user's tasks in each state not yet looked at.
    server.route("GET", "task/pending/prompt/getTaskManage", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(state.managePrompts(user.getString("id")));
    });

    // The manage screen's prompt types (TASK_STOP, TASK_FAIL, TASK_LEAVE_MARKET, TASK_FROZEN); others pass on.
    server.route("POST", "task/pending/prompt/cancel", r -> {
      if (!BackendState.isManagePrompt(r.param("userPendingPromptType"))) return null;
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      state.seeManagePrompt(user.getString("id"), r.param("userPendingPromptType"));
      return Reply.ok(null);
    });

    // A showing task is paused, a paused one shown again; other states cannot.
    server.route("GET", "task/stopOrRestart/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = ownTask(state, user, r);
      if (task == null) return Reply.fail(404, "任务不存在");
      int now = task.getIntValue("state");
      if (now != BackendState.TASK_STATE_DISPLAY && now != BackendState.TASK_STATE_STOP) {
        return Reply.fail(400, "该任务不能暂停或恢复");
      }
      task.put("state", now == BackendState.TASK_STATE_DISPLAY ? BackendState.TASK_STATE_STOP : BackendState.TASK_STATE_DISPLAY);
      return Reply.ok(null);
    });

    // Refreshing a showing task spends one paid refresh (payFlushCount); none left answers 1111.
    server.route("GET", "task/flush/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = ownTask(state, user, r);
      if (task == null) return Reply.fail(404, "任务不存在");
      if (!state.useCount(user, "payFlushCount", 1, task, false)) return Reply.fail(FLUSH_SHORT, "刷新包次数不足");
      return Reply.ok(null);
    });

    // Topping a task on the home page for time hours spends that many of the user's topping hours (couponNum).
    server.route("POST", "task/showHomePage/{taskId}/{time}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = ownTask(state, user, r);
      int hours = r.intParam("time", 0);
      if (task == null) return Reply.fail(404, "任务不存在");
      if (hours <= 0) return Reply.fail(400, "请输入正确的时间");
      if (!state.useCount(user, "couponNum", hours, task, true)) return Reply.fail(400, "剩余置顶时长不足");
      return Reply.ok(null);
    });

    server.route("GET", "user/flush/listAll", r -> Reply.ok(state.packages("flushPackages")));

    server.route("GET", "user/prop/all/{propConfigType}", r -> Reply.ok(
        "TOP".equals(r.pathParams.get("propConfigType")) ? state.packages("topProps") : new java.util.ArrayList<>()));

    // Buys refresh package id with the reward balance (short: 1110); its num is added to payFlushCount.
    server.route("POST", "user/v2/flush/buy/{id}", r -> buy(state, r, "flushPackages", "payFlushCount"));

    // Buys topping package id: only for the VIP levels its vipPermit lists; its num hours go to couponNum.
    server.route("POST", "user/prop/buy/{id}", r -> buy(state, r, "topProps", "couponNum"));

    server.route("GET", "user/getFlushHistory", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(Pages.pageResult(state.uses(user.getString("id"), false), r));
    });

    server.route("GET", "user/coupon/useInfo/page", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(Pages.slice(state.uses(user.getString("id"), true), r));
    });
  }

  private static JSONObject ownTask(BackendState state, JSONObject user, Request r) {
    JSONObject task = state.task(r.intParam("taskId", -1));
    return task == null || !user.getString("id").equals(task.getString("userId")) ? null : task;
  }

  private static Reply buy(BackendState state, Request r, String kind, String countField) {
    JSONObject user = state.userOf(r);
    if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
    JSONObject pkg = state.pkg(kind, r.intParam("id", -1));
    if (pkg == null) return Reply.fail(404, "套餐不存在");
    String permit = pkg.getString("vipPermit");
    if (permit != null && !permit.contains("" + user.getIntValue("vipLevel"))) return Reply.fail(400, "当前会员等级不能购买");
    if (!state.buyPackage(user, pkg, countField)) return Reply.fail(PubRoutes.BALANCE_SHORT, "余额不足");
    return Reply.ok(null);
  }
}
