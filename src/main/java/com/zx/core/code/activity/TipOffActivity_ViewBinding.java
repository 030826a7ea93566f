/*
 * Binds TipOffActivity's tab strip and pager by view id and wires two debounced clicks. Back
 * finishes the activity, and the right title text opens RuleReport2Activity through
 * ActivityNavigator. unbind clears both fields and both listeners.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout;
import com.king.zxing.R;
import com.zx.core.code.activity.rule.RuleReport2Activity;

import app.util.ActivityNavigator;

public class TipOffActivity_ViewBinding implements Unbinder {
  public TipOffActivity target;

  public View view2131296778;

  public View view2131297944;

  public TipOffActivity_ViewBinding(final TipOffActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131297838, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, 2131298112, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131297944, "method 'title_right_tv'");
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ActivityNavigator.start(target, RuleReport2Activity.class);
      }
    });
  }

  @Override
  public void unbind() {
    TipOffActivity target = this.target;
    // Throwing here marks a second unbind; target is nulled before the views are released, so the
    // fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
  }
}
