package app.main.module.core.api.withdraw;

import app.api.withdraw.WithdrawLoader;
import app.entity.WithdrawalResult;
import app.presenter.impl.WithdrawPresenter;
import net.rentarex.HttpObserver;

/**
 * The answer to a withdrawal (POST user/withdrawalNew): the pending withdrawal, or a withdrawal error
 * (-2) with the server's code as its sub-code.
 */
public class WithdrawCallback extends HttpObserver<WithdrawalResult> {
    public final WithdrawPresenter presenter;

    public WithdrawCallback(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(WithdrawalResult result) {
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onSuccess(result);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onWithdrawError(-2, code, errorMsg);
        }
    }
}
