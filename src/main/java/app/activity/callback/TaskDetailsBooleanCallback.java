package app.activity.callback;

import com.zx.core.code.activity.TaskDetailsActivity;

import app.callback.ResultCallback;

/**
 * The activity argument is not kept.
 */
public class TaskDetailsBooleanCallback implements ResultCallback {

    /**
     * Instantiates a new Task details boolean callback.
     *
     * @param activity The activity
     */
    public TaskDetailsBooleanCallback(TaskDetailsActivity activity) {

    }

    @Override
    public void onResult(Object response) {
        // The response must be a Boolean or null; any other type throws ClassCastException.
        Boolean isSucceed = (Boolean) response;
    }
}
