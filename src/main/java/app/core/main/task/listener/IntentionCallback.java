package app.core.main.task.listener;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;
import com.zx.core.code.activity.TaskDetailsActivity;

import app.callback.ResultCallback;
import app.util.UiUtils;

/**
 * Result of toggling the shown task in the want-to-sign-up list (想报名). It gets the JSON of
 * SubmitResultCallback (added) or FlagResultCallback (removed): result "success" with data, the
 * new state, or result "fail" with the server's msg.
 */
public final class IntentionCallback implements ResultCallback {
    public final TaskDetailsActivity activity;

    public IntentionCallback(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        JSONObject result = (JSONObject) response;
        if ("success".equals(result.getString("result"))) {
            boolean intentionTask = result.getBooleanValue("data");
            activity.intentionTask = intentionTask;
            activity.want_do_iv.setImageResource(intentionTask ? R.mipmap.ic_want_do_added : R.mipmap.ic_want_do);
            UiUtils.showToast((intentionTask ? "已加入" : "已移除") + "想报名清单");
        } else {
            UiUtils.showToast(result.getString("msg"));
        }
    }
}
