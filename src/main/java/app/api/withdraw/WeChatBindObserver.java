package app.api.withdraw;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;

import app.presenter.impl.WithdrawPresenter;
import net.rentarex.HttpObserver;

/**
 * The answer to binding WeChat for withdrawals (POST user/bindingWxNew): userBindingWeChatStatus,
 * userBindingWeChatTodo and the counts or tips of a WeChat bound elsewhere.
 */
public class WeChatBindObserver extends HttpObserver<JsonObject> {
    public final WithdrawPresenter presenter;

    public WeChatBindObserver(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JsonObject result) {
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onWeChatBindStatus(result == null ? null : JSON.parseObject(result.toString()));
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onWithdrawError(-3, code, errorMsg);
        }
    }
}
