// Stands in for the app's server (see BackendServer): share tracking, the newcomer welfare red packs,
// the newcomer quiz, last issue's rankings, the promoted friends, the everyday-money red packs and the
// daily clock-in challenge, computed from BackendState (the seed's freshUserTasks and questions).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ShareRoutes {
  /** Newcomer task types finished by the claim itself: 1 the make-money strategy, 5 the quiz. */
  private static final int STRATEGY = 1;
  private static final int QUIZ = 5;
  /** Newcomer task type done by sharing the invite poster. */
  private static final int SHARE = 2;
  /** The clock-in challenge's registration fee. */
  static final BigDecimal CLOCK_FEE = BigDecimal.ONE;

  private ShareRoutes() {}

  static void register(BackendServer server, BackendState state) {
    // A share: shareType 1-3 a poster style, 4 a copied invite link. It completes the share task.
    server.route("POST", "user/addBehavior", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      int shareType = r.intParam("shareType", 0);
      if (shareType < 1 || shareType > 4) {
        return Reply.fail(400, "shareType错误");
      }
      state.addShare(user.getString("id"), shareType);
      JSONObject shareTask = freshTask(state, user, SHARE);
      if (shareTask != null && "UN_COMPLETE".equals(shareTask.getString("status"))) {
        state.setFreshUserTaskStatus(user.getString("id"), SHARE, "COMPLETE");
      }
      return Reply.ok(null);
    });

    // The red pack of newcomer task `type`: its rewardMoney goes to the task money (earnMoney).
    server.route("POST", "user/newUserGift", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      int type = r.intParam("type", -1);
      JSONObject task = freshTask(state, user, type);
      if (task == null) {
        return Reply.fail(400, "任务不存在");
      }
      String status = task.getString("status");
      if ("RECEIVED".equals(status)) {
        return Reply.fail(400, "红包已领取");
      }
      if ("EXPIRED".equals(status)) {
        return Reply.fail(400, "红包已过期");
      }
      if (!"COMPLETE".equals(status) && type != STRATEGY && type != QUIZ) {
        return Reply.fail(400, "任务还未完成");
      }
      state.setFreshUserTaskStatus(user.getString("id"), type, "RECEIVED");
      BigDecimal money = user.getBigDecimal("earnMoney");
      user.put("earnMoney", (money == null ? BigDecimal.ZERO : money).add(task.getBigDecimal("rewardMoney")).setScale(2).toPlainString());
      return Reply.ok(task.getString("rewardMoney"));
    });

    // Last issue's ranking of one type (1 promotion, 2 task earnings, 3 game rewards): {period, rankAgent},
    // kept in the seed's lastIssueRanks as the issue closed.
    server.route("GET", "user/rankAgentInfo", r -> {
      JSONObject last = (JSONObject) state.seeded("lastIssueRanks");
      int type = r.intParam("type", 0);
      if (type < 1 || type > 3) {
        return Reply.fail(400, "type错误");
      }
      JSONObject info = new JSONObject(true);
      info.put("period", last.getString("period"));
      info.put("rankAgent", last.getJSONArray(String.valueOf(type)));
      return Reply.ok(info);
    });

    // The promoted-friends summary: level-one friends (parentId = the user) and level-two friends (their
    // friends), those who joined today, and the promotion income (promoteMoney; todayPromoteMoney today).
    server.route("POST", "user/getFriendShareCount", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      List<JSONObject> one = friends(state, user, 1);
      List<JSONObject> two = friends(state, user, 2);
      JSONObject count = new JSONObject(true);
      count.put("todayOneNumber", String.valueOf(joinedToday(one)));
      count.put("todayTwoNumber", String.valueOf(joinedToday(two)));
      count.put("today", money(user.getString("todayPromoteMoney")));
      count.put("totalOneNumber", String.valueOf(one.size()));
      count.put("totalTwoNumber", String.valueOf(two.size()));
      count.put("total", money(user.getString("promoteMoney")));
      return Reply.ok(count);
    });

    // One page of the user's friends of friendType (1 level one, 2 level two), only friendId when given.
    server.route("GET", "user/getRelationFriend", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      String friendId = r.param("friendId");
      List<JSONObject> rows = new ArrayList<>();
      for (JSONObject friend : friends(state, user, r.intParam("friendType", 1))) {
        if (friendId != null && !friendId.isEmpty() && !friendId.equals(friend.getString("id"))) continue;
        JSONObject row = new JSONObject(true);
        row.put("userId", user.getIntValue("id"));
        row.put("friendId", friend.getIntValue("id"));
        row.put("friendNickName", friend.getString("nickName"));
        row.put("friendAvatar", friend.getString("avatar"));
        row.put("friendCreateTime", friend.getString("createTime"));
        row.put("friendType", r.intParam("friendType", 1));
        row.put("todayShare", money(friend.getString("todayShareMoney")));
        row.put("totalShare", money(friend.getString("shareMoney")));
        rows.add(row);
      }
      return Reply.ok(Pages.pageResult(rows, r));
    });

    // Everyday money: the red packs of tasks (the seed's redPackets), newest first.
    server.route("GET", "task/listRedPacket", r -> Reply.ok(Pages.slice(state.redPackets(), r)));

    // A red pack's state for the user: 1 pulled already, 0 ready to pull (the user took its task), -1 not yet.
    server.route("GET", "task/queryPullState", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      int taskId = r.intParam("taskId", -1);
      if (state.pullOf(user.getString("id"), taskId) != null) return Reply.ok(1);
      return Reply.ok(state.claimOf(user.getString("id"), taskId) != null ? 0 : -1);
    });

    // Pulls one of the task's red packs: an equal share of totalMoney, into the task money (earnMoney).
    server.route("GET", "task/pullRedPacket", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      int taskId = r.intParam("taskId", -1);
      JSONObject redPack = null;
      for (JSONObject p : state.redPackets()) {
        if (p.getIntValue("taskId") == taskId) redPack = p;
      }
      if (redPack == null) return Reply.fail(400, "红包不存在");
      if (state.pullOf(user.getString("id"), taskId) != null) return Reply.fail(400, "已领取过该红包");
      if (state.claimOf(user.getString("id"), taskId) == null) return Reply.fail(400, "完成任务后才能领取红包");
      if (state.pullsOf(taskId).size() >= redPack.getIntValue("maxStock")) return Reply.fail(400, "红包已领完");
      BigDecimal share = redPack.getBigDecimal("totalMoney").divide(new BigDecimal(redPack.getIntValue("maxStock")), 2, BigDecimal.ROUND_DOWN);
      state.addPull(taskId, user.getString("id"), share.toPlainString());
      JSONObject pull = state.pullOf(user.getString("id"), taskId);
      BigDecimal money = user.getBigDecimal("earnMoney");
      user.put("earnMoney", (money == null ? BigDecimal.ZERO : money).add(share).setScale(2).toPlainString());
      return Reply.ok(pull);
    });

    // The clock-in challenge as the user sees it today: the pool of tomorrow's clock-in (1 yuan per
    // registration today), today's registrations, how yesterday's registrations did, and the user's own state.
    server.route("GET", "user/getJoinClockChallengeCount", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      String id = user.getString("id");
      List<String> today = state.clockJoinsOf(day(0));
      List<String> yesterday = state.clockJoinsOf(day(-1));
      List<String> clocked = state.clockInsOf(day(0));
      int success = 0;
      for (String u : yesterday) if (clocked.contains(u)) success++;
      JSONObject count = new JSONObject(true);
      count.put("money", CLOCK_FEE.multiply(new BigDecimal(today.size())).setScale(2).toPlainString());
      count.put("todayCount", String.valueOf(today.size()));
      count.put("clockSuccess", success);
      count.put("clockFail", yesterday.size() - success);
      count.put("todayClockChallenge", today.contains(id));
      count.put("yesterdayClockChallenge", yesterday.contains(id));
      count.put("todayIsClock", clocked.contains(id));
      return Reply.ok(count);
    });

    // Registers for tomorrow's clock-in, paying money (1 yuan) from the task money (payType 1) or the reward balance (2).
    server.route("GET", "user/joinClockChallenge", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      if (state.clockJoinsOf(day(0)).contains(user.getString("id"))) {
        return Reply.fail(400, "今天已报名");
      }
      String money = r.param("money");
      if (money == null || new BigDecimal(money).compareTo(CLOCK_FEE) != 0) {
        return Reply.fail(400, "报名费为1元");
      }
      int payType = r.intParam("payType", 0);
      String field = payType == 1 ? "earnMoney" : payType == 2 ? "payMoney" : null;
      if (field == null) {
        return Reply.fail(400, "payType错误");
      }
      BigDecimal balance = user.getBigDecimal(field);
      if (balance == null || balance.compareTo(CLOCK_FEE) < 0) {
        return Reply.fail(400, "余额不足");
      }
      user.put(field, balance.subtract(CLOCK_FEE).setScale(2).toPlainString());
      state.joinClock(day(0), user.getString("id"));
      return Reply.ok(null);
    });

    // Clocks in: only who registered yesterday, once, before 10:00.
    server.route("GET", "user/clock", r -> {
      JSONObject user = state.userOf(r);
      if (user == null) {
        return Reply.fail(AccountRoutes.NOT_LOGGED_IN, "请先登录");
      }
      String id = user.getString("id");
      if (!state.clockJoinsOf(day(-1)).contains(id)) return Reply.fail(400, "昨天未报名打卡挑战");
      if (state.clockInsOf(day(0)).contains(id)) return Reply.fail(400, "今天已打卡");
      if (state.now().getHour() >= 10) return Reply.fail(400, "打卡时间已过");
      state.clockIn(day(0), id);
      return Reply.ok(null);
    });

    // The newcomer quiz questions.
    server.route("GET", "user/getQuestionList", r -> Reply.ok(state.seeded("questions")));
  }

  /** The day offset days from today, as yyyy-MM-dd. */
  static String day(int offset) {
    return java.time.LocalDate.now().plusDays(offset).toString();
  }

  /** The user's friends of one level: 1 those they invited, 2 those their friends invited. */
  private static List<JSONObject> friends(BackendState state, JSONObject user, int level) {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject other : state.users()) {
      String parent = other.getString("parentId");
      if (parent == null) continue;
      if (level == 1 && parent.equals(user.getString("id"))) found.add(other);
      if (level == 2) {
        JSONObject parentUser = state.user(parent);
        if (parentUser != null && user.getString("id").equals(parentUser.getString("parentId"))) found.add(other);
      }
    }
    return found;
  }

  private static int joinedToday(List<JSONObject> friends) {
    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    int count = 0;
    for (JSONObject friend : friends) {
      String created = friend.getString("createTime");
      if (created != null && created.startsWith(today)) count++;
    }
    return count;
  }

  private static String money(String value) {
    return value == null ? "0.00" : new BigDecimal(value).setScale(2).toPlainString();
  }

  private static JSONObject freshTask(BackendState state, JSONObject user, int type) {
    for (JSONObject task : state.freshUserTasks(user.getString("id"))) {
      if (task.getIntValue("type") == type) return task;
    }
    return null;
  }
}
