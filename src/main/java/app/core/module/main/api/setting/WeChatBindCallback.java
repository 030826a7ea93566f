/*
 * Passes a WeChat binding status reply unchanged, null included, to the account info screen's
 * onWeChatBindStatus, and a failure to onRequestFailed.
 */
package app.core.module.main.api.setting;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/** The WeChat binding status ({userBindingWeChatStatus, userBindingWeChatTodo, ...}) for the account info screen. */
public class WeChatBindCallback extends HttpObserver<JSONObject> {
    public final SettingInfoPresenter presenter;

    public WeChatBindCallback(SettingInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject status) {
        // Both outcomes are dropped while the presenter has no view, so the callback needs no
        // other guard.
        if (presenter.view != null) presenter.view.onWeChatBindStatus(status);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
    }
}
