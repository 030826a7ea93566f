/*
 * Handles the reply to the request that toggles the subordinate task's intentionTask flag. On
 * success it writes the flag into the activity's subordinateTask, swaps the icon, cancels the
 * loading dialog and shows a toast. On fail it shows the server msg instead.
 */
package app.activity.callback;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.TaskDetailsActivity;
import app.callback.ResultCallback;
import app.util.UiUtils;

/**
 * 切换想报名状态的网络回调.
 */
public final class IntentionTaskResultCallback implements ResultCallback {
    public final TaskDetailsActivity activity;

    public IntentionTaskResultCallback(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object response) {
        JSONObject result = (JSONObject) response;
        // Only the success branch cancels loadingDialog. A fail result only shows the message, and
        // any other result string does nothing.
        if (result.getString("result").equals("success")) {
            boolean intentionTask = result.getBoolean("data");
            // Writing the new flag back into subordinateTask keeps it in step with the icon, since
            // SuperiorTaskCallback reads intentionTask from this same object when it binds the
            // view.
            activity.subordinateTask.put("intentionTask", Boolean.valueOf(intentionTask));
            activity.subordinate_want_do_iv.setImageResource(intentionTask ? 2131558735 : 2131558736);
            activity.loadingDialog.cancel();
            UiUtils.showToast(new StringBuilder().append(intentionTask ? "已加入" : "已移除")
                    .append("想报名清单").toString());
        } else if (result.getString("result").equals("fail")) {
            UiUtils.showToast(result.getString("msg"));
        }
    }
}
