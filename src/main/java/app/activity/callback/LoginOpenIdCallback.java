/*
 * Completes an open-id login. It takes the code delivered as the result and the open id fixed at
 * construction, shows the login view's loading state, and subscribes the login request on the main
 * thread with a LoginCallback that holds the presenter, the open id and the code.
 */
package app.activity.callback;

import com.zx.core.code.activity.LoginActivity;

import app.callback.ResultCallback;
import app.api.TaskApi;
import app.module.presenter.LoginCallback;
import com.app.main.core.ui.mvp.presenter.LoginPresenter;
import app.presenter.view.LoginView;
import app.util.UiUtils;

/**
 * Description: 登录
 */
public final class LoginOpenIdCallback implements ResultCallback{
  public final LoginActivity activity;
  public final String openId;

  public LoginOpenIdCallback(LoginActivity activity, String openId) {
    this.activity = activity;
    this.openId = openId;
  }

  @Override
  public final void onResult(Object o) {
    LoginActivity loginActivity = this.activity;
    String openId = this.openId;
    // The result must be a String or null, or this cast throws.
    String code = (String) o;

     LoginPresenter  presenter = (LoginPresenter) loginActivity.presenter;

    LoginView baseView = (LoginView) presenter.view;
    if(baseView != null){
      baseView.showLoading();
    }

    TaskApi userApi = presenter.model;
    // With no model attached, no request is sent.
    if(userApi != null){
      UiUtils.subscribeOnMain(userApi.loginWithWeChat(openId, code), new LoginCallback(presenter, openId, code));
    }
  }
}
