package app.client.module.common.feature.account.view;

import app.base.view.BaseView;

/** View of ForgetPasswordPresenter: the image code, the SMS send status, the reset result. */
public interface ForgetPasswordView extends BaseView {
    void onCaptchaImageLoaded(byte[] image);

    /** status: "SUCCESS" or "CAPTCHA_ERROR". */
    void onSendCodeResult(String status);

    void onResetPasswordSuccess();

    void onRequestError(int code, String message);
}
