package app.api.recharge;

import com.alibaba.fastjson.JSONObject;

import app.util.Logger;
import net.rentarex.HttpObserver;

/**
 * The payment config of one target (GET user/sys/specifyConfig): "zfb" and "wx" say whether each
 * channel is open. A channel the reply leaves out stays open; a failed request changes nothing.
 */
public class SpecifyConfigCallback extends HttpObserver<JSONObject> {
    public final RechargePresenter presenter;

    public SpecifyConfigCallback(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject config) {
        if (presenter.view == null || config == null) {
            return;
        }
        boolean hasAlipay = !Boolean.FALSE.equals(config.getBoolean("zfb"));
        boolean hasWechat = !Boolean.FALSE.equals(config.getBoolean("wx"));
        presenter.view.onChannelsChanged(hasAlipay, hasWechat);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        Logger.error(Logger.TAG, "specifyConfig " + code + ": " + errorMsg);
    }
}
