/*
 * Reports the result of the withdrawal WeChat change to the WithdrawPresenter's view, which it
 * casts to WithdrawLoader.
 */
package app.api.withdraw;

import com.alibaba.fastjson.JSONObject;

import app.presenter.impl.WithdrawPresenter;
import net.rentarex.HttpObserver;

/** The answer to changing the withdrawal WeChat (PUT user/info/v2/updateWeChat); a refusal is an account-change error (-3). */
public class WeChatUpdateObserver extends HttpObserver<JSONObject> {
    public final WithdrawPresenter presenter;

    public WeChatUpdateObserver(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject result) {
        // The reply body is ignored and only completion is reported; the cast throws
        // ClassCastException if the view is not a WithdrawLoader.
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onUpdateComplete();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onWithdrawError(-3, code, errorMsg);
        }
    }
}
