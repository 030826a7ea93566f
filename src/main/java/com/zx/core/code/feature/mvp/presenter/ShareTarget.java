package com.zx.core.code.feature.mvp.presenter;

import com.zx.core.code.feature.mvp.view.ResultView;

import app.api.AvatarPresenter;
import app.entity.UserAccount;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Presenter of the one-key login result screen: the carrier page's token logs in (or registers) the
 * device's number (POST user/phoneOneClickLogin).
 */
public class ShareTarget extends AvatarPresenter<ResultView> {

    /** The app's id at the one-key login service, as StartActivity.initSdk gives it to the SDK. */
    public static final String ONE_KEY_APP_ID = "YOUR_SHANYAN_APP_ID";

    public ShareTarget(ResultView view) {
        super(view);
    }

    public void loginWithToken(String deviceId, String token) {
        if (model == null) return;
        AppHelper.subscribeOnMain(model.phoneOneClickLogin(ONE_KEY_APP_ID, deviceId, token), new HttpObserver<UserAccount>() {
            @Override
            public void onSuccess2(UserAccount account) {
                if (view != null) view.onLoginSuccess(account);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) view.onError(code, errorMsg);
            }
        });
    }
}
