/*
 * A network callback for the SMS code request on the forgotten-password screen. The outcome goes
 * to the ForgetPasswordPresenter's view while one is attached, and a failed request goes to
 * onRequestError.
 */
package app.client.module.common.feature.account.presenter;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/** The SMS send result: data.status (SUCCESS or CAPTCHA_ERROR) goes to the view. */
public class SendSmsConsumer extends HttpObserver<JSONObject> {
    public final ForgetPasswordPresenter presenter;
    public final String phone;
    public final String captcha;
    public final String imgCaptchaUid;

    public SendSmsConsumer(ForgetPasswordPresenter presenter, String phone, String captcha, String imgCaptchaUid) {
        this.presenter = presenter;
        this.phone = phone;
        this.captcha = captcha;
        this.imgCaptchaUid = imgCaptchaUid;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        if (presenter.view != null) {
            // Only the status field is read. A null body is passed on as a null status rather than
            // failing on getString.
            presenter.view.onSendCodeResult(data == null ? null : data.getString("status"));
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onRequestError(code, errorMsg);
        }
    }
}
