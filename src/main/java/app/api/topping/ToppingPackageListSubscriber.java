/*
 * Passes the topping package list for a ToppingPackagePresenter to its view, or the failure code
 * and message through onRequestError.
 */
package app.api.topping;

import java.util.ArrayList;

import app.entity.VipProduct;
import net.rentarex.HttpObserver;

/** Hands the topping packages of user/prop/all/TOP to the screen. */
public class ToppingPackageListSubscriber extends HttpObserver<ArrayList<VipProduct>> {
    public final ToppingPackagePresenter presenter;

    public ToppingPackageListSubscriber(ToppingPackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(ArrayList<VipProduct> products) {
        if (presenter.view != null) {
            // A null list is replaced by an empty one, so showPackages never receives null.
            presenter.view.showPackages(products == null ? new ArrayList<>() : products);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onRequestError(code, errorMsg);
        }
    }
}
