package app.presenter.impl;

import com.alibaba.fastjson.JSONObject;

import app.presenter.view.LoginView;
import net.rentarex.HttpObserver;

/**
 * Answer to sending a login SMS code to phone with the image captcha typed for uid. The server
 * checks the image captcha first; its data.status ("SUCCESS" or "CAPTCHA_ERROR") goes to the view's
 * onCaptchaResult, a failed request to its onError. Nothing reaches a view that is gone.
 */
public class SendSmsObserver extends HttpObserver<JSONObject> {
    public final PhoneLoginPresenter presenter;
    public final String phone;
    public final String captcha;
    public final String uid;

    public SendSmsObserver(PhoneLoginPresenter presenter, String phone, String captcha, String uid) {
        this.presenter = presenter;
        this.phone = phone;
        this.captcha = captcha;
        this.uid = uid;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        if (presenter.view != null) {
            ((LoginView) presenter.view).onCaptchaResult(data.getString("status"));
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
