// Stands in for the app's server (see BackendServer): the start-up and config routes of app.api.TaskApi —
// start ad, pop-up notices, system notices, the violation list, the app version and the system configs by type.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.Map;

final class ConfigRoutes {
  private ConfigRoutes() {}

  static void register(BackendServer server, BackendState state) {
    server.route("GET", "user/startAd", r -> Reply.ok(state.seeded("startAd")));

    // Each notice: id, title, content, ejectNum (how many times the app shows it).
    server.route("GET", "user/notice/eject/listAll", r -> Reply.ok(state.seeded("ejectNotices")));

    server.route("GET", "app/getAppVersion", r -> Reply.ok(state.seeded("appVersion")));

    // PageResult of SystemNotice, paged with current (from 1) and size.
    server.route("GET", "user/getSystemNotice", r -> Reply.ok(Pages.pageResult((JSONArray) state.seeded("systemNotices"), r)));

    // PageResult of ViolateItem (the public violation list), paged like the system notices.
    server.route("GET", "user/getViolateInfo", r -> {
      JSONArray all = (JSONArray) state.seeded("violations");
      int size = Math.max(1, r.intParam("size", 10));
      int current = Math.max(1, r.intParam("current", 1));
      JSONArray records = new JSONArray();
      for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
        records.add(all.get(i));
      }
      JSONObject page = new JSONObject(true);
      page.put("records", records);
      page.put("current", current);
      page.put("size", size);
      page.put("total", all.size());
      page.put("pages", (all.size() + size - 1) / size);
      return Reply.ok(page);
    });

    // A config is a JSON value (object or text) stored under its type.
    server.route("GET", "user/getSystemConfig/{type}", r -> {
      Map<?, ?> configs = (Map<?, ?>) state.seeded("systemConfigs");
      String type = r.param("type");
      return configs.containsKey(type) ? Reply.ok(configs.get(type)) : Reply.fail(404, "配置不存在: " + type);
    });
  }
}
