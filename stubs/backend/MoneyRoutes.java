// Stands in for the app's server (see BackendServer): the money routes of app.api.TaskApi — which payment channels a
// recharge target allows, payment order creation (the order stays unpaid: only a channel's confirmation credits
// money, and the channel stand-ins never pay), cancelling an unpaid order, the recharge records, and the payee
// identity recharge and withdrawals need (ID check, real name, Alipay account).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

final class MoneyRoutes {
  /** PayData.payType / the channel of an order: 1 Alipay, 2 WeChat Pay. */
  static final int PAY_ZFB = 1;
  static final int PAY_WX = 2;

  private MoneyRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // {zfb, wx}: whether each channel is open for the config type (5 reward balance, 6 bond, 4 VIP, ...).
    server.route("GET", "user/sys/specifyConfig", r -> {
      JSONObject configs = (JSONObject) state.seeded("specifyConfigs");
      JSONObject config = configs.getJSONObject(r.param("type"));
      return config == null ? Reply.fail(404, "配置不存在: " + r.param("type")) : Reply.ok(config);
    });

    // PayData {payType, data}: an unpaid order of money for target, as the channel's SDK takes it.
    server.route("POST", "user/appPayNew", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      BigDecimal money;
      try {
        money = new BigDecimal(r.param("money"));
      } catch (RuntimeException e) {
        return Reply.fail(400, "充值金额错误");
      }
      int target = r.intParam("target", 0);
      int payType = r.intParam("payType", 0);
      if (money.signum() <= 0 || target < 2 || target > 4 || (payType != PAY_ZFB && payType != PAY_WX)) {
        return Reply.fail(400, "充值参数错误");
      }
      JSONObject config = ((JSONObject) state.seeded("specifyConfigs")).getJSONObject(String.valueOf(target == 2 ? 5 : target == 3 ? 6 : 4));
      if (config != null && !config.getBooleanValue(payType == PAY_ZFB ? "zfb" : "wx")) {
        return Reply.fail(400, "该支付方式暂不可用");
      }
      JSONObject order = state.addPayOrder(user, money, target, payType);
      JSONObject payData = new JSONObject(true);
      payData.put("payType", payType);
      payData.put("data", payType == PAY_ZFB ? alipayOrderString(order) : wxPayOrder(r.param("appId"), order));
      return Reply.ok(payData);
    });

    // Cancels the user's order while it is unpaid.
    server.route("GET", "user/cancelOrder", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      for (JSONObject order : state.payOrdersOf(user.getString("id"))) {
        if (order.getString("orderNum").equals(r.param("orderNum"))) {
          if (order.getIntValue("state") != BackendState.ORDER_UNPAID) {
            return Reply.fail(400, "订单不可取消");
          }
          order.put("state", BackendState.ORDER_CANCELLED);
          return Reply.ok(new JSONObject());
        }
      }
      return Reply.fail(404, "订单不存在");
    });

    // PageResult of the user's orders (WithdrawalResult rows), newest first.
    server.route("GET", "user/getPayBillHistory", r -> {
      JSONObject user = state.userOf(r);
      return user == null ? Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录")
          : Reply.ok(Pages.pageResult(state.payOrdersOf(user.getString("id")), r));
    });

    // {permitUse, exist}: exist when another user holds the ID number; permitUse unless that user is banned.
    server.route("GET", "user/checkIdCard", r -> {
      JSONObject owner = identityOwner(state, state.userOf(r), r.param("idCard"));
      JSONObject result = new JSONObject(true);
      result.put("permitUse", owner == null || owner.getIntValue("state") == 0);
      result.put("exist", owner != null);
      return Reply.ok(result);
    });

    // Binds name and ID number to the user; another account holding the ID number loses it.
    server.route("POST", "user/updateIdentityInfo", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      return bindIdentity(state, user, r.param("realName"), r.param("identityNum"));
    });

    // Binds the Alipay payee account with its holder's name and ID number.
    server.route("POST", "user/updateZfbAccount", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      String account = r.param("ZfbAccount");
      if (account == null || account.isEmpty()) {
        return Reply.fail(400, "请输入支付宝账号");
      }
      Reply reply = bindIdentity(state, user, r.param("ZfbName"), r.param("idNum"));
      if (reply.code == Reply.OK) {
        user.put("zfbAccount", account);
        user.put("zfbName", r.param("ZfbName"));
      }
      return reply;
    });
  }

  private static JSONObject identityOwner(BackendState state, JSONObject self, String idCard) {
    for (JSONObject other : state.users()) {
      if (other != self && idCard != null && idCard.equalsIgnoreCase(other.getString("identityNum"))) return other;
    }
    return null;
  }

  private static Reply bindIdentity(BackendState state, JSONObject user, String name, String idCard) {
    if (name == null || name.isEmpty() || idCard == null || idCard.isEmpty()) {
      return Reply.fail(400, "请输入姓名和身份证号");
    }
    JSONObject owner = identityOwner(state, user, idCard);
    if (owner != null && owner.getIntValue("state") != 0) {
      return Reply.fail(400, "该身份信息不可使用");
    }
    if (owner != null) {
      owner.put("realName", "");
      owner.put("identityNum", "");
    }
    user.put("realName", name);
    user.put("identityNum", idCard);
    return Reply.ok("绑定成功");
  }

  /** The order as an Alipay app-pay order string, its biz_content URL-encoded (out_trade_no is the order). */
  private static String alipayOrderString(JSONObject order) {
    JSONObject biz = new JSONObject(true);
    biz.put("total_amount", order.getString("money"));
    biz.put("subject", "充值");
    biz.put("out_trade_no", order.getString("orderNum"));
    biz.put("product_code", "QUICK_MSECURITY_PAY");
    String content = URLEncoder.encode(biz.toJSONString(), StandardCharsets.UTF_8);
    String unsigned = "app_id=backend&biz_content=" + content + "&charset=utf-8&method=alipay.trade.app.pay"
        + "&timestamp=" + URLEncoder.encode(order.getString("createTime"), StandardCharsets.UTF_8) + "&version=1.0";
    return unsigned + "&sign=" + digest(unsigned);
  }

  /** The order as a WeChat prepay (PayOrder: prepayId, nonceStr, timestamp, sign over the PayReq fields). */
  private static JSONObject wxPayOrder(String appId, JSONObject order) {
    JSONObject pay = new JSONObject(true);
    pay.put("prepayId", "wx" + order.getString("orderNum"));
    pay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
    pay.put("timestamp", System.currentTimeMillis() / 1000);
    pay.put("sign", digest("appid=" + appId + "&noncestr=" + pay.getString("nonceStr") + "&package=Sign=WXPay"
        + "&prepayid=" + pay.getString("prepayId") + "&timestamp=" + pay.getLongValue("timestamp")));
    return pay;
  }

  private static String digest(String text) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02X", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
