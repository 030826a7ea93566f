package app.helper;

import com.alibaba.fastjson.JSONObject;

import app.mvp.view.ConfigCallback;
import app.oaid.TaskConfigCache;

/**
 * Receives a task config (such as "TaskFastAuditConfig"), keeps it in TaskConfigCache.config and
 * passes the text under key on to tipsCallback; a missing key or a failed request gives "".
 */
public final class TipsConfigCallback implements ConfigCallback {
    public final String key;
    public final TipsCallback tipsCallback;

    public TipsConfigCallback(String key, TipsCallback tipsCallback) {
        this.key = key;
        this.tipsCallback = tipsCallback;
    }

    @Override
    public void onConfigLoaded(JSONObject config) {
        TaskConfigCache.config = config;
        String tips = config == null ? null : config.getString(key);
        tipsCallback.onTips(tips == null ? "" : tips);
    }

    @Override
    public void onError(int code, String message) {
        tipsCallback.onTips("");
    }
}
