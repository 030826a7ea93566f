/*
 * Forwards the result of a report revoke request to the owning TipOffPresenter's view.
 */
package app.api.tipoff;

import net.rentarex.HttpObserver;

/** Revoking a report: success goes to onCancel, a failure to onError. */
public class RevokeObserver extends HttpObserver<Object> {
    public final TipOffPresenter presenter;

    public RevokeObserver(TipOffPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        // A null view at the time the answer arrives means the result is dropped.
        if (presenter.view != null) {
            presenter.view.onCancel();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
