/*
 * Wires PromotionRewardActivity's title bar. Back finishes the activity, and the right title view
 * starts RuleRewardActivity through ActivityNavigator. No activity fields are assigned, so unbind
 * only clears target and detaches the two listeners, and a second unbind throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.zx.core.code.activity.rule.RuleRewardActivity;

import app.util.ActivityNavigator;

public class PromotionRewardActivity_ViewBinding implements Unbinder {
  public PromotionRewardActivity target;

  public View backView;
  public View titleRightView;

  public PromotionRewardActivity_ViewBinding(final PromotionRewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    // Only checks the view type; the activity keeps no field for it
    Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // Stored so unbind can remove its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131297944, "method 'title_right_tv'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ActivityNavigator.start(target, RuleRewardActivity.class);
      }
    });
  }

  @Override
  public void unbind() {
    // target acts as the bound flag; because no field bindings exist, nothing on the activity
    // needs nulling.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
