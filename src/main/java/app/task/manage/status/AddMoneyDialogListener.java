/*
 * Handles the buttons of the add-money input dialog for one task on the displayed-task page.
 * Choice 2 closes the dialog. Choice 1 checks the entered amount and, if it passes, sends it with
 * the task id to the page's RefundPresenter and then closes the dialog. Any other choice value
 * does nothing.
 */
package app.task.manage.status;

import android.widget.EditText;

import app.util.AppHelper;
import com.app.client.main.presenter.refund.RefundPresenter;
import app.feedback.ui.InputDialog;
import app.entity.TaskStats;
import app.project.core.main.helper.TaskHelper;

import java.math.BigDecimal;

public final class AddMoneyDialogListener implements InputDialog.ChoiceListener {
    public final TaskManagerFragment mngr;
    public final InputDialog dialog;
    public final EditText amountInput;
    public final TaskStats task;

    public AddMoneyDialogListener(TaskManagerFragment manager, InputDialog dialog, EditText amountInput, TaskStats task) {
        this.mngr = manager;
        this.dialog = dialog;
        this.amountInput = amountInput;
        this.task = task;
    }

    @Override
    public final void onConfirm(int choice) {
        TaskManagerFragment frag = mngr;
        InputDialog dialog2 = dialog;
        EditText amountInput = this.amountInput;
        TaskStats task = this.task;

        // The cancel path closes the dialog without reading the input.
        if (choice == 2) {
            dialog2.dismiss();
            return;
        }
        // On the confirm path, each failed check shows a toast and returns without dismissing, so
        // the user can correct the value in place.
        if (choice == 1) {
            if (TaskHelper.isEmptyInput(amountInput)) {
                AppHelper.showBottomDarkToast("请输入金额");
                return;
            }
            // 金额
            BigDecimal decimal = new BigDecimal(amountInput.getText().toString());
            // The check uses the float value. For example, 0.05 is below 0.1 and is rejected with
            // a toast, while 0.1 or 3.5 passes. Text that is not a number makes the BigDecimal
            // constructor above throw NumberFormatException.
            if (decimal.floatValue() < 0.1f) {
                AppHelper.showBottomInfoToast("加价至少0.1元");
                return;
            }
            // presenter
            RefundPresenter presenter = (RefundPresenter) frag.presenter;
            // The presenter takes the task id as a string, so the Integer id is joined to an empty
            // string.
            presenter.refundAmount("" + task.getTask().getId(), decimal);
            dialog2.dismiss();
            return;
        }
    }
}
