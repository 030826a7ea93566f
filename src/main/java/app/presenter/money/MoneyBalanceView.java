package app.presenter.money;

import shared.app.core.main.presenter.wallet.WalletRecordView;

/**
 * View of MoneyBalancePresenter: the task-money bills (as a WalletRecordView) and moving all task
 * money into the reward balance: showProgress while it runs, onMoved when it is done.
 */
public interface MoneyBalanceView extends WalletRecordView {
    void showProgress();

    void onMoved();
}
