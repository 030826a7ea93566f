package app.api.recharge;

import com.google.gson.JsonObject;

import app.util.Logger;
import net.rentarex.HttpObserver;

/**
 * The reply to cancelling an order the user left unpaid (GET user/cancelOrder). The screen has
 * already said "已取消", so the reply is only logged.
 */
public class CancelOrderCallback extends HttpObserver<JsonObject> {
    public final RechargePresenter presenter;

    public CancelOrderCallback(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JsonObject o) {
        Logger.info(Logger.TAG, "order cancelled");
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        Logger.error(Logger.TAG, "cancelOrder " + code + ": " + errorMsg);
    }
}
