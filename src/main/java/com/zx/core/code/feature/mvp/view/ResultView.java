package com.zx.core.code.feature.mvp.view;

import app.base.view.BaseView;
import app.entity.UserAccount;

/** View of the one-key login result screen: the logged-in account (errors via onError). */
public interface ResultView extends BaseView {

    void onLoginSuccess(UserAccount userAccount);
}
