/*
 * Dialog click handler on the task details screen. It calls the activity's deleteTask when which
 * is 2 and dismisses the clicked dialog for every button.
 */
package app.activity.callback;

import android.app.Dialog;

import com.zx.core.code.activity.TaskDetailsActivity;

import app.kit.android.base.ui.BaseDialog;

/**
 * 弹窗里的点击事件.
 */
public class TaskDetailsDialogListener implements BaseDialog.DialogClickListener {

    public final TaskDetailsActivity activity;

    /**
     * Instantiates a new Task details dialog listener.
     *
     * @param activity the activity
     */
    public TaskDetailsDialogListener(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 2) {
            activity.deleteTask();
        }
        // deleteTask runs before the dismiss, so the dialog is still showing when that call
        // starts.
        dialog.dismiss();
    }
}
