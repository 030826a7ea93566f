package app.presenter.money;

import app.presenter.BaseTaskPresenter;
import shared.app.core.main.presenter.wallet.WalletRecordPresenter;

/**
 * Presenter of the task-money balance: its bills a page at a time (GET user/getTaskBillHistory); the
 * move into the reward balance (GET user/earnToPay) is sent by MoneyWithdrawDialogListener.
 */
public class MoneyBalancePresenter extends BaseTaskPresenter<MoneyBalanceView> {

    public MoneyBalancePresenter(MoneyBalanceView view) {
        super(view);
    }

    public void getRecords(int size, int page) {
        if (model != null) {
            WalletRecordPresenter.load(view, model.getTaskBillHistory(size, page), page);
        }
    }
}
