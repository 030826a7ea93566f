/*
 * Connects VipCenterActivity's view fields to the views in the inflated layout and makes the back
 * view finish the activity; unbind undoes all of it. Each lookup is required, so a layout lacking
 * one of these ids fails at construction instead of leaving a null field.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.CircleImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.fenberel.android.darenbang.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  public VipCenterActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View backView;

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QMUITabSegment.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", CircleImageView.class);
    target.user_type_tv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'user_type_tv'", TextView.class);
    target.expired_date_tv = Utils.findRequiredViewAsType(source, R.id.expired_date_tv, "field 'expired_date_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener filters taps that come in quick succession, so a double tap finishes
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before its fields are nulled so the
    // binding holds nothing afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.user_head_iv = null;
    target.user_type_tv = null;
    target.expired_date_tv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
