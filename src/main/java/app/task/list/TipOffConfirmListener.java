/*
 * Handles the answer to the report warning from FailedTaskFragment: the warning is closed first,
 * and only button result 2 opens an AA_TipOffDialog for the row's user and record ID, whose
 * dismissal reloads the owner's current page.
 */
package app.task.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.zx.core.code.dialog.AA_TipOffDialog;

import app.entity.TaskSubmission;
import app.feedback.ui.ConfirmDialog;

/**
 * 失败任务 举报 消息提示监听
 */
public class TipOffConfirmListener implements ConfirmDialog.ConfirmListener {

    public final FailedTaskFragment owner;
    public final ConfirmDialog dialog;
    public final TaskSubmission task;

    public TipOffConfirmListener(FailedTaskFragment owner, ConfirmDialog dialog, TaskSubmission task) {
        this.owner = owner;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onDialogChoice(int buttonResult) {
        dialog.dismiss();
        switch (buttonResult) {
            case 2:
                //确定举报
                Activity context = (Activity) owner.getContext();
                Dialog tipOffDialog = new AA_TipOffDialog(context, 1, task.getUserId(), ""+task.getId());
                tipOffDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The list reloads with 25 rows on every dismissal, whether or not a
                        // report was sent.
                        owner.loadData(25, owner.page);
                    }
                });
                tipOffDialog.show();
                break;
        }
    }
}
