// Stands in for the app's server (see BackendServer): the task routes of app.api.TaskApi — categories,
// the home list and claiming a task, the games page and the quality tasks, the new users' hall list (the hall's own list is in HallRoutes), the task detail,
// the publisher's own tasks, taking one off the shelf, audit answers and reports — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

final class TaskRoutes {
  private TaskRoutes() {}

  static void register(BackendServer server, BackendState state) {
    server.route("GET", "task/category/listAll", r -> Reply.ok(state.seeded("categories")));

    // Paged with current (from 1) and size over the tasks on show.
    server.route("GET", "task/v2/homeList", r -> Reply.ok(rows(state, Pages.slice(state.shownTasks(), r))));

    // The hall list (also the new users' reward list): the tasks on show, only those of categoryId
    // and only fast-audit ones (auditFast 1) when asked, paged with current (from 1) and size.
    server.route("GET", "task/hall/{sortBy}", r -> {
      String categoryId = r.param("categoryId");
      boolean fastOnly = r.intParam("auditFast", 0) == 1;
      List<JSONObject> shown = new ArrayList<>();
      for (JSONObject task : state.shownTasks()) {
        if ((categoryId == null || categoryId.equals(task.getString("categoryId")))
            && (!fastOnly || task.getIntValue("auditFast") == 1)) {
          shown.add(task);
        }
      }
      return Reply.ok(rows(state, Pages.slice(shown, r)));
    });

    // Claim a task for the logged-in user; the answer is the claim's id.
    server.route("GET", "task/fetch/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject claim = state.claimTask(user.getString("id"), r.intParam("taskId", -1));
      return claim == null ? Reply.fail(400, "任务已领取或不可领取") : Reply.ok(claim.getString("id"));
    });

    // The games page: the seed's games, paged.
    server.route("GET", "task/game/list", r -> Reply.ok(Pages.slice((JSONArray) state.seeded("games"), r)));

    server.route("GET", "task/quality/config", r -> Reply.ok(state.seeded("qualityConfig")));

    // Quality tasks: the tasks on show whose money lies within minMoney..maxMoney (either may be empty), paged.
    server.route("GET", "task/quality/page", r -> {
      List<JSONObject> within = new ArrayList<>();
      for (JSONObject task : state.shownTasks()) {
        BigDecimal money = task.getBigDecimal("money");
        if (!below(money, r.param("minMoney")) && !above(money, r.param("maxMoney"))) {
          within.add(task);
        }
      }
      return Reply.ok(rows(state, Pages.slice(within, r)));
    });

    // The publisher's answer to a submission (pass or reject with reason and images), kept in the state.
    server.route("POST", "task/confirm/{submitId}", r -> {
      state.confirm(r.param("submitId"), Boolean.parseBoolean(r.param("reject")), r.param("rejectReason"),
          r.param("rejectImgs"));
      return Reply.ok(null);
    });

    // TaskDetail: {task, steps}; the logged-in user's opening of it is kept as a reading record.
    server.route("GET", "task/detail/{taskId}", r -> {
      JSONObject task = state.task(r.intParam("taskId", -1));
      if (task == null) {
        return Reply.fail(404, "任务不存在");
      }
      JSONObject reader = state.userOf(r);
      if (reader != null) state.addReadingRecord(reader.getString("id"), task.getIntValue("id"));
      JSONObject detail = new JSONObject(true);
      detail.put("task", state.taskRow(task));
      detail.put("steps", task.getJSONArray("steps"));
      return Reply.ok(detail);
    });

    // The user's published tasks as TaskStats {task}, newest first; state and tid filter, paged with
    // current (from 1) and size when given, each with its count of orders waiting for audit.
    server.route("GET", "task/publishList", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      Integer wantState = r.param("state") == null ? null : r.intParam("state", -1);
      Integer tid = r.param("tid") == null ? null : r.intParam("tid", -1);
      List<JSONObject> mine = new ArrayList<>();
      for (JSONObject task : state.tasksOf(user.getString("id"))) {
        if ((wantState == null || task.getIntValue("state") == wantState)
            && (tid == null || task.getIntValue("id") == tid)) {
          mine.add(task);
        }
      }
      int size = Math.max(1, r.intParam("size", Math.max(1, mine.size())));
      int from = (Math.max(1, r.intParam("current", 1)) - 1) * size;
      List<JSONObject> page = new ArrayList<>();
      for (int i = from; i < Math.min(mine.size(), from + size); i++) {
        JSONObject stats = new JSONObject(true);
        stats.put("task", state.taskRow(mine.get(i)));
        stats.put("waitAuditCount", state.auditList(mine.get(i).getIntValue("id"), BackendState.ORDER_SUBMIT).size());
        page.add(stats);
      }
      return Reply.ok(page);
    });

    // Off the shelf: only the publisher's own task, and only while it is on show or stopped.
    server.route("GET", "task/down/{taskId}", r -> {
      JSONObject user = state.userOf(r);
      JSONObject task = state.task(r.intParam("taskId", -1));
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      if (task == null || !user.getString("id").equals(task.getString("userId"))) {
        return Reply.fail(404, "任务不存在");
      }
      int taskState = task.getIntValue("state");
      if (taskState != BackendState.TASK_STATE_DISPLAY && taskState != BackendState.TASK_STATE_STOP) {
        return Reply.fail(400, "当前状态不能下架");
      }
      state.setTaskState(task.getIntValue("id"), BackendState.TASK_STATE_OFF,
          new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      return Reply.ok(null);
    });

    // A report (AppealRecord body) by the logged-in user; the reply carries no data.
    server.route("POST", "task/prosecutionLaunch", r -> {
      if (!(r.body instanceof JSONObject)) {
        return Reply.fail(400, "举报内容不能为空");
      }
      JSONObject report = (JSONObject) r.body;
      // A worker's dispute (type 1) of the rejection of order bizId is against the publisher of its task.
      JSONObject claim = report.getIntValue("type") == 1 ? state.claim(report.getIntValue("bizId")) : null;
      JSONObject task = claim == null ? null : state.task(claim.getIntValue("taskId"));
      if (task != null) {
        report.put("defendant", task.getIntValue("userId"));
      }
      state.addProsecution(report, state.loggedInUser());
      return Reply.ok(null);
    });

    // The reported side's plea {prosecutionId, content} on a report, kept as its defendantContent with its time;
    // the report then waits for the platform's verdict (state 1).
    server.route("POST", "task/prosecution/plea", r -> {
      JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
      JSONObject record = state.prosecution(body.getIntValue("prosecutionId"));
      if (record == null) {
        return Reply.fail(404, "举报不存在");
      }
      record.put("defendantContent", body.getString("content"));
      record.put("refuteTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      if (record.getIntValue("state") == 0) {
        record.put("state", 1);
      }
      return Reply.ok(null);
    });
  }

  private static boolean below(BigDecimal money, String min) {
    return min != null && !min.isEmpty() && money.compareTo(new BigDecimal(min)) < 0;
  }

  private static boolean above(BigDecimal money, String max) {
    return max != null && !max.isEmpty() && money.compareTo(new BigDecimal(max)) > 0;
  }

  private static List<JSONObject> rows(BackendState state, List<JSONObject> tasks) {
    List<JSONObject> rows = new ArrayList<>();
    for (JSONObject task : tasks) {
      rows.add(state.taskRow(task));
    }
    return rows;
  }
}
