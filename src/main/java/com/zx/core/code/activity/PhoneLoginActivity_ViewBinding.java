/*
 * Binds PhoneLoginActivity's inputs and images to its fields and sets four click handlers. Tapping
 * the agreement text or the checkbox calls protocol, tapping the captcha image calls
 * refreshCaptcha, and the login view calls onLogin. Each clicked view is kept in a field so that
 * unbind can remove its listener after clearing the activity's fields.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  public PhoneLoginActivity activity;

  public View protocolTextView;

  public View protocolCheckView;

  public View captchaView;

  public View loginView;

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.et_tel = Utils.findRequiredViewAsType(source, 2131296804, "field 'et_tel'", EditText.class);
    activity.getcode_tv = Utils.findRequiredViewAsType(source, 2131296916, "field 'getcode_tv'", TextView.class);
    activity.et_code = Utils.findRequiredViewAsType(source, 2131296794, "field 'et_code'", EditText.class);
    // Both the agreement text and the checkbox call protocol, so a tap on either one toggles the
    // same checked state.
    view = Utils.findRequiredView(source, 2131297505, "field 'protocol_tv' and method 'protocol'");
    activity.protocol_tv = Utils.castView(view, 2131297505, "field 'protocol_tv'", TextView.class);
    protocolTextView = view;
    // Each debouncing listener drops taps that arrive in quick succession, so a double tap toggles
    // the agreement once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.protocol();
      }
    });
    view = Utils.findRequiredView(source, 2131296547, "field 'check_iv' and method 'protocol'");
    activity.check_iv = Utils.castView(view, 2131296547, "field 'check_iv'", ImageView.class);
    protocolCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.protocol();
      }
    });
    activity.input_verify_et = Utils.findRequiredViewAsType(source, 2131297058, "field 'input_verify_et'", EditText.class);
    // Tapping the captcha image loads a new image and replaces imgCaptchaUid, so a text typed for
    // the old image no longer matches.
    view = Utils.findRequiredView(source, 2131296514, "field 'captcha_iv' and method 'captcha_iv'");
    activity.captcha_iv = Utils.castView(view, 2131296514, "field 'captcha_iv'", ImageView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.refreshCaptcha();
      }
    });
    // This row is the view that onLogin shakes when the agreement is unchecked.
    activity.protocol = Utils.findRequiredView(source, 2131297504, "field 'protocol'");
    // The login view has no field; it is looked up only to attach the onLogin handler.
    view = Utils.findRequiredView(source, 2131297214, "method 'onLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity activity = this.activity;
    // Calling unbind twice throws, because the first call sets this.activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Every view field that the constructor assigned is cleared here.
    activity.et_tel = null;
    activity.getcode_tv = null;
    activity.et_code = null;
    activity.protocol_tv = null;
    activity.check_iv = null;
    activity.input_verify_et = null;
    activity.captcha_iv = null;
    activity.protocol = null;

    protocolTextView.setOnClickListener(null);
    protocolTextView = null;
    protocolCheckView.setOnClickListener(null);
    protocolCheckView = null;
    captchaView.setOnClickListener(null);
    captchaView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
