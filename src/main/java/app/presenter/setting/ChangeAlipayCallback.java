/*
 * Tells the account info screen whether the Alipay account change went through, or why it failed.
 */
package app.presenter.setting;

import app.core.module.main.api.setting.SettingInfoPresenter;
import net.rentarex.HttpObserver;

/** The Alipay account change (GET user/changeZfbAccount) started from the account info screen. */
public class ChangeAlipayCallback extends HttpObserver<Object> {
    public final SettingInfoPresenter presenter;

    public ChangeAlipayCallback(SettingInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        // Both callbacks check the view first, since the answer can arrive after the presenter's
        // view is gone.
        if (presenter.view != null) presenter.view.onAlipayUpdateSuccess();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
    }
}
