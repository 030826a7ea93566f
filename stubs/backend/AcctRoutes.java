// Stands in for the app's server (see BackendServer): the account-area routes of app.api.TaskApi — setting,
// changing and resetting the login password, and cancelling the account (check, SMS code, apply).
// Passwords arrive as the app sends them (upper-case MD5) and are kept apart from the user info.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;

final class AcctRoutes {
  private AcctRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // A first password (the user has none yet) needs no old one; a change needs the old one to match.
    server.route("PUT", "user/updatePassword", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      String password = r.param("password");
      if (password == null || password.isEmpty()) {
        return Reply.fail(400, "密码不能为空");
      }
      if (user.getBooleanValue("setPassword") && !state.passwordMatches(user, r.param("oldPassword"))) {
        return Reply.fail(400, "原密码错误");
      }
      state.setPassword(user, password);
      return Reply.ok(null);
    });

    // Forgotten password: the SMS code sent to the phone (type REST_PASSWORD) proves the owner.
    server.route("PUT", "user/restPassword", r -> {
      String phone = r.param("phone");
      JSONObject user = state.userByPhone(phone);
      if (user == null) {
        return Reply.fail(400, "该手机号未注册");
      }
      if (!state.useSmsCode(phone, r.param("smsCode"))) {
        return Reply.fail(400, "验证码错误");
      }
      String password = r.param("password");
      if (password == null || password.isEmpty()) {
        return Reply.fail(400, "密码不能为空");
      }
      state.setPassword(user, password);
      return Reply.ok(null);
    });

    // {permit, reasons[]}: money left in the account or a task still shown keeps it from being cancelled.
    server.route("GET", "user/cancel/check", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONArray reasons = new JSONArray();
      for (String key : new String[] {"earnMoney", "payMoney"}) {
        BigDecimal money = user.getBigDecimal(key);
        if (money != null && money.signum() > 0) {
          reasons.add("账户余额未提现完毕");
          break;
        }
      }
      for (JSONObject task : state.tasksOf(user.getString("id"))) {
        if (task.getIntValue("state") == BackendState.TASK_STATE_DISPLAY) {
          reasons.add("存在进行中的悬赏任务");
          break;
        }
      }
      JSONObject result = new JSONObject(true);
      result.put("permit", reasons.isEmpty());
      result.put("reasons", reasons);
      return Reply.ok(result);
    });

    server.route("POST", "user/cancel/sendCode", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      state.sendSmsCode(user.getString("phone"), "CANCEL_ACCOUNT");
      return Reply.ok(null);
    });

    // The code sent to the account's phone removes the account (and its login here).
    server.route("POST", "user/cancel/apply", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      if (!state.useSmsCode(user.getString("phone"), r.param("smsCode"))) {
        return Reply.fail(400, "验证码错误");
      }
      state.cancelAccount(user);
      return Reply.ok(null);
    });
  }
}
