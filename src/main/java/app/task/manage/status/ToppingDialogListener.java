/*
 * Button listener for the topping dialog on the stopped-task page. Every click dismisses the
 * dialog. Choice 2 reads the dialog's input value; if that value is null, a toast asks for a valid
 * time. Otherwise confirmRefund is called with the task id as a string and the value.
 */
package app.task.manage.status;

import android.app.Dialog;

import com.zx.core.code.dialog.AA_MainPageToppingDialog;

import app.kit.android.base.ui.BaseDialog;
import app.util.AppHelper;
import com.app.client.main.presenter.refund.RefundPresenter;
import app.entity.TaskStats;

public final class ToppingDialogListener implements BaseDialog.DialogClickListener {
    public final StoppedTaskPage manager;
    public final AA_MainPageToppingDialog dialog;
    public final TaskStats task;

    public ToppingDialogListener(StoppedTaskPage manager, AA_MainPageToppingDialog dialog, TaskStats task) {
        this.manager = manager;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public final void onClick(Dialog dialog, int choice) {
        StoppedTaskPage frag = manager;
        AA_MainPageToppingDialog d = this.dialog;
        TaskStats st = task;

        d.dismiss();
        if (choice == 2) {
            // The input is read after dismiss(), from the same dialog object, so the entered value
            // is still available.
            Integer value = d.getInputValue();
            if (value == null) {
                AppHelper.showBottomInfoToast("请输入正确的时间");
            } else {
                // presenter
                RefundPresenter presenter = (RefundPresenter) frag.presenter;
                presenter.confirmRefund("" + st.getTask().getId(), value);
            }
        }
    }
}
