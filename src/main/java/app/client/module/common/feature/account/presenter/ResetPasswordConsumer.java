/*
 * A network callback for a password reset. It reports to the ForgetPasswordPresenter's view and
 * does nothing once that view is gone. The constructor's values are only stored.
 */
package app.client.module.common.feature.account.presenter;

import net.rentarex.HttpObserver;

/** The reset result (PUT user/restPassword) for phone and its SMS code. */
public class ResetPasswordConsumer extends HttpObserver<Object> {
    public final ForgetPasswordPresenter presenter;
    public final String password;
    public final String phone;
    public final String smsCode;

    public ResetPasswordConsumer(ForgetPasswordPresenter presenter, String password, String phone, String smsCode) {
        this.presenter = presenter;
        this.password = password;
        this.phone = phone;
        this.smsCode = smsCode;
    }

    @Override
    public void onSuccess2(Object o) {
        // The reply body is ignored, so any successful answer counts as a completed reset.
        if (presenter.view != null) {
            presenter.view.onResetPasswordSuccess();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            // Unlike IncomeStatisticsConsumer, the error message is passed on unchanged, null
            // included.
            presenter.view.onRequestError(code, errorMsg);
        }
    }
}
