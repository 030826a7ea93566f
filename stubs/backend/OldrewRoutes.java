// Stands in for the app's server (see BackendServer): the claim of last issue's rank reward of the
// old promotion reward page, computed from the seed's lastIssueRanks and the users in BackendState.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;

final class OldrewRoutes {
  private OldrewRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // Claims the user's prize (money) of last issue's ranking of rewardType, once per issue; it goes
    // to payMoney and the answer is its amount.
    server.route("GET", "user/getRankReward", r -> {
      synchronized (state) {
        JSONObject user = state.userOf(r);
        if (user == null) {
          return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
        }
        JSONObject last = (JSONObject) state.seeded("lastIssueRanks");
        int type = r.intParam("rewardType", 0);
        JSONArray rows = type < 1 || type > 3 ? null : last.getJSONArray(String.valueOf(type));
        if (rows == null) {
          return Reply.fail(400, "rewardType错误");
        }
        JSONObject row = null;
        for (Object o : rows) {
          if (user.getString("id").equals(((JSONObject) o).getString("userId"))) row = (JSONObject) o;
        }
        BigDecimal prize = row == null ? null : row.getBigDecimal("money");
        if (prize == null || prize.signum() <= 0) {
          return Reply.fail(400, "上期未上榜，暂无奖励");
        }
        String claim = last.getString("period") + "/" + type;
        JSONArray claimed = user.getJSONArray("rankRewardsClaimed");
        if (claimed == null) {
          claimed = new JSONArray();
          user.put("rankRewardsClaimed", claimed);
        }
        if (claimed.contains(claim)) {
          return Reply.fail(400, "奖励已领取");
        }
        claimed.add(claim);
        BigDecimal balance = user.getBigDecimal("payMoney");
        user.put("payMoney", (balance == null ? BigDecimal.ZERO : balance).add(prize).setScale(2).toPlainString());
        return Reply.ok(prize.setScale(2).toPlainString());
      }
    });
  }
}
