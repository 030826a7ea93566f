// Stands in for the app's server (see BackendServer): the account-area routes of app.api.TaskApi — setting,
// changing and resetting the login password, cancelling the account (check, SMS code, apply), the account info
// (nickname, avatar, Alipay account, phone binding), a user's public profile, shop figures, follows and publish history,
// and the WeChat login (code -> openid, login by openid, binding a phone to a new WeChat account).
// Passwords arrive as the app sends them (upper-case MD5) and are kept apart from the user info.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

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
  

    // ---- account info, phone, profile ----

    // The signed-in user's account, as the account info screen shows it.
    server.route("GET", "user/getUserInfoDetail", r -> {
      JSONObject user = state.userOf(r);
      return user == null ? Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录") : Reply.ok(user);
    });

    // Nickname and/or avatar (user/updateBaseInfo, both TaskApi forms).
    server.route("POST", "user/updateBaseInfo", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      String nickName = r.param("nickName");
      if (nickName != null) {
        if (nickName.trim().isEmpty()) return Reply.fail(400, "昵称不能为空");
        user.put("nickName", nickName.trim());
      }
      String avatar = r.param("avatar");
      if (avatar != null) user.put("avatar", avatar);
      return Reply.ok("修改成功");
    });

    server.route("GET", "user/changeZfbAccount", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      String account = r.param("account");
      if (account == null || account.trim().isEmpty()) return Reply.fail(400, "请填写支付宝账号");
      user.put("zfbAccount", account.trim());
      return Reply.ok(null);
    });

    // Binding a phone: a code to the new phone (type BINDING), then the code binds it.
    server.route("POST", "user/bindingPhone", r -> {
      JSONObject user = state.userOf(r);
      String tel = r.param("tel");
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      if (tel == null || tel.isEmpty()) return Reply.fail(400, "请输入手机号码");
      JSONObject owner = state.userByPhone(tel);
      if (owner != null && owner != user) return Reply.fail(400, "该手机号已被其他账号绑定");
      state.sendSmsCode(tel, "BINDING");
      return Reply.ok("发送成功");
    });
    server.route("POST", "user/checkPhoneBindingCode", r -> {
      JSONObject user = state.userOf(r);
      String tel = r.param("tel");
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      if (!state.useSmsCode(tel, r.param("code"))) return Reply.fail(400, "验证码错误");
      user.put("phone", tel);
      return Reply.ok("绑定成功");
    });

    // A user's public profile (UserProfile); follow says whether the signed-in user follows them.
    server.route("POST", "user/getbaseShowInfo", r -> {
      JSONObject user = state.user(r.param("subscribeId"));
      if (user == null) return Reply.fail(404, "用户不存在");
      JSONObject me = state.loggedInUser();
      JSONObject profile = new JSONObject(true);
      for (String key : new String[] {"id", "avatar", "nickName", "score", "advancedAuthRealName", "vipLevel"}) {
        profile.put(key, user.get(key));
      }
      profile.put("follow", me != null && state.follows(me.getString("id"), user.getString("id")));
      return Reply.ok(profile);
    });

    // A user's shop figures (UserStatistics), counted from the tasks and follows held here.
    server.route("POST", "user/getShopInfo", r -> {
      JSONObject user = state.user(r.param("userId"));
      if (user == null) return Reply.fail(404, "用户不存在");
      int published = 0;
      int over = 0;
      for (JSONObject task : state.tasksOf(user.getString("id"))) {
        published++;
        over += task.getIntValue("success");
      }
      JSONObject stats = new JSONObject(true);
      stats.put("creditMoney", user.get("creditMoney"));
      stats.put("publishTaskNum", published);
      stats.put("myTaskOverCount", over);
      stats.put("overTaskNum", state.ordersOf(user.getString("id"), BackendState.ORDER_PASS).size());
      stats.put("reported", state.prosecutionsOf(user.getIntValue("id"), false).size());
      stats.put("review", state.favourableRate(user.getString("id")));
      stats.put("fansNum", state.followList(user.getString("id"), true, 1).size());
      return Reply.ok(stats);
    });

    // type 1 follows followId, type 2 unfollows.
    server.route("POST", "user/follow", r -> {
      JSONObject me = state.userOf(r);
      JSONObject other = state.user(r.param("followId"));
      if (me == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      if (other == null || other == me) return Reply.fail(400, "关注失败");
      state.setFollow(me.getString("id"), other.getString("id"), r.intParam("type", 1) == 1);
      return Reply.ok(null);
    });

    // The tasks userId published (Task2 rows), paged with current and size.
    server.route("GET", "task/pubHistory", r -> {
      List<JSONObject> rows = new ArrayList<>();
      for (JSONObject task : state.tasksOf(r.param("userId"))) {
        rows.add(state.taskRow(task));
      }
      return Reply.ok(Pages.slice(rows, r));
    });
  

    // ---- WeChat login ----

    // The code of a WeChat authorisation (issued by state.issueWeChatCode, standing in for WeChat) gives
    // the WeChat account's openid and the phone of the user it belongs to ("" when none yet).
    server.route("POST", "user/wxLogin", r -> {
      String openid = state.useWeChatCode(r.param("code"));
      if (openid == null) {
        return Reply.fail(400, "微信授权失败，请重试");
      }
      JSONObject user = state.userByOpenId(openid);
      JSONObject result = new JSONObject(true);
      result.put("phone", user == null || user.getString("phone") == null ? "" : user.getString("phone"));
      result.put("openid", openid);
      return Reply.ok(result);
    });

    // Login with the openid of a WeChat account bound to a user.
    server.route("POST", "user/wxLoginNew", r -> {
      JSONObject user = state.userByOpenId(r.param("openid"));
      if (user == null) {
        return Reply.fail(400, "该微信未绑定手机号");
      }
      Reply refused = A12Routes.banned(state, user);
      if (refused != null) return refused;
      state.login(user);
      return Reply.ok(user);
    });

    server.route("POST", "user/sendPhoneVerifyCode", r -> {
      String tel = r.param("tel");
      if (tel == null || tel.isEmpty()) return Reply.fail(400, "请输入手机号码");
      state.sendSmsCode(tel, "BIND_WECHAT");
      return Reply.ok(null);
    });

    // The phone (proved by its code) takes the WeChat account: its user, or a new user for a new phone.
    server.route("POST", "user/bindPhoneAndSyncData", r -> {
      String openid = r.param("openid");
      String phone = r.param("phone");
      if (openid == null || openid.isEmpty()) return Reply.fail(400, "微信信息缺失");
      if (!state.useSmsCode(phone, r.param("code"))) return Reply.fail(400, "验证码错误");
      JSONObject user = state.userByPhone(phone);
      if (user == null) {
        user = state.registerUser(phone);
      }
      String bound = user.getString("wxOpenId");
      if (bound != null && !bound.isEmpty() && !bound.equals(openid)) {
        return Reply.fail(400, "该手机号已绑定其他微信");
      }
      user.put("wxOpenId", openid);
      return Reply.ok(true);
    });
  }
}
