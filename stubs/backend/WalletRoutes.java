// Stands in for the app's server (see BackendServer): the wallet routes of app.api.TaskApi — withdrawing a balance
// (the withdrawal is kept pending and the balance lowered; no money is paid out), the withdrawal records, what the
// user may change about the withdrawal accounts, moving the task money into the reward balance, the bills of the
// task money and the reward balance, the income totals and who took a red pack task's red packs.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

final class WalletRoutes {
  /** Per withdrawal source (1 task money, 2 reward balance, 3 bond), the user field it is taken from. */
  static final String[] SOURCE_FIELDS = {null, "earnMoney", "payMoney", "creditMoney"};
  /** Withdrawal targets: WeChat, Alipay. */
  static final int TARGET_WX = 10;
  static final int TARGET_ZFB = 11;
  /** WalletRecord tags of the withdrawal bills. */
  static final int TAG_ZFB_WITHDRAW = 112;
  static final int TAG_WX_WITHDRAW = 113;
  /** WalletRecord tag of a task's reward (悬赏赚取). */
  static final int TAG_TASK_REWARD = 203;
  /** The task money's limit per withdrawal. */
  static final BigDecimal EARN_LIMIT = new BigDecimal("3000");
  /** The fee rate of the reward balance and the bond (the task money's withdrawals are free). */
  static final BigDecimal FEE_RATE = new BigDecimal("0.03");

  private WalletRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // WithdrawalResult of a pending withdrawal of money from source to target; the balance drops by money.
    server.route("POST", "user/withdrawalNew", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      int source = r.intParam("source", 0);
      int target = r.intParam("target", 0);
      BigDecimal money;
      try {
        money = new BigDecimal(r.param("money"));
      } catch (RuntimeException e) {
        return Reply.fail(400, "提现金额错误");
      }
      if (source < 1 || source >= SOURCE_FIELDS.length || (target != TARGET_WX && target != TARGET_ZFB)) {
        return Reply.fail(400, "提现参数错误");
      }
      JSONObject config = ((JSONObject) state.seeded("specifyConfigs")).getJSONObject(String.valueOf(source));
      if (config != null && !config.getBooleanValue(target == TARGET_ZFB ? "zfb" : "wx")) {
        return Reply.fail(400, "该提现方式暂不可用");
      }
      if (target == TARGET_ZFB && isEmpty(user.getString("zfbAccount"))) {
        return Reply.fail(400, "请先绑定支付宝账号");
      }
      if (target == TARGET_WX && isEmpty(user.getString("wxOpenId"))) {
        return Reply.fail(400, "请先绑定微信");
      }
      if (money.compareTo(BigDecimal.ONE) < 0) {
        return Reply.fail(400, "提现金额最低1元");
      }
      if (source == 1 && money.compareTo(EARN_LIMIT) > 0) {
        return Reply.fail(400, "单次提现金额限3000元以内");
      }
      if (source == 1 && withdrewToday(state, user, source)) {
        return Reply.fail(400, "任务金额每天可提现一次");
      }
      String field = SOURCE_FIELDS[source];
      BigDecimal balance = user.getBigDecimal(field) == null ? BigDecimal.ZERO : user.getBigDecimal(field);
      if (balance.compareTo(money) < 0) {
        return Reply.fail(400, "余额不足");
      }
      BigDecimal fee = source == 1 ? BigDecimal.ZERO : money.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
      JSONObject record = state.addWithdrawal(user, source, target, money, fee);
      state.addToBalance(user, field, money.negate(), target == TARGET_ZFB ? TAG_ZFB_WITHDRAW : TAG_WX_WITHDRAW,
          target == TARGET_ZFB ? "支付宝提现" : "微信提现");
      JSONObject result = new JSONObject(true);
      result.put("orderNum", record.getString("orderNum"));
      result.put("money", record.getString("money"));
      result.put("payType", target);
      result.put("target", target);
      result.put("state", record.getIntValue("status"));
      result.put("createTime", record.getString("createTime"));
      return Reply.ok(result);
    });

    // The user's withdrawals from source, a page (current from 1, size) of WithdrawAdapter rows.
    server.route("GET", "user/getUserOrderInfo", r -> {
      JSONObject user = state.userOf(r);
      return user == null ? Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录")
          : Reply.ok(Pages.slice(state.withdrawalsOf(user.getString("id"), r.intParam("source", 0)), r));
    });

    // {permitUpdateAuthReal, permitUpdateWeChat, updateTips}: the UserInfoConfig switches, for a user who has
    // the identity or the WeChat to change; updateTips is the remark of the latest failed withdrawal.
    server.route("GET", "user/bill/getUpdateWithdrawalAccount", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject config = ((JSONObject) state.seeded("systemConfigs")).getJSONObject("UserInfoConfig");
      JSONObject info = new JSONObject(true);
      info.put("permitUpdateAuthReal", config.getBooleanValue("permitUpdateAuthReal") && !isEmpty(user.getString("identityNum")));
      info.put("permitUpdateWeChat", config.getBooleanValue("permitUpdateWeChat") && !isEmpty(user.getString("wxOpenId")));
      info.put("updateTips", null);
      for (int source = 1; source < SOURCE_FIELDS.length && info.get("updateTips") == null; source++) {
        for (JSONObject record : state.withdrawalsOf(user.getString("id"), source)) {
          int status = record.getIntValue("status");
          if (status == 4 || status == 7) {
            info.put("updateTips", record.getString("remark"));
            break;
          }
        }
      }
      return Reply.ok(info);
    });

    // Moves all the task money into the reward balance.
    server.route("GET", "user/earnToPay", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      BigDecimal earn = user.getBigDecimal("earnMoney") == null ? BigDecimal.ZERO : user.getBigDecimal("earnMoney");
      if (earn.signum() <= 0) {
        return Reply.fail(400, "暂无可转入的任务金额");
      }
      state.addToBalance(user, "earnMoney", earn.negate(), 0, "转入悬赏余额");
      state.addToBalance(user, "payMoney", earn, 0, "任务金额转入");
      return Reply.ok(null);
    });

    // PageResult of the task money's bills (WalletRecord rows), newest first.
    server.route("GET", "user/getTaskBillHistory", r -> {
      JSONObject user = state.userOf(r);
      return user == null ? Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录")
          : Reply.ok(Pages.pageResult(state.billsOf(user.getString("id"), "earnMoney"), r));
    });

    // PageResult of the reward balance's bills (WalletRecord rows), newest first.
    server.route("GET", "user/selectUserOrderIn", r -> {
      JSONObject user = state.userOf(r);
      return user == null ? Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录")
          : Reply.ok(Pages.pageResult(state.billsOf(user.getString("id"), "payMoney"), r));
    });

    // {totalReward, totalGame, totalEarnings}: the task rewards of the user's bills, the game rewards, their sum.
    server.route("GET", "user/getIncomeStatistics", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      BigDecimal reward = BigDecimal.ZERO;
      for (JSONObject bill : state.billsOf(user.getString("id"), "earnMoney")) {
        if (bill.getIntValue("tag") == TAG_TASK_REWARD) reward = reward.add(bill.getBigDecimal("money"));
      }
      BigDecimal game = user.getBigDecimal("gameMoney") == null ? BigDecimal.ZERO : user.getBigDecimal("gameMoney");
      JSONObject totals = new JSONObject(true);
      totals.put("totalReward", reward);
      totals.put("totalGame", game);
      totals.put("totalEarnings", reward.add(game));
      return Reply.ok(totals);
    });

    // Who took the red packs of a red pack task (PullRecord rows).
    server.route("GET", "task/listPullHistory", r -> Reply.ok(state.pullRecordsOf(r.intParam("taskId", 0))));
  }

  private static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  private static boolean withdrewToday(BackendState state, JSONObject user, int source) {
    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    for (JSONObject record : state.withdrawalsOf(user.getString("id"), source)) {
      if (record.getString("createTime").startsWith(today)) return true;
    }
    return false;
  }
}
