package app.presenter.view;

import app.base.view.BaseView;
import app.entity.UserAccount;

/**
 * View of the login screens. Each screen overrides the callbacks of its own way of logging in:
 * the phone login screen gets the image captcha and the result of sending the SMS code, the
 * WeChat login screen the account a WeChat code belongs to and the logged-in user. Failures come
 * through BaseView.onError.
 */
public interface LoginView extends BaseView {
    /** The logged-in user. */
    default void onLoginSuccess(UserAccount user) {}

    /** The phone (empty when the WeChat account has none yet) and openid of a WeChat login. */
    default void onWxLoginResult(String phone, String openid) {}

    /** The image captcha to show, as image bytes (PNG). */
    default void showCaptcha(byte[] bytes) {}

    /** The status of sending an SMS code: "SUCCESS", or "CAPTCHA_ERROR" for a wrong image captcha. */
    default void onCaptchaResult(String result) {}
}
