package app.activity.callback.publish;

import com.zx.core.code.activity.publishtask.PublishActivity;

import app.feedback.ui.PickerDialog;

/**
 * The audit-time choice goes into the screen (minutes, as the picker offers them) and into the task
 * (whole hours, as the task's auditTime is read).
 */
public final class AuditTimeListener implements PickerDialog.OnPickListener {
    public final PublishActivity activity;

    public AuditTimeListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(PickerDialog.PickerItem item) {
        activity.auditTime = item.value;
        activity.addTask.getTask().setAuditTime(item.value / 60);
        activity.tv_checkTime.setText(item.label);
    }
}
