// Stands in for the app's server (see BackendServer): paging as the app's list calls ask for it (current from 1, size).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class Pages {
  private Pages() {}

  /** The page of all that current and size name. */
  static <T> List<T> slice(List<T> all, Request r) {
    int size = Math.max(1, r.intParam("size", 10));
    int from = (Math.max(1, r.intParam("current", 1)) - 1) * size;
    return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)));
  }

  /** The same page as a PageResult: records, current, size, total, pages. */
  static JSONObject pageResult(List<?> all, Request r) {
    int size = Math.max(1, r.intParam("size", 10));
    JSONObject page = new JSONObject(true);
    page.put("records", slice(all, r));
    page.put("current", Math.max(1, r.intParam("current", 1)));
    page.put("size", size);
    page.put("total", all.size());
    page.put("pages", (all.size() + size - 1) / size);
    return page;
  }
}
