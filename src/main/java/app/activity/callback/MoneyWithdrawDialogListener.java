/*
 * Confirms the earnToPay request from the balance screen. The dialog is cancelled on any choice.
 * For index 2 the balance view shows progress, and earnToPay is subscribed on the main thread with
 * a MoneyBalanceCallback on the presenter.
 */
package app.activity.callback;

import com.zx.core.code.activity.MoneyBalanceActivity;

import app.base.view.BaseView;
import app.feedback.ui.ConfirmDialog;
import app.api.TaskApi;
import app.presenter.money.MoneyBalanceCallback;
import app.presenter.money.MoneyBalancePresenter;
import app.presenter.money.MoneyBalanceView;
import app.util.UiUtils;

public class MoneyWithdrawDialogListener implements ConfirmDialog.ConfirmListener {

    public final MoneyBalanceActivity activity;
    public final ConfirmDialog dialog;

    public MoneyWithdrawDialogListener(MoneyBalanceActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int index) {
        dialog.cancel();
        if(index == 2){
            MoneyBalancePresenter presenter = (MoneyBalancePresenter) activity.presenter;
            BaseView baseView = presenter.view;
            // A detached view only skips the progress display; the request is still sent.
            if(baseView != null){
                ((MoneyBalanceView)baseView).showProgress();
            }
            UiUtils.subscribeOnMain(((TaskApi) presenter.model).earnToPay(), new MoneyBalanceCallback(presenter));
        }
    }
}
