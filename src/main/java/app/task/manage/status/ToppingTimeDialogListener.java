/*
 * Topping-dialog listener for the displayed-task page, attached in TaskManagerFragment's top
 * branch. The dialog closes on any click. On choice 2, a null input value produces a toast and no
 * request. Any other value goes to RefundPresenter.confirmRefund with the task id joined to an
 * empty string.
 */
package app.task.manage.status;

import android.app.Dialog;

import com.zx.core.code.dialog.AA_MainPageToppingDialog;

import app.kit.android.base.ui.BaseDialog;
import app.util.AppHelper;
import com.app.client.main.presenter.refund.RefundPresenter;
import app.entity.TaskStats;

public final class ToppingTimeDialogListener implements BaseDialog.DialogClickListener {
    public final TaskManagerFragment manager;
    public final AA_MainPageToppingDialog dialog;
    public final TaskStats task;

    public ToppingTimeDialogListener(TaskManagerFragment manager, AA_MainPageToppingDialog dialog, TaskStats task) {
        this.manager = manager;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public final void onClick(Dialog dialog, int choice) {
        TaskManagerFragment frag = manager;
        AA_MainPageToppingDialog d = this.dialog;
        TaskStats st = task;
        d.dismiss();
        if (choice == 2) {
            // getInputValue yields null when no usable time was entered, which is why the request
            // is skipped in that case.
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
