/*
 * Handles the answer to the resubmit prompt from FailedTaskFragment: the dialog is closed first
 * for every answer, and only button result 2 opens TaskDetailsActivity in mode 2 for the row's
 * task and order.
 */
package app.task.list;

import android.content.Context;
import android.content.Intent;

import com.zx.core.code.activity.TaskDetailsActivity;

import app.entity.TaskSubmission;
import app.feedback.ui.ConfirmDialog;

/**
 * 失败任务 重新提交任务 消息提示监听
 */
public class ResubmitConfirmListener implements ConfirmDialog.ConfirmListener {

    public final FailedTaskFragment owner;
    public final ConfirmDialog dialog;
    public final TaskSubmission task;

    public ResubmitConfirmListener(FailedTaskFragment owner, ConfirmDialog dialog, TaskSubmission task) {
        this.owner = owner;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onDialogChoice(int buttonResult) {
        dialog.dismiss();
        switch (buttonResult) {
            case 2:
                //再次提交
                Context context = owner.getContext();
                Integer taskId = task.getTaskId();
                Integer orderId = task.getId();
                Intent intent = new Intent(context, TaskDetailsActivity.class);
                intent.putExtra("mode", 2);
                // The task ID goes as a string and the order ID as an Integer extra, so the
                // reading side must ask for those same types.
                intent.putExtra("taskId", ""+taskId);
                intent.putExtra("orderId", orderId);
                context.startActivity(intent);
                break;
        }
    }
}
