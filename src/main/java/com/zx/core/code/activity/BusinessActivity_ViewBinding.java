/*
 * Binds the business image view and two clickable views from the inflated layout onto
 * BusinessActivity. The back view finishes the activity. The save view requests storage
 * permissions and hands the result stream to a BusinessIconLoader built on the same activity. The
 * constructor has to run before the activity reads business_iv. unbind undoes each assignment and
 * listener, and a second call throws because target is already null.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.activity.callback.BusinessIconLoader;

public class BusinessActivity_ViewBinding implements Unbinder {
  public BusinessActivity target;

  public View backView;

  public View saveView;

  public BusinessActivity_ViewBinding(BusinessActivity target, View source) {
    this.target = target;

    View view;
    target.business_iv = Utils.findRequiredViewAsType(source, R.id.business_iv, "field 'business_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save_btn'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Read and write external storage are requested in one call, and the BusinessIconLoader
        // subscribes to receive the combined permission result.
        new RxPermissions(target)
            .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            .subscribe(new BusinessIconLoader(target));
      }
    });
  }

  @Override
  public void unbind() {
    BusinessActivity target = this.target;
    // Clearing target right after the check makes unbind one-shot: the second call finds null and
    // fails instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.business_iv = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
