// Stands in for the app's server (see BackendServer): the home banners and the routes of the banner
// menu's screens — VIP paid from the balance, this rankings, the fission (friend-withdrawal)
// stages and the invite reward — computed from the users in BackendState and the seed's prize tables.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class RewardRoutes {
  /** Per rank type (1 promotion, 2 task earnings, 3 game rewards), the user field it ranks by. */
  private static final String[] RANK_FIELDS = {null, "promoteMoney", "earnMoney", "gameMoney"};

  private RewardRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // PageResult of banners {type, content, title, banner}, paged with current (from 1) and size.
    server.route("GET", "task/banner/list", r -> Reply.ok(Pages.pageResult((JSONArray) state.seeded("banners"), r)));

    // Opens the MemberTab config's tier vipLevel for its period, its vipPrice taken from the reward balance (payMoney).
    server.route("GET", "user/balanceToVip", r -> {
      synchronized (state) {
        JSONObject user = state.userOf(r);
        if (user == null) {
          return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
        }
        JSONObject tier = memberTier(state, r.intParam("vipLevel", -1));
        if (tier == null || tier.getString("vipPrice") == null) {
          return Reply.fail(400, "该会员不可购买");
        }
        BigDecimal price = tier.getBigDecimal("vipPrice");
        BigDecimal balance = user.getBigDecimal("payMoney");
        if (balance == null || balance.compareTo(price) < 0) {
          return Reply.fail(400, "余额不足，请先充值");
        }
        user.put("payMoney", balance.subtract(price).setScale(2).toPlainString());
        user.put("vipLevel", tier.getIntValue("vipLevel"));
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        user.put("vipStartTime", format.format(now.getTime()));
        // "day" is the tier's period as shown ("30天"); a tier without one is for good.
        String day = tier.getString("day") == null ? "" : tier.getString("day").replaceAll("[^0-9]", "");
        now.add(Calendar.DAY_OF_MONTH, day.isEmpty() ? 36500 : Integer.parseInt(day));
        user.put("vipEndTime", format.format(now.getTime()));
        return Reply.ok(null);
      }
    });

    // {period, rankAgent}: the users with a positive total of the type's field, highest first,
    // each with the prize of its place (the seed's rankPrizes of the type; none past the table).
    server.route("GET", "user/getNewRankList", r -> {
      int type = r.intParam("rankType", 0);
      if (type < 1 || type >= RANK_FIELDS.length) {
        return Reply.fail(400, "rankType错误");
      }
      String field = RANK_FIELDS[type];
      List<JSONObject> ranked = new ArrayList<>();
      for (JSONObject user : state.users()) {
        BigDecimal value = user.getBigDecimal(field);
        if (value != null && value.signum() > 0) ranked.add(user);
      }
      ranked.sort((a, b) -> b.getBigDecimal(field).compareTo(a.getBigDecimal(field)));
      JSONArray prizes = ((JSONObject) state.seeded("rankPrizes")).getJSONArray(String.valueOf(type));
      JSONArray rows = new JSONArray();
      for (int i = 0; i < ranked.size(); i++) {
        JSONObject user = ranked.get(i);
        String prize = i < prizes.size() ? prizes.getString(i) : "0";
        JSONObject row = new JSONObject(true);
        row.put("userId", user.getString("id"));
        row.put("nickName", user.getString("nickName"));
        row.put("avatar", user.getString("avatar"));
        if (type == 1) {
          // FriendRewardAdapter: friendReward what the friends brought in (收益), money the prize (奖励).
          row.put("friendReward", user.getString(field));
          row.put("money", prize);
        } else {
          // The rank adapters show reward as the earnings (收益) and money as the prize (奖励).
          row.put("reward", user.getString(field));
          row.put("money", prize);
        }
        rows.add(row);
      }
      JSONObject info = new JSONObject(true);
      info.put("period", state.seeded("rankPeriod"));
      info.put("rankAgent", rows);
      return Reply.ok(info);
    });

    // The fission stages: friendWithdrawCount (the user's level-one friends who have withdrawn),
    // stage (the last stage claimed, 0 for none) and stageList (the seed's fissionStages).
    server.route("GET", "user/getUserPromoteInfoById", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject info = new JSONObject(true);
      info.put("friendWithdrawCount", withdrawnFriends(state, user));
      info.put("stage", user.getIntValue("fissionStage"));
      info.put("stageList", state.seeded("fissionStages"));
      return Reply.ok(info);
    });

    // Claims stage stageNum: it must be the next one and reached; its reward goes to payMoney.
    server.route("GET", "user/getStageReward", r -> {
      synchronized (state) {
        JSONObject user = state.userOf(r);
        if (user == null) {
          return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
        }
        int stageNum = r.intParam("stageNum", -1);
        JSONObject stage = null;
        for (Object s : (JSONArray) state.seeded("fissionStages")) {
          if (((JSONObject) s).getIntValue("stageNum") == stageNum) stage = (JSONObject) s;
        }
        if (stage == null) {
          return Reply.fail(400, "阶段不存在");
        }
        if (user.getIntValue("fissionStage") >= stageNum) {
          return Reply.fail(400, "该阶段奖励已领取");
        }
        if (user.getIntValue("fissionStage") != stageNum - 1 || withdrawnFriends(state, user) < stage.getIntValue("maxNum")) {
          return Reply.fail(400, "还未达到该阶段");
        }
        user.put("fissionStage", stageNum);
        addPayMoney(user, stage.getBigDecimal("reward"));
        return Reply.ok(stage.getString("reward"));
      }
    });

    // The invite reward waiting for the user: {reward (its amount), remark}.
    server.route("GET", "user/userReward", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      JSONObject reward = new JSONObject(true);
      reward.put("reward", user.getString("inviteReward") == null ? "0.00" : user.getString("inviteReward"));
      reward.put("remark", "邀请好友获得的奖励");
      return Reply.ok(reward);
    });

    // Moves the waiting invite reward into payMoney and answers its amount.
    server.route("PUT", "user/receiveReward", r -> {
      synchronized (state) {
        JSONObject user = state.userOf(r);
        if (user == null) {
          return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
        }
        BigDecimal reward = user.getBigDecimal("inviteReward");
        if (reward == null || reward.signum() <= 0) {
          return Reply.fail(400, "暂无可领取的奖励");
        }
        user.put("inviteReward", "0.00");
        addPayMoney(user, reward);
        return Reply.ok(reward);
      }
    });
  }

  private static JSONObject memberTier(BackendState state, int vipLevel) {
    JSONArray memberTab = (JSONArray) ((JSONObject) state.seeded("systemConfigs")).get("MemberTab");
    for (Object t : memberTab) {
      JSONObject content = ((JSONObject) t).getJSONObject("content");
      if (content.getIntValue("vipLevel") == vipLevel) return content;
    }
    return null;
  }

  private static int withdrawnFriends(BackendState state, JSONObject user) {
    int count = 0;
    for (JSONObject friend : state.users()) {
      if (user.getString("id").equals(friend.getString("parentId")) && friend.getBooleanValue("withdrawn")) count++;
    }
    return count;
  }

  private static void addPayMoney(JSONObject user, BigDecimal amount) {
    BigDecimal balance = user.getBigDecimal("payMoney");
    user.put("payMoney", (balance == null ? BigDecimal.ZERO : balance).add(amount).setScale(2).toPlainString());
  }
}
