// Stands in for the app's server (see BackendServer): share tracking, the newcomer welfare red packs
// and the newcomer quiz, computed from BackendState (the seed's freshUserTasks and questions).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;

final class ShareRoutes {
  /** Newcomer task types finished by the claim itself: 1 the make-money strategy, 5 the quiz. */
  private static final int STRATEGY = 1;
  private static final int QUIZ = 5;
  /** Newcomer task type done by sharing the invite poster. */
  private static final int SHARE = 2;

  private ShareRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // A share: shareType 1-3 a poster style, 4 a copied invite link. It completes the share task.
    server.route("POST", "user/addBehavior", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      int shareType = r.intParam("shareType", 0);
      if (shareType < 1 || shareType > 4) {
        return Reply.fail(400, "shareType错误");
      }
      state.addShare(user.getString("id"), shareType);
      JSONObject shareTask = freshTask(state, user, SHARE);
      if (shareTask != null && "UN_COMPLETE".equals(shareTask.getString("status"))) {
        state.setFreshUserTaskStatus(user.getString("id"), SHARE, "COMPLETE");
      }
      return Reply.ok(null);
    });

    // The red pack of newcomer task `type`: its rewardMoney goes to the task money (earnMoney).
    server.route("POST", "user/newUserGift", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      int type = r.intParam("type", -1);
      JSONObject task = freshTask(state, user, type);
      if (task == null) {
        return Reply.fail(400, "任务不存在");
      }
      String status = task.getString("status");
      if ("RECEIVED".equals(status)) {
        return Reply.fail(400, "红包已领取");
      }
      if ("EXPIRED".equals(status)) {
        return Reply.fail(400, "红包已过期");
      }
      if (!"COMPLETE".equals(status) && type != STRATEGY && type != QUIZ) {
        return Reply.fail(400, "任务还未完成");
      }
      state.setFreshUserTaskStatus(user.getString("id"), type, "RECEIVED");
      BigDecimal money = user.getBigDecimal("earnMoney");
      user.put("earnMoney", (money == null ? BigDecimal.ZERO : money).add(task.getBigDecimal("rewardMoney")).setScale(2).toPlainString());
      return Reply.ok(task.getString("rewardMoney"));
    });

    // The newcomer quiz questions.
    server.route("GET", "user/getQuestionList", r -> Reply.ok(state.seeded("questions")));
  }

  private static JSONObject freshTask(BackendState state, JSONObject user, int type) {
    for (JSONObject task : state.freshUserTasks(user.getString("id"))) {
      if (task.getIntValue("type") == type) return task;
    }
    return null;
  }
}
