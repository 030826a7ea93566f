package app.api.tipoff;

import net.rentarex.HttpObserver;

/** Passing the task of a report: success goes to onPass, a failure to onError. */
public class PassTaskObserver extends HttpObserver<Object> {
    public final TipOffPresenter presenter;

    public PassTaskObserver(TipOffPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        if (presenter.view != null) {
            presenter.view.onPass();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
