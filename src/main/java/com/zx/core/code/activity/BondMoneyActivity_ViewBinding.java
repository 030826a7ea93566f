/*
 * Binds BondMoneyActivity's balance and tips text views and three click targets. Back finishes the
 * activity. Recharge calls AppHelper.openRecharge with the value 3. Withdrawal starts
 * WithdrawalActivity with a "type" extra of 3. All lookups are required, so a layout missing one
 * of these ids throws while the binding is built. unbind clears both fields and all listeners, and
 * it may run only once.
 */
package com.zx.core.code.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

import app.util.AppHelper;

public class BondMoneyActivity_ViewBinding implements Unbinder {
  public BondMoneyActivity target;

  public View backView;

  public View rechargeView;

  public View withdrawalView;

  public BondMoneyActivity_ViewBinding(final BondMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.balance_tv = Utils.findRequiredViewAsType(source, 2131296424, "field 'balance_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BondMoneyActivity_ViewBinding.this.target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131297557, "method 'recharge_layout'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BondMoneyActivity activity = BondMoneyActivity_ViewBinding.this.target;
        AppHelper.openRecharge(activity, 3, null, true);
      }
    });
    view = Utils.findRequiredView(source, 2131298137, "method 'withdrawal_layout'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Activity activity = BondMoneyActivity_ViewBinding.this.target;
        Intent intent = new Intent(activity, WithdrawalActivity.class);
        // Uses the same value 3 that the recharge handler passes to openRecharge.
        intent.putExtra("type", 3);
        activity.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    BondMoneyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_tv = null;
    target.tips_tv = null;

    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
