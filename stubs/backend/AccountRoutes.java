// Stands in for the app's server (see BackendServer): the account routes of app.api.TaskApi — image code,
// SMS code, login by phone + SMS code (which registers a new phone), user info, the user's VIP config, binding
// the inviter, and the follow and fans lists.
// The app sends no token: the user is the one the userId parameter names, else the last login here.
package backend;

import com.alibaba.fastjson.JSONObject;

final class AccountRoutes {
  static final int NOT_LOGGED_IN = 401;

  private AccountRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // Temporary OSS credentials for picture uploads; data is their JSON as a string (HttpResult<String>).
    server.route("POST", "user/getUploadImageSTS", r -> Reply.ok(state.issueOssCredentials().toJSONString()));

    server.route("GET", "user/sms/getImgCaptcha",
        r -> Reply.bytes(CaptchaImage.png(state.newCaptcha(r.param("imgCaptchaUid"))), "image/png"));

    // The image code is checked (and used up) first; data.status is SUCCESS or CAPTCHA_ERROR.
    server.route("POST", "user/sms/send", r -> {
      String phone = r.param("phone");
      if (phone == null || phone.isEmpty()) {
        return Reply.fail(400, "请输入手机号");
      }
      JSONObject result = new JSONObject();
      if (state.useCaptcha(r.param("imgCaptchaUid"), r.param("captcha"))) {
        state.sendSmsCode(phone, r.param("smsType"));
        result.put("status", "SUCCESS");
      } else {
        result.put("status", "CAPTCHA_ERROR");
      }
      return Reply.ok(result);
    });

    // Login with tel + code: a phone seen for the first time becomes a new user.
    server.route("POST", "user/checkMsg", r -> {
      String tel = r.param("tel");
      if (tel == null || !state.useSmsCode(tel, r.param("code"))) {
        return Reply.fail(400, "验证码错误");
      }
      JSONObject user = state.userByPhone(tel);
      if (user == null) {
        user = state.registerUser(tel);
      }
      state.login(user);
      return Reply.ok(user);
    });

    server.route("POST", "user/getUserInfo", r -> {
      JSONObject user = state.userOf(r);
      return user == null ? Reply.fail(NOT_LOGGED_IN, "请先登录") : Reply.ok(user);
    });

    // The VipConfig of the user's vipLevel.
    server.route("GET", "user/getUserVipConfig", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(NOT_LOGGED_IN, "请先登录");
      }
      for (Object c : (Iterable<?>) state.seeded("vipConfigs")) {
        JSONObject config = (JSONObject) c;
        if (config.getIntValue("vipLevel") == user.getIntValue("vipLevel")) {
          return Reply.ok(config);
        }
      }
      return Reply.fail(404, "会员配置不存在");
    });

    // Binds the inviter (inviteId) of the user: only once, to another existing user.
    server.route("POST", "user/myInvite", r -> {
      JSONObject user = state.userOf(r);
      JSONObject inviter = state.user(r.param("inviteId"));
      if (user == null) {
        return Reply.fail(NOT_LOGGED_IN, "请先登录");
      }
      if (inviter == null || inviter == user || user.get("parentId") != null) {
        return Reply.fail(400, "邀请关系绑定失败");
      }
      user.put("parentId", inviter.getIntValue("id"));
      return Reply.ok(null);
    });

    server.route("GET", "user/freshUser/listAllTask", r -> {
      JSONObject user = state.userOf(r);
      return user == null ? Reply.fail(NOT_LOGGED_IN, "请先登录")
          : Reply.ok(state.freshUserTasks(user.getString("id")));
    });

    // The follow list and the fans list of userId (Subscriber rows), pageIndex from 1.
    server.route("POST", "user/getSubscribe",
        r -> Reply.ok(state.followList(r.param("userId"), false, r.intParam("pageIndex", 1))));
    server.route("POST", "user/getFans",
        r -> Reply.ok(state.followList(r.param("userId"), true, r.intParam("pageIndex", 1))));
  }
}
