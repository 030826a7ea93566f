/*
 * Forwards the answer of the WeChat login that follows phone binding to the presenter's view: the
 * account on success, the code and message on failure.
 */
package app.core.client.common.module.mvp.presenter;

import app.entity.UserAccount;
import net.rentarex.HttpObserver;

/** The WeChat login after the phone was bound (user/wxLoginNew): the account goes to onLoginSucceeded. */
public class WeChatBindCallback extends HttpObserver<UserAccount> {
    public final BindTelPresenter presenter;
    public final String openId;
    public final String oaid;

    public WeChatBindCallback(BindTelPresenter presenter, String openId, String oaid) {
        this.presenter = presenter;
        this.openId = openId;
        this.oaid = oaid;
    }

    @Override
    public void onSuccess2(UserAccount account) {
        // The view is read from the presenter when the answer arrives, so a screen whose view is
        // already gone gets no call.
        if (presenter.view != null) presenter.view.onLoginSucceeded(account);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
    }
}
