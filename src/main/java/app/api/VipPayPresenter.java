package app.api;

import app.presenter.BaseTaskPresenter;
import app.util.UiUtils;
import net.rentarex.HttpObserver;

/**
 * Opens a VIP tier paid from the user's balance (GET user/balanceToVip).
 */
public class VipPayPresenter<V extends VipPayView> extends BaseTaskPresenter<V> {
    /** The payType of user/balanceToVip that takes the price from the balance (余额支付). */
    public static final int PAY_TYPE_BALANCE = 1;

    public VipPayPresenter(V view) {
        super(view);
    }

    public void payWithBalance(int vipLevel) {
        if (model == null) {
            return;
        }
        if (view != null) {
            view.showLoading();
        }
        UiUtils.subscribeOnMain(model.balanceToVip(PAY_TYPE_BALANCE, vipLevel), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if (view != null) {
                    view.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
