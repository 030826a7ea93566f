package app.presenter.money;

import net.rentarex.HttpObserver;

/** The answer to moving all task money into the reward balance (GET user/earnToPay). */
public class MoneyBalanceCallback extends HttpObserver<Object> {
    public final MoneyBalancePresenter presenter;

    public MoneyBalanceCallback(MoneyBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        if (presenter.view != null) {
            presenter.view.onMoved();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onFail(code, errorMsg);
        }
    }
}
