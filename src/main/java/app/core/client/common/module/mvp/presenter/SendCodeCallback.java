/*
 * A network callback for sending the verification code. Success starts the view's countdown and
 * failure goes to onRequestFailed, both only while the presenter has a view.
 */
package app.core.client.common.module.mvp.presenter;

import net.rentarex.HttpObserver;

/** The code was sent to tel (user/sendPhoneVerifyCode): the view starts its countdown. */
public class SendCodeCallback extends HttpObserver<Object> {
    public final BindTelPresenter presenter;
    public final String tel;

    public SendCodeCallback(BindTelPresenter presenter, String tel) {
        this.presenter = presenter;
        this.tel = tel;
    }

    @Override
    public void onSuccess2(Object o) {
        // The reply body is not read, so any success starts the countdown.
        if (presenter.view != null) presenter.view.startCountdown();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
    }
}
