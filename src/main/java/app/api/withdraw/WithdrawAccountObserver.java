/*
 * Forwards the withdrawal-account permissions, as the raw JSON object, to the WithdrawPresenter's
 * view cast to WithdrawLoader.
 */
package app.api.withdraw;

import com.alibaba.fastjson.JSONObject;

import app.presenter.impl.WithdrawPresenter;
import net.rentarex.HttpObserver;

/**
 * What the user may change about the withdrawal accounts (GET user/bill/getUpdateWithdrawalAccount):
 * permitUpdateAuthReal, permitUpdateWeChat and updateTips.
 */
public class WithdrawAccountObserver extends HttpObserver<JSONObject> {
    public final WithdrawPresenter presenter;

    public WithdrawAccountObserver(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject info) {
        // The JSONObject is passed as received, without reading any of its fields here.
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onUserUpdateInfo(info);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // Unlike the WeChat observers, a failure here is a load error with the server's code, not
        // an account-change error.
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onLoadError(code, errorMsg);
        }
    }
}
