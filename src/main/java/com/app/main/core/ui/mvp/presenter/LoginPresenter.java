package com.app.main.core.ui.mvp.presenter;

import app.presenter.BaseTaskPresenter;
import app.presenter.view.LoginView;

/**
 * WeChat login: the screen sends the WeChat code (wxLogin, answered by WxLoginCallback with the
 * account's phone and openid), then the openid with the device id (loginWithWeChat, LoginCallback).
 */
public class LoginPresenter extends BaseTaskPresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }
}
