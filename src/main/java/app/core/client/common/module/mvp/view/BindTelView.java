package app.core.client.common.module.mvp.view;

import app.base.view.BaseView;
import app.entity.UserAccount;

/**
 * View of BindTelPresenter (binding a phone to a WeChat account on its first login): the code was
 * sent, the phone is bound (go on with the WeChat login), the login result; failures go to
 * onRequestFailed.
 */
public interface BindTelView extends BaseView {
    void startCountdown();

    void onBindWechat();

    void onLoginSucceeded(UserAccount account);

    void onRequestFailed(int code, String message);
}
