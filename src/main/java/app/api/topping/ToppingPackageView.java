package app.api.topping;

import java.util.ArrayList;

import app.base.view.BaseView;
import app.entity.VipProduct;

/** The topping-package screen as its presenter drives it. */
public interface ToppingPackageView extends BaseView {
    void showPackages(ArrayList<VipProduct> vipProducts);

    void onBuySuccess();

    void onRequestError(int code, String errorMessage);

    void refreshCouponNum();
}
