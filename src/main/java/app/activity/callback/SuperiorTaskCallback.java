/*
 * Fills the related-task section of the task details screen from a response holding an optional
 * superiorTask and an optional subordinateTask. Each entry that is present makes its layout
 * visible, binds its task view and opens that task's detail page on click. The subordinate entry
 * is also stored on the activity, so its intentionTask icon can later be updated by
 * IntentionTaskResultCallback.
 */
package app.activity.callback;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.TaskDetailsActivity;
import app.main.core.code.common.contract.view.TaskDetailsView;
import app.util.AppHelper;

/**
 * 任务上下级列表网络回调.
 */
public class SuperiorTaskCallback implements TaskDetailsView {
    public final TaskDetailsActivity activity;

    /**
     * Instantiates a new Superior task callback.
     *
     * @param activity the activity
     */
    public SuperiorTaskCallback(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRelatedTasks(JSONObject response) {
        if (response != null) {
            // superiorTask is held in a final local so the click listener keeps this response's
            // object.
            final JSONObject superiorTask = response.getJSONObject("superiorTask");
            if (superiorTask != null) {
                activity.superior_layout.setVisibility(View.VISIBLE);
                activity.superiorTaskView.bind(superiorTask);
                activity.superior_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppHelper.openTaskDetailWithCache(activity, superiorTask.getInteger("id"), null);
                    }
                });
            }

            // The field is overwritten even when the key is absent, which sets it to null. Layouts
            // made visible by an earlier response are not hidden again.
            activity.subordinateTask = response.getJSONObject("subordinateTask");
            if (activity.subordinateTask != null) {
                activity.subordinate_layout.setVisibility(View.VISIBLE);
                activity.subordinate_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads activity.subordinateTask at click time instead of a
                        // captured copy, so it uses whatever the field holds then.
                        AppHelper.openTaskDetailWithCache(activity, activity.subordinateTask.getInteger("id"), null);
                    }
                });
                activity.subordinateTaskView.bind(activity.subordinateTask);
                boolean intentionTask = activity.subordinateTask.getBoolean("intentionTask");
                // These are the same two icons IntentionTaskResultCallback switches between after
                // a toggle, chosen by the same flag.
                activity.subordinate_want_do_iv.setImageResource(intentionTask ? 2131558735 : 2131558736);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
    }
}
