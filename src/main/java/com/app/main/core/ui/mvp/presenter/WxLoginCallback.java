package com.app.main.core.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/** The account a WeChat code belongs to: {phone (empty for a new WeChat user), openid} go to onWxLoginResult. */
public class WxLoginCallback extends HttpObserver<JSONObject> {
    public final LoginPresenter presenter;
    public final String code;

    public WxLoginCallback(LoginPresenter presenter, String code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void onSuccess2(JSONObject result) {
        if (presenter.view != null && result != null) {
            presenter.view.onWxLoginResult(result.getString("phone"), result.getString("openid"));
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onError(code, errorMsg);
    }
}
