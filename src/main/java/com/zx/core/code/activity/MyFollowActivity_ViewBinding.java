/*
 * Binds MyFollowActivity's tab layout and view pager from the source view and gives the back view
 * a debounced click that finishes the activity. unbind clears both fields and the listener, and it
 * throws IllegalStateException if called a second time.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.king.zxing.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  public MyFollowActivity target;

  public View backView;

  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw on a missing id or the wrong view type, so the tabs and pager are
    // non-null by the time initView uses them.
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131297836, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, 2131298112, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    // The listener is removed before the reference is dropped, so the view keeps no handler
    // pointing at the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
