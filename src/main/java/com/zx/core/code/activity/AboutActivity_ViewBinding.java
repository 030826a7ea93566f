/*
 * Wires AboutActivity's views to their click handlers. The logo counts taps in the activity's
 * public clickCount field and opens ConsoleActivity once enough taps have been counted. The back
 * view finishes the activity. unbind detaches both listeners and drops the target, and it may run
 * only once.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

import app.util.ActivityNavigator;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View logoView;

  public View backView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297217, "field 'logo_iv' and method 'logo'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AboutActivity activity = AboutActivity_ViewBinding.this.target;
        int clickCount = activity.clickCount;
        // The count rises by one per tap from 0 to 10, so the first ten taps only count. Tap
        // eleven, and every tap after it, opens ConsoleActivity because nothing here resets
        // clickCount.
        if (clickCount < 10) {
          clickCount++;
          activity.clickCount = clickCount;
        } else {
          ActivityNavigator.start(activity, ConsoleActivity.class);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AboutActivity_ViewBinding.this.target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    logoView.setOnClickListener(null);
    logoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
