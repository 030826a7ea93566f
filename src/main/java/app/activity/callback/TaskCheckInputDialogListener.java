/*
 * Handles the reason dialog on the task check screen. Index 1 closes it. Index 2 requires a
 * non-empty reason, then submits the current order's id, true, the reason and the dialog's image
 * list through the MediaPresenter before closing. Other indexes do nothing.
 */
package app.activity.callback;

import android.app.Dialog;
import android.text.TextUtils;

import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.dialog.AA_ImageTextDialog;

import app.kit.android.base.ui.BaseDialog.DialogClickListener;
import app.util.AppHelper;
import com.app.client.main.presenter.media.MediaPresenter;
import app.util.UiUtils;

public class TaskCheckInputDialogListener implements DialogClickListener {

    public final TaskCheckActivity activity;
    public final AA_ImageTextDialog dialog;

    public TaskCheckInputDialogListener(TaskCheckActivity activity, AA_ImageTextDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(Dialog dialog, int index) {
        // The Dialog parameter hides the dialog field: dismiss acts on the dialog that was
        // clicked, while the text and images come from the field.
        if(index == 1){
            dialog.dismiss();
            return;
        }
        if(index == 2){
            String detail = AppHelper.getTextOrNull(this.dialog.inputEt);
            // An empty reason shows a toast and keeps the dialog open so the user can fill it in.
            if(TextUtils.isEmpty(detail)){
                UiUtils.showToast("原因必须要填写哦！");
                return;
            }
            ((MediaPresenter) activity.presenter).submitMedia(TaskCheckActivity.taskList.get(activity.currentIndex).getTaskOrder().getId() + "", true, detail, this.dialog.imageList );
            dialog.dismiss();
        }
    }
}
