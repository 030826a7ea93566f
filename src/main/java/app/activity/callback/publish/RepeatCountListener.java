package app.activity.callback.publish;

import com.zx.core.code.activity.publishtask.PublishActivity;

import app.feedback.ui.PickerDialog;

/** How often one worker may do the task (Integer.MAX_VALUE: no limit) goes into the task and its row. */
public final class RepeatCountListener implements PickerDialog.OnPickListener {
    public final PublishActivity activity;

    public RepeatCountListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(PickerDialog.PickerItem item) {
        activity.addTask.getTask().setFetchNum(item.value);
        activity.tv_repeat.setText(item.label);
    }
}
