package app.main.core.base.listener.publish;

import com.zx.core.code.activity.publishtask.StepSettingActivity;

import app.api.step.StepSettingPresenter;
import app.feedback.ui.ConfirmDialog;

/** The submit confirmation answered: confirm submits the task with its steps (an update when editing, mode 1). */
public final class RewardSubmitListener implements ConfirmDialog.ConfirmListener {
    public final StepSettingActivity activity;

    public RewardSubmitListener(StepSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogChoice(int choice) {
        if (choice != ConfirmDialog.CHOICE_CONFIRM) return;
        activity.resetSortOrder();
        ((StepSettingPresenter) activity.presenter).submit(activity.addTask, activity.editMode == 1);
    }
}
