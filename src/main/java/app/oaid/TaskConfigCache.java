package app.oaid;

import com.alibaba.fastjson.JSONObject;

/**
 * The task config ("TaskFastAuditConfig") once loaded, so the fast-audit tips are fetched from the
 * server only the first time; null until then.
 */
public final class TaskConfigCache {
    public static JSONObject config;

    private TaskConfigCache() {}
}
