/*
 * Binds the login screen's views and click handlers. The agreement text and the check image both
 * call target.protocol() to toggle consent. The login handler checks consent, then a non-empty
 * account and password, then calls onReload and subscribes to the login request with a
 * DetailCallback that holds the presenter. unbind clears the fields and listeners, and it can
 * succeed only once.
 */
package com.zx.core.code.activity;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.anim.AnimationHelper;
import app.api.TaskApi;
import app.tips.detail.DetailCallback;
import app.tips.detail.DetailPresenter;
import app.tips.detail.DetailView;
import app.util.AppHelper;
import app.base.view.BaseView;
import lib.util.AppUtils;
import app.util.HashUtils;

public class LoginAccountActivity_ViewBinding implements Unbinder {
  public LoginAccountActivity target;

  public View protocolView;

  public View checkView;

  public View loginView;

  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, 2131296793, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, 2131296801, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, 2131297505, "field 'protocol_tv' and method 'protocol'");
    // The view is found once, cast and stored in the field, and the same view gets the click
    // listener.
    target.protocol_tv = Utils.castView(view, 2131297505, "field 'protocol_tv'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.protocol();
      }
    });
    view = Utils.findRequiredView(source, 2131296547, "field 'check_iv' and method 'protocol'");
    target.check_iv = Utils.castView(view, 2131296547, "field 'check_iv'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.protocol();
      }
    });
    // Kept only as a field, so the handler below can shake it when consent is missing.
    target.protocol = Utils.findRequiredView(source, 2131297504, "field 'protocol'");
    view = Utils.findRequiredView(source, 2131297214, "method 'login_btn'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Consent is checked first. Without it, neither field is checked and the agreement row
        // shakes.
        if (target.check_iv.isSelected()) {
          // The account is checked before the password, so with both empty only the account prompt
          // appears.
          if (TextUtils.isEmpty(AppHelper.getTextOrNull(target.etAccount))) {
            AppUtils.showBottomInfoToast("请输入账号");
          } else if (TextUtils.isEmpty(AppHelper.getTextOrNull(target.etPassword))) {
            AppUtils.showBottomInfoToast("请输入密码");
          } else {
            DetailPresenter presenter = (DetailPresenter) target.presenter;
            String account = AppHelper.getTextOrNull(target.etAccount);
            String password = AppHelper.getTextOrNull(target.etPassword);
            // When the presenter has no view, the request is still sent, just without the loading
            // call.
            BaseView baseView = presenter.view;
            if (baseView != null) {
              ((DetailView) baseView).onReload();
            }
            // The password is sent hashed, in upper case.
            String passwordHash = HashUtils.hash(password).toUpperCase();
            // The request carries the account, the hashed password and a fixed string, and
            // AppUtils.subscribe passes its result to a DetailCallback holding the presenter.
            AppUtils.subscribe(((TaskApi) presenter.model).loginForWeb(account, passwordHash, "13569842"), new DetailCallback(presenter));
          }
        } else {
          AppUtils.showToast("请详细阅读并同意《用户协议》和《隐私政策》");
          // createShakeAnimator can return null, in which case only the toast is shown.
          Animator animator = AnimationHelper.createShakeAnimator(target.protocol);
          if (animator != null) {
            animator.start();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.protocol_tv = null;
    target.check_iv = null;
    target.protocol = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the unbound activity.
    protocolView.setOnClickListener(null);
    protocolView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
