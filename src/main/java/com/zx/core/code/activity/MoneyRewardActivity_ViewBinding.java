/*
 * Binds MoneyRewardActivity's list, empty placeholder, refresh layout and balance text from the
 * source view and gives three views debounced click handlers. One finishes the screen, one opens
 * recharge through AppHelper.openRecharge, and one opens WithdrawalActivity with type 2. The
 * activity's bound fields are null until this constructor runs. unbind reverses everything once,
 * and a second call throws because target is already null.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.LoadMoreListView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.AppHelper;

public class MoneyRewardActivity_ViewBinding implements Unbinder {
  /**
   * The first unbind sets this to null, which is how a repeat call is detected.
   */
  public MoneyRewardActivity target;

  public View backView;
  public View rechargeView;
  public View withdrawalView;

  public MoneyRewardActivity_ViewBinding(final MoneyRewardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source, naming the field in the message, so a
    // wrong layout fails here rather than later.
    target.listView = Utils.findRequiredViewAsType(source, 2131297188, "field 'listView'", LoadMoreListView.class);
    target.layout_empty = Utils.findRequiredView(source, 2131297164, "field 'layout_empty'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297575, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, 2131296424, "field 'balance_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131297557, "method 'recharge_layout'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Recharge is handed over entirely to AppHelper.openRecharge, with the activity as the
        // context.
        AppHelper.openRecharge(target, 2, null, true);
      }
    });
    view = Utils.findRequiredView(source, 2131298137, "method 'withdrawal_layout'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target, WithdrawalActivity.class);
        // Sending type 2 here versus 1 from MoneyBalanceActivity_ViewBinding is what distinguishes
        // the two ways of opening the same withdrawal screen.
        intent.putExtra("type", 2);
        target.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.layout_empty = null;
    target.refreshLayout = null;
    target.balance_tv = null;

    // Listeners are detached before the view references are dropped, so no later click can call
    // into the cleared activity.
    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
