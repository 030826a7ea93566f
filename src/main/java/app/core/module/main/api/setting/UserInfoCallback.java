/*
 * Delivers the account detail reply to the account info screen held by presenter; each outcome is
 * dropped while the presenter's view is null, and a failure's code and message go to
 * onRequestFailed.
 */
package app.core.module.main.api.setting;

import com.alibaba.fastjson.JSONObject;

import app.entity.UserAccount;
import net.rentarex.HttpObserver;

/** The refreshed account (user/getUserInfoDetail) for the account info screen. */
public class UserInfoCallback extends HttpObserver<JSONObject> {
    public final SettingInfoPresenter presenter;

    public UserInfoCallback(SettingInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        if (presenter.view != null) {
            // fastjson maps the object's keys onto UserAccount; a null payload reaches
            // onUserInfoUpdated as null instead of failing here.
            presenter.view.onUserInfoUpdated(data == null ? null : data.toJavaObject(UserAccount.class));
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
    }
}
