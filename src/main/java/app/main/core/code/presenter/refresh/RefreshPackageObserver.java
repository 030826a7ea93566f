/*
 * Tracks one refresh-package purchase for RefreshPackagePresenter. Building the observer marks the
 * presenter as requesting, and either outcome clears that flag before the view hears of success or
 * error.
 */
package app.main.core.code.presenter.refresh;

import app.core.common.module.presenter.refresh.RefreshPackagePresenter;
import net.rentarex.HttpObserver;

/** Result of buying a refresh package (user/v2/flush/buy/{id}); the presenter is free again afterwards. */
public class RefreshPackageObserver extends HttpObserver<Object> {
    public final RefreshPackagePresenter presenter;

    public RefreshPackageObserver(RefreshPackagePresenter presenter) {
        this.presenter = presenter;
        // The flag is set at construction, so it holds from the moment the observer exists until
        // onSuccess2 or onFailure runs.
        presenter.requesting = true;
    }

    @Override
    public void onSuccess2(Object o) {
        // The flag is cleared before the view check, so the presenter is freed even when no view
        // is attached.
        presenter.requesting = false;
        if (presenter.view != null) {
            presenter.view.onPurchaseSuccess();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        presenter.requesting = false;
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
