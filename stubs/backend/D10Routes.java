// Stands in for the app's server (see BackendServer): the side parts of a task's detail page of app.api.TaskApi —
// sign-up tips, comments, related tasks, the tasks shown now (replace), adding to the want-to-sign-up list and
// the user's blocks (屏蔽) of a task, its project or its publisher — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class D10Routes {
  private D10Routes() {}

  private static final String[] BAN_KINDS = {"悬赏主", "项目", "任务"};

  static void register(BackendServer server, BackendState state) {
    // {taskOrderFetchTipsList: [{tips}]} for the logged-in user (none signed out but the task's own).
    server.route("GET", "task/order/fetchTips/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      JSONObject tips = new JSONObject(true);
      tips.put("taskOrderFetchTipsList", state.fetchTips(user == null ? null : user.getString("id"), r.intParam("taskId", -1)));
      return Reply.ok(tips);
    });

    // The task's ratings, newest first, paged with current (from 1) and size.
    server.route("GET", "task/comment/list/{taskId}", r -> Reply.ok(Pages.slice(state.commentsOf(r.intParam("taskId", -1)), r)));

    server.route("GET", "task/relationTask/{id}", r -> {
      JSONObject user = state.userOf(r);
      return Reply.ok(state.relatedTasks(user == null ? null : user.getString("id"), r.intParam("id", -1)));
    });

    // A batch of up to 10 tasks on show for the replace button, less those the user blocked.
    server.route("GET", "task/now", r -> {
      JSONObject user = state.userOf(r);
      List<JSONObject> now = new ArrayList<>();
      for (JSONObject task : state.shownTasks()) {
        if (now.size() < 10 && (user == null || !state.banned(user.getString("id"), task))) now.add(state.taskRow(task));
      }
      return Reply.ok(now);
    });

    server.route("POST", "task/intention/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = state.task(r.intParam("taskId", -1));
      if (task == null) return Reply.fail(404, "任务不存在");
      if (user.getString("id").equals(task.getString("userId"))) return Reply.fail(400, "\u4e0d\u80fd\u52a0\u5165\u81ea\u5df1\u7684\u4efb\u52a1\u54e6~");
      return state.addWantTask(user.getString("id"), task.getIntValue("id")) ? Reply.ok(true) : Reply.fail(400, "已在想报名清单中");
    });

    // {ownerBan, nameBan, idBan} of the logged-in user on task taskId.
    server.route("GET", "task/userBan/checkTask", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject task = state.task(r.intParam("taskId", -1));
      return task == null ? Reply.fail(404, "任务不存在") : Reply.ok(state.banCheck(user.getString("id"), task));
    });

    // Before a ban of banType on banTarget: {banType, banTarget, count, maxNum, allow, message}; allow is false
    // when the user already keeps maxNum bans of that type (TaskUserBanConfig typeMaxNum).
    server.route("GET", "task/userBan/banPreCheck", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      int banType = r.intParam("banType", -1);
      if (banType < 1 || banType > 3 || r.param("banTarget") == null) return Reply.fail(400, "参数错误");
      int count = state.userBans(user.getString("id"), banType, null).size();
      int max = state.banLimit();
      String kind = BAN_KINDS[banType - 1];
      JSONObject check = new JSONObject(true);
      check.put("banType", banType);
      check.put("banTarget", r.param("banTarget"));
      check.put("count", count);
      check.put("maxNum", max);
      check.put("allow", count < max);
      check.put("message", count < max
          ? "屏蔽后将不再看到该" + kind + (banType == 3 ? "" : "的任务") + "（已屏蔽" + count + "/" + max + "），确定屏蔽吗？"
          : kind + "屏蔽最多加入" + max + "个，请先到屏蔽管理中解除");
      return Reply.ok(check);
    });

    // JSON {banType, banTarget}: kept in the user's ban list of that type, under its limit.
    server.route("POST", "task/userBan", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      int banType = body.getIntValue("banType");
      String target = body.getString("banTarget");
      String userId = user.getString("id");
      if (banType < 1 || banType > 3 || target == null) return Reply.fail(400, "参数错误");
      if (state.userBan(userId, banType, target) != null) return Reply.fail(400, "已屏蔽");
      if (state.userBans(userId, banType, null).size() >= state.banLimit()) {
        return Reply.fail(400, BAN_KINDS[banType - 1] + "屏蔽最多加入" + state.banLimit() + "个");
      }
      return state.addUserBan(userId, banType, target) == null ? Reply.fail(404, "屏蔽对象不存在") : Reply.ok(null);
    });

    server.route("DELETE", "task/userBan/removeByTarget", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return state.removeUserBanByTarget(user.getString("id"), r.intParam("banType", -1), r.param("banTarget"))
          ? Reply.ok(null) : Reply.fail(404, "屏蔽不存在");
    });
  }
}
