/*
 * Tracks one topping-package purchase for ToppingPackagePresenter. Constructing the observer sets
 * the presenter's requesting flag, and each outcome clears it before calling the view's
 * onBuySuccess or onRequestError.
 */
package app.main.core.code.presenter.topping;

import app.api.topping.ToppingPackagePresenter;
import net.rentarex.HttpObserver;

/** Result of buying a topping package (user/prop/buy/{id}); the presenter is free again afterwards. */
public class ToppingPackageObserver extends HttpObserver<Object> {
    public final ToppingPackagePresenter presenter;

    public ToppingPackageObserver(ToppingPackagePresenter presenter) {
        this.presenter = presenter;
        presenter.requesting = true;
    }

    @Override
    public void onSuccess2(Object o) {
        // The flag is reset ahead of the null-view check, so a detached screen never leaves the
        // presenter stuck as busy.
        presenter.requesting = false;
        if (presenter.view != null) {
            presenter.view.onBuySuccess();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        presenter.requesting = false;
        if (presenter.view != null) {
            presenter.view.onRequestError(code, errorMsg);
        }
    }
}
