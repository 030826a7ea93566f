// Stands in for the app's server (see BackendServer): login with account and password, the carrier one-key
// login, binding and changing WeChat (also taking over a WeChat another account holds), the advanced real
// name and changing it after a face check, and the appeal of a banned account.
// The one-key token comes from the carrier's page; the carrier's server (e.e.b.h.o_2.verify) gives its number.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class A12Routes {
  /** The code of a login refused to a banned account (the app then offers the appeal). */
  static final int BANNED = -2;
  /** How many sign-ups an account gets to earn more than 1 yuan before it may take over a bound WeChat. */
  static final int MAX_FETCH_NUM = 5;

  private A12Routes() {}

  /** The refusal of a login for a banned user, else null. */
  static Reply banned(BackendState state, JSONObject user) {
    String reason = state.banReason(user);
    return reason == null ? null : Reply.fail(BANNED, "您的账号已被封禁（" + reason + "），如有异议请提交申诉");
  }

  static void register(BackendServer server, BackendState state) {
    // account is the phone or the user id; credentials the password as the app sends it (upper-case MD5).
    server.route("GET", "user/loginForWeb", r -> {
      String account = r.param("account");
      JSONObject user = state.userByPhone(account);
      if (user == null) user = state.user(account);
      if (user == null || !state.passwordMatches(user, r.param("credentials"))) {
        return Reply.fail(400, "账号或密码错误");
      }
      Reply refused = banned(state, user);
      if (refused != null) return refused;
      state.login(user);
      return Reply.ok(user);
    });

    // The number behind the carrier's token logs in; a number seen for the first time becomes a new user.
    server.route("POST", "user/phoneOneClickLogin", r -> {
      String phone = e.e.b.h.o_2.verify(r.param("appId"), r.param("token"));
      if (phone == null) return Reply.fail(400, "一键登录失败，请更换登录方式");
      JSONObject user = state.userByPhone(phone);
      if (user == null) user = state.registerUser(phone);
      Reply refused = banned(state, user);
      if (refused != null) return refused;
      state.login(user);
      return Reply.ok(user);
    });

    // {appId, code}: the WeChat account of the code becomes the user's (first binding).
    server.route("PUT", "user/info/v2/bindingWx", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      String openid = state.useWeChatCode(body(r).getString("code"));
      if (openid == null) return Reply.fail(400, "微信授权失败，请重试");
      String bound = user.getString("wxOpenId");
      if (bound != null && !bound.isEmpty() && !bound.equals(openid)) return Reply.fail(400, "已绑定微信，请使用换绑");
      return Reply.ok(weChatAnswer(state, user, openid));
    });

    // {appId, code}: another WeChat account for the user, while the UserInfoConfig permits changing it.
    server.route("PUT", "user/info/v2/updateWeChat", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      if (!userInfoConfig(state).getBooleanValue("permitUpdateWeChat")) return Reply.fail(400, "暂不支持换绑微信");
      String openid = state.useWeChatCode(body(r).getString("code"));
      if (openid == null) return Reply.fail(400, "微信授权失败，请重试");
      return Reply.ok(weChatAnswer(state, user, openid));
    });

    // {appKey, authToken, realName, identityNum}: after a face check, the WeChat another account holds (offered
    // with CONTINUE_BINDING) moves to the user; the name and ID number must be those of that account, if it has them.
    server.route("PUT", "user/info/v2/bindingExistWeChat", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      JSONObject body = body(r);
      String id = user.getString("id");
      if (!state.useFaceToken(id, body.getString("authToken"))) return Reply.fail(400, "认证已失效，请重新认证");
      String openid = state.pendingWeChat(id);
      if (openid == null) return Reply.fail(400, "没有可换绑的微信");
      JSONObject holder = state.userByOpenId(openid);
      if (holder != null && !isEmpty(holder.getString("identityNum"))
          && !(java.util.Objects.equals(holder.getString("realName"), body.getString("realName"))
              && holder.getString("identityNum").equalsIgnoreCase(body.getString("identityNum")))) {
        return Reply.fail(400, "实名信息与原微信账号不一致");
      }
      if (holder != null) holder.put("wxOpenId", "");
      user.put("wxOpenId", openid);
      state.setPendingWeChat(id, null);
      return Reply.ok(null);
    });

    // A one-time token for the face check of the user (data: the token).
    server.route("GET", "user/v2/getAdvancedAuthRealNameToken", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      return Reply.ok(state.issueFaceToken(user.getString("id")));
    });

    // The advanced real name, with the token of the face check: once per account.
    server.route("POST", "user/v2/advancedAuthRealName", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      if (user.getBooleanValue("advancedAuthRealName")) return Reply.fail(400, "已完成实名认证");
      Reply refused = setRealName(state, user, r);
      if (refused != null) return refused;
      user.put("advancedAuthRealName", true);
      return Reply.ok(null);
    });

    // A new real name, with the token of the face check, while the UserInfoConfig permits it.
    server.route("PUT", "user/updateAuthRealName", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      if (!userInfoConfig(state).getBooleanValue("permitUpdateAuthReal")) return Reply.fail(400, "暂不支持修改实名");
      Reply refused = setRealName(state, user, r);
      return refused != null ? refused : Reply.ok(null);
    });

    // {appealReason, phone}: the appeal of the banned account of that phone, kept for the operators (data: the appeal).
    server.route("POST", "user/userAccountAppeal", r -> {
      JSONObject body = body(r);
      JSONObject user = state.userByPhone(body.getString("phone"));
      if (user == null) return Reply.fail(400, "该账号不存在");
      if (state.banReason(user) == null) return Reply.fail(400, "该账号未被封禁");
      if (isEmpty(body.getString("appealReason"))) return Reply.fail(400, "请填写申述材料");
      JSONObject appeal = new JSONObject(true);
      appeal.put("userId", user.getString("id"));
      appeal.put("phone", body.getString("phone"));
      appeal.put("appealReason", body.getString("appealReason"));
      appeal.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      state.addAppeal(appeal);
      return Reply.ok(appeal);
    });
  }

  /**
   * The answer to binding openid for the user: SUCCESS (bound), or ALREADY_BINDING when another account holds it,
   * with what the user may do (userBindingWeChatTodo): CONTINUE_BINDING once the user's passed tasks earned more
   * than 1 yuan (the WeChat is then offered for taking over), DO_TASK while sign-ups of the MAX_FETCH_NUM are left
   * (maxFetchNum, fetchBalanceNum), else PROHIBIT with tips.
   */
  private static JSONObject weChatAnswer(BackendState state, JSONObject user, String openid) {
    JSONObject holder = state.userByOpenId(openid);
    JSONObject answer = new JSONObject(true);
    if (holder == null || holder == user) {
      user.put("wxOpenId", openid);
      answer.put("userBindingWeChatStatus", "SUCCESS");
      return answer;
    }
    String id = user.getString("id");
    int balance = Math.max(0, MAX_FETCH_NUM - state.claimCount(id));
    String todo = state.passedMoney(id).compareTo(BigDecimal.ONE) > 0 ? "CONTINUE_BINDING" : balance > 0 ? "DO_TASK" : "PROHIBIT";
    answer.put("userBindingWeChatStatus", "ALREADY_BINDING");
    answer.put("userBindingWeChatTodo", todo);
    answer.put("maxFetchNum", MAX_FETCH_NUM);
    answer.put("fetchBalanceNum", balance);
    if ("PROHIBIT".equals(todo)) {
      answer.put("tips", "此微信已被其他账号绑定，您的" + MAX_FETCH_NUM + "次报名机会已用完，完成的悬赏金额未大于1元，无法换绑此微信");
    }
    state.setPendingWeChat(id, "CONTINUE_BINDING".equals(todo) ? openid : null);
    return answer;
  }

  /** Sets realName and identityNum of the request on the user, if its face-check token is the user's; else the refusal. */
  private static Reply setRealName(BackendState state, JSONObject user, Request r) {
    if (!state.useFaceToken(user.getString("id"), r.param("authToken"))) return Reply.fail(400, "认证已失效，请重新认证");
    String name = r.param("realName");
    String idCard = r.param("identityNum");
    if (isEmpty(name) || isEmpty(idCard)) return Reply.fail(400, "请填写姓名和身份证号");
    user.put("realName", name);
    user.put("identityNum", idCard);
    return null;
  }

  private static JSONObject userInfoConfig(BackendState state) {
    return (JSONObject) ((Map<?, ?>) state.seeded("systemConfigs")).get("UserInfoConfig");
  }

  private static JSONObject body(Request r) {
    return r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
  }

  private static boolean isEmpty(String s) {
    return s == null || s.trim().isEmpty();
  }
}
