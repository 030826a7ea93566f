package app.adapter.task;

import android.content.Context;

import app.project.core.main.adapter.task.TaskManagerAdapter;

/**
 * Rows of the publisher's stopped tasks (StoppedTaskPage): the same row and actions as the showing
 * tab; "check" opens the task's detail there, and "stop" offers to resume.
 */
public class StoppedTaskAdapter extends TaskManagerAdapter {
    public StoppedTaskAdapter(Context context) {
        super(context);
    }
}
