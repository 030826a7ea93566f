// Stands in for the app's server (see BackendServer): the reports ("举报维权") lists and actions, the pending-report
// prompt, and feedback — answered from BackendState.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class MsgRoutes {
  /** AppealRecord.state as the app reads it (app.state.ReportState): waiting for the plea ... revoked. */
  static final int REPORT_WAIT_PLEA = 0;
  static final int REPORT_REVOKED = 4;
  /** ClockItem.state of a day clocked in on time. */
  static final int CLOCK_SUCCESS = 1;

  private MsgRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // The logged-in user's reports, newest first: isLaunch true those the user filed, false those against the user;
    // each with both sides' names and avatars. A list of one page (current from 1, size).
    server.route("GET", "task/prosecutionList", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      boolean launched = Boolean.parseBoolean(r.param("isLaunch"));
      List<JSONObject> rows = new ArrayList<>();
      for (JSONObject record : state.prosecutionsOf(user.getIntValue("id"), launched)) {
        JSONObject row = new JSONObject(true);
        row.putAll(record);
        JSONObject defendant = state.user(record.getString("defendant"));
        if (defendant != null) {
          row.put("defendantName", defendant.getString("nickName"));
          row.put("defendantAvatar", defendant.getString("avatar"));
        }
        rows.add(row);
      }
      return Reply.ok(Pages.slice(rows, r));
    });

    // The reporter revokes a report while it waits for the plea.
    server.route("GET", "task/prosecutionClose", r -> {
      JSONObject user = state.userOf(r);
      JSONObject record = state.prosecution(r.intParam("id", 0));
      if (record == null || user == null || record.getIntValue("plaintiff") != user.getIntValue("id")) {
        return Reply.fail(404, "举报不存在");
      }
      if (record.getIntValue("state") != REPORT_WAIT_PLEA) {
        return Reply.fail(400, "该举报已不能撤销");
      }
      record.put("state", REPORT_REVOKED);
      return Reply.ok(null);
    });

    // {prosecutionCount}: the reports the user filed that have moved on from the plea (answered or judged) since
    // the user last looked at them.
    server.route("GET", "task/pending/prompt/getProsecution", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject prompt = new JSONObject(true);
      prompt.put("prosecutionCount", state.unseenProsecutionNews(user.getIntValue("id")).size());
      return Reply.ok(prompt);
    });

    // The user has looked at the prompted items of the type (PROSECUTION: the reports above).
    server.route("POST", "task/pending/prompt/cancel", r -> {
      if (!"PROSECUTION".equals(r.param("userPendingPromptType"))) return null;
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      if ("PROSECUTION".equals(r.param("userPendingPromptType"))) {
        state.seeProsecutionNews(user.getIntValue("id"));
      }
      return Reply.ok(null);
    });

    // The user's clock-in challenge totals: betTotal (all days' stakes), bonusTotal (bonuses of successful days),
    // succNum (successful days).
    server.route("GET", "user/getClockCollection", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      BigDecimal bet = BigDecimal.ZERO;
      BigDecimal bonus = BigDecimal.ZERO;
      int success = 0;
      for (JSONObject day : state.clockRecordsOf(user.getString("id"))) {
        bet = bet.add(day.getBigDecimal("money"));
        if (day.getIntValue("state") == CLOCK_SUCCESS) {
          bonus = bonus.add(day.getBigDecimal("bonus"));
          success++;
        }
      }
      JSONObject summary = new JSONObject(true);
      summary.put("betTotal", bet);
      summary.put("bonusTotal", bonus);
      summary.put("succNum", success);
      return Reply.ok(summary);
    });

    // PageResult of the user's clock-in days (ClockItem: state 0 waiting, 1 success, 2 failed; date, clockTime,
    // bonus, money).
    server.route("GET", "user/getClockList", r -> {
      JSONObject user = state.userOf(r);
      return user == null ? Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录")
          : Reply.ok(Pages.pageResult(state.clockRecordsOf(user.getString("id")), r));
    });

    // The kinds of problem customer service answers (id, name, commonProblemType).
    server.route("GET", "user/im/customerService/list", r -> {
      List<JSONObject> list = new ArrayList<>();
      for (Object service : (JSONArray) state.seeded("customerServices")) {
        JSONObject row = new JSONObject(true);
        row.putAll((JSONObject) service);
        row.remove("imId");
        list.add(row);
      }
      return Reply.ok(list);
    });

    // The common problems (question, answer HTML) of one problemType.
    server.route("GET", "user/problem/listByType", r -> {
      List<JSONObject> list = new ArrayList<>();
      for (Object problem : (JSONArray) state.seeded("problems")) {
        if (((JSONObject) problem).getIntValue("problemType") == r.intParam("problemType", -1)) list.add((JSONObject) problem);
      }
      return Reply.ok(list);
    });

    // Adds the customer-service account of kind {id} to the user's contacts; answers its IM user id.
    server.route("POST", "user/im/customerService/add/{id}", r -> {
      for (Object service : (JSONArray) state.seeded("customerServices")) {
        if (((JSONObject) service).getString("id").equals(r.pathParams.get("id"))) {
          return Reply.ok(((JSONObject) service).getString("imId"));
        }
      }
      return Reply.fail(404, "客服不存在");
    });

    // The area dictionary's version, and the dictionary (code, name, isParent: a province heading).
    server.route("GET", "task/dict/area/version", r -> Reply.ok(state.seeded("areaVersion")));
    server.route("GET", "task/dict/area/listAll", r -> Reply.ok(state.seeded("areas")));

    // The report types (type, name) of tasks and of users.
    server.route("GET", "task/report/listType", r -> Reply.ok(state.seeded("taskReportTypes")));
    server.route("GET", "user/report/listType", r -> Reply.ok(state.seeded("userReportTypes")));

    // A report to the platform of a task {taskId, type, content, images} or of a user {userId, ...}.
    server.route("POST", "task/report", r -> report(state, r, "taskId"));
    server.route("POST", "user/report", r -> report(state, r, "userId"));

    // PageResult of the user's reputation score changes (ScoreChange: type 0 deducted, else added; num, remark,
    // createTime), newest first.
    server.route("GET", "user/getScoreChangeInfo", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONArray changes = ((JSONObject) state.seeded("scoreChanges")).getJSONArray(user.getString("id"));
      return Reply.ok(Pages.pageResult(changes == null ? new ArrayList<>() : changes, r));
    });

    // The statements of a report, in order: the reporter's (PLAINTIFF), the plea (DEFENDANT) once made, the verdict's
    // reason (ADMIN) once judged; each {identity, nickName, avatar, createdTime, content: {content, urls}}.
    server.route("GET", "task/prosecution/plea/listAll", r -> {
      JSONObject record = state.prosecution(r.intParam("prosecutionId", 0));
      if (record == null) {
        return Reply.fail(404, "举报不存在");
      }
      List<JSONObject> rows = new ArrayList<>();
      rows.add(statement("PLAINTIFF", state.user(record.getString("plaintiff")), record.getString("createTime"),
          record.getString("plaintiffContent")));
      if (record.getString("defendantContent") != null) {
        rows.add(statement("DEFENDANT", state.user(record.getString("defendant")), record.getString("refuteTime"),
            record.getString("defendantContent")));
      }
      if (record.getString("reason") != null) {
        rows.add(statement("ADMIN", null, null, record.getString("reason")));
      }
      return Reply.ok(rows);
    });

    // The task of an order (a claim), and the order itself with its task's name.
    server.route("GET", "task/queryTaskByOrderId/{orderId}", r -> {
      JSONObject claim = state.claim(Integer.parseInt(r.pathParams.get("orderId")));
      return claim == null ? Reply.fail(404, "订单不存在") : Reply.ok(state.task(claim.getIntValue("taskId")));
    });
    server.route("GET", "task/orderDetail/{orderId}", r -> {
      JSONObject claim = state.claim(Integer.parseInt(r.pathParams.get("orderId")));
      if (claim == null) {
        return Reply.fail(404, "订单不存在");
      }
      JSONObject order = new JSONObject(true);
      order.putAll(claim);
      JSONObject task = state.task(claim.getIntValue("taskId"));
      order.put("taskName", task == null ? null : task.getString("name"));
      return Reply.ok(order);
    });

    // Feedback {title, describe, filePath (the uploaded screenshots' URLs)} from the user.
    server.route("GET", "user/feedback", r -> {
      String title = r.param("title");
      String describe = r.param("describe");
      if (title == null || title.isEmpty() || describe == null || describe.isEmpty()) {
        return Reply.fail(400, "反馈内容不能为空");
      }
      JSONObject user = state.userOf(r);
      JSONObject feedback = new JSONObject(true);
      feedback.put("userId", user == null ? null : user.getString("id"));
      feedback.put("title", title);
      feedback.put("describe", describe);
      feedback.put("filePath", r.query.getOrDefault("filePath", new ArrayList<>()));
      state.addFeedback(feedback);
      return Reply.ok(null);
    });
  }

  private static Reply report(BackendState state, Request r, String targetKey) {
    JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : null;
    if (body == null || body.getString(targetKey) == null || body.getString("content") == null) {
      return Reply.fail(400, "举报内容不能为空");
    }
    JSONObject reporter = state.loggedInUser();
    JSONObject report = new JSONObject(true);
    report.putAll(body);
    report.put("reporter", reporter == null ? null : reporter.getString("id"));
    state.addReport(report);
    return Reply.ok(null);
  }

  private static JSONObject statement(String identity, JSONObject user, String time, String text) {
    JSONObject row = new JSONObject(true);
    row.put("identity", identity);
    row.put("nickName", user == null ? null : user.getString("nickName"));
    row.put("avatar", user == null ? null : user.getString("avatar"));
    row.put("createdTime", time);
    JSONObject content = new JSONObject(true);
    content.put("content", text);
    content.put("urls", new JSONArray());
    row.put("content", content);
    return row;
  }
}
