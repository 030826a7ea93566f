package app.api.withdraw;

import com.alibaba.fastjson.JSONObject;

import app.presenter.impl.WithdrawPresenter;
import net.rentarex.HttpObserver;

/**
 * The channels open for withdrawing one balance (GET user/sys/specifyConfig): "zfb" and "wx"; a
 * channel the reply leaves out stays open.
 */
public class WithdrawConfigObserver extends HttpObserver<JSONObject> {
    public final WithdrawPresenter presenter;

    public WithdrawConfigObserver(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject config) {
        if (presenter.view == null) {
            return;
        }
        boolean zfb = config == null || !Boolean.FALSE.equals(config.getBoolean("zfb"));
        boolean wx = config == null || !Boolean.FALSE.equals(config.getBoolean("wx"));
        ((WithdrawLoader) presenter.view).onTypeStatus(zfb, wx);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            ((WithdrawLoader) presenter.view).onLoadError(code, errorMsg);
        }
    }
}
