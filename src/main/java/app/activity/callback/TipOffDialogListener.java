package app.activity.callback;

import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.dialog.AA_TipOffDialog;

import app.feedback.ui.ConfirmDialog;

public class TipOffDialogListener implements ConfirmDialog.ConfirmListener {

    public final TaskCheckActivity activity;
    public final ConfirmDialog dialog;

    public TipOffDialogListener(TaskCheckActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int index) {
        dialog.dismiss();
        // Index 2 reports the order at currentIndex in the shared audit list, and does nothing while
        // that list holds no order there. The order id is passed as a string.
        if(index == 2 && activity.currentIndex < TaskCheckActivity.taskList.size()){
            new AA_TipOffDialog(
                    activity,
                    2,
                    TaskCheckActivity.taskList.get(activity.currentIndex).getTaskOrder().getUserId(),
                    TaskCheckActivity.taskList.get(activity.currentIndex).getTaskOrder().getId() + ""
            ).show();
        }
    }

}
