/*
 * Passes the login reply to LoginPresenter's view while it is attached: the account to
 * onLoginSuccess, or the server code and message to onError.
 */
package app.module.presenter;

import com.app.main.core.ui.mvp.presenter.LoginPresenter;

import app.entity.UserAccount;
import net.rentarex.HttpObserver;

/** The account the server logged in for a WeChat openid (user/wxLoginNew): onLoginSuccess, or onError. */
public class LoginCallback extends HttpObserver<UserAccount> {
    public final LoginPresenter presenter;
    /**
     * The openid and device id of the request are kept alongside the callback, fixed at
     * construction.
     */
    public final String openId;
    public final String deviceId;

    public LoginCallback(LoginPresenter presenter, String openId, String deviceId) {
        this.presenter = presenter;
        this.openId = openId;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess2(UserAccount account) {
        // The account object goes to the view as the server returned it, with nothing stored here.
        if (presenter.view != null) presenter.view.onLoginSuccess(account);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onError(code, errorMsg);
    }
}
