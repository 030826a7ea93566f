package app.activity.callback.publish;

import com.zx.core.code.activity.publishtask.PublishActivity;

import app.feedback.ui.PickerDialog;

/** The submit-time choice (minutes a worker has to hand in) goes into the task and its row. */
public final class SubmitTimeListener implements PickerDialog.OnPickListener {
    public final PublishActivity activity;

    public SubmitTimeListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(PickerDialog.PickerItem item) {
        activity.addTask.getTask().setTaskTime(item.value);
        activity.tv_submissionTime.setText(item.label);
    }
}
