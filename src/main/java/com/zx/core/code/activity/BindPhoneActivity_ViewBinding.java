/*
 * Connects BindPhoneActivity's views to its presenter. The get-code button checks the phone number
 * and sends bindingPhone to the model with a SendCodeObserver. The confirm button checks the phone
 * and the code and sends checkPhoneBindingCode with a BindObserver. Both requests run only when
 * the presenter is not busy, show loading through the presenter's view first, and use
 * App.userInfo's id, so a user must be loaded. Back finishes the activity, and unbind clears the
 * fields and all three listeners.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.fenberel.android.darenbang.App;

import app.api.TaskApi;
import app.api.bindphone.BindObserver;
import app.api.bindphone.BindPhonePresenter;
import app.api.bindphone.BindPhoneView;
import app.api.bindphone.SendCodeObserver;
import app.util.AppHelper;

import app.base.view.BaseView;
import app.util.CoreUtils;
import app.util.ValidateUtils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity target;

  public View getCodeView;

  public View backView;

  public View confirmView;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, 2131296804, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, 2131296794, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, 2131296916, "field 'getcode_tv' and method 'getcode_tv'");
    target.getcode_tv = Utils.castView(view, 2131296916, "field 'getcode_tv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BindPhoneActivity activity = BindPhoneActivity_ViewBinding.this.target;
        // Emptiness is checked before format, so a blank field gets the "enter your number" toast
        // rather than the format error.
        if (AppHelper.isEmptyText(activity.et_tel)) {
          CoreUtils.showBottomDarkToast("请输入手机号码");
        } else if (!ValidateUtils.isValidPhone(activity.et_tel.getText().toString())) {
          CoreUtils.showBottomDarkToast("请输入正确的手机号");
        } else {
          BindPhonePresenter presenter = (BindPhonePresenter) activity.presenter;
          String phone = activity.et_tel.getText().toString();
          // While the presenter reports busy, a tap sends nothing, so repeated taps during a
          // request do not send duplicates.
          if (!presenter.isBusy()) {
            BaseView baseView = presenter.view;
            // If the presenter has no view attached, the loading dialog is skipped but the request
            // is still sent.
            if (baseView != null) {
              ((BindPhoneView) baseView).showLoading();
            }
            // The request goes through CoreUtils.subscribeOnMain; SendCodeObserver then reports
            // back to the presenter, which drives startCountdown or onError on the activity.
            CoreUtils.subscribeOnMain(((TaskApi) presenter.model).bindingPhone(App.userInfo.getId(), phone), new SendCodeObserver(presenter));
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BindPhoneActivity_ViewBinding.this.target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131296596, "method 'confirm_tv'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BindPhoneActivity activity = BindPhoneActivity_ViewBinding.this.target;
        // This path checks only that the phone field is not empty; the format check is done on the
        // get-code path alone.
        if (AppHelper.isEmptyText(activity.et_tel)) {
          CoreUtils.showBottomDarkToast("请输入手机号码");
        } else if (AppHelper.isEmptyText(activity.et_code)) {
          CoreUtils.showBottomDarkToast("请输入验证码");
        } else {
          BindPhonePresenter presenter = (BindPhonePresenter) activity.presenter;
          String phone = activity.et_tel.getText().toString();
          String code = activity.et_code.getText().toString();
          if (!presenter.isBusy()) {
            BaseView baseView = presenter.view;
            if (baseView != null) {
              ((BindPhoneView) baseView).showLoading();
            }
            // BindObserver reports the result to the presenter, which leads to onBindSuccess or
            // onError on the activity.
            CoreUtils.subscribeOnMain(((TaskApi) presenter.model).checkPhoneBindingCode(App.userInfo.getId(), phone, code), new BindObserver(presenter));
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_code = null;
    target.getcode_tv = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
