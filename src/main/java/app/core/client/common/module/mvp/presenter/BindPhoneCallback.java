/*
 * A network callback for binding a phone on a first WeChat login. It reports to the
 * BindTelPresenter's view and ignores the answer when the view is gone.
 */
package app.core.client.common.module.mvp.presenter;

import net.rentarex.HttpObserver;

/** The phone is bound to the WeChat account (user/bindPhoneAndSyncData): the view goes on with the WeChat login. */
public class BindPhoneCallback extends HttpObserver<Boolean> {
    public final BindTelPresenter presenter;
    public final String openId;
    public final String phone;
    public final String code;

    public BindPhoneCallback(BindTelPresenter presenter, String openId, String phone, String code) {
        this.presenter = presenter;
        this.openId = openId;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onSuccess2(Boolean bound) {
        if (presenter.view == null) return;
        // Only an explicit false counts as a failure, reported with code -1 since there is no
        // server code. True and a null body both go on to onBindWechat.
        if (Boolean.FALSE.equals(bound)) presenter.view.onRequestFailed(-1, "手机号绑定失败");
        else presenter.view.onBindWechat();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
    }
}
