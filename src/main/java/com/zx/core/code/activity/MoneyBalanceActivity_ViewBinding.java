/*
 * Looks up the balance screen's list, empty placeholder, refresh layout and balance text in the
 * source view and stores them in the target activity's fields. It then attaches debounced click
 * handlers to three views: one finishes the activity, one opens WithdrawalActivity with type 1,
 * and one shows a confirmation dialog that a MoneyWithdrawDialogListener answers. The activity's
 * fields stay null until this constructor has run. unbind nulls them and detaches the listeners,
 * and a second unbind throws IllegalStateException because target is already null.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.LoadMoreListView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.feedback.ui.ConfirmDialog;
import app.activity.callback.MoneyWithdrawDialogListener;

public class MoneyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; the first unbind sets it to null, and
   * that null is how a repeat call is detected.
   */
  public MoneyBalanceActivity target;

  /**
   * These clickable views are kept so unbind can remove their listeners after target has been
   * dropped.
   */
  public View backView;
  public View withdrawalView;
  public View changeView;

  public MoneyBalanceActivity_ViewBinding(final MoneyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view has another type,
    // so a mismatched layout fails at bind time instead of leaving a null field.
    target.listView = Utils.findRequiredViewAsType(source, 2131297188, "field 'listView'", LoadMoreListView.class);
    target.layout_empty = Utils.findRequiredView(source, 2131297164, "field 'layout_empty'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297575, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, 2131296424, "field 'balance_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores any further debounced click until the main thread runs the
    // re-enable it posts, so a quick double tap finishes or opens only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131298137, "method 'withdrawal_layout'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target, WithdrawalActivity.class);
        // The type extra is 1 here and 2 in MoneyRewardActivity_ViewBinding, so the same
        // WithdrawalActivity is opened with a value that tells the two screens apart.
        intent.putExtra("type", 1);
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, 2131296526, "method 'change_layout'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Ask before moving all task money into the reward balance
        ConfirmDialog dialog = new ConfirmDialog(target);
        dialog.titleView.setText("提示");
        dialog.messageView.setGravity(Gravity.CENTER);
        dialog.messageView.setText("全部任务金额都将转为悬赏余额，\n确认转入？");
        // The click only builds and shows the dialog; the answer is handled by
        // MoneyWithdrawDialogListener, which is given both the activity and this dialog.
        dialog.listener = new MoneyWithdrawDialogListener(target, dialog);
        dialog.show();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyBalanceActivity target = this.target;
    // A second unbind stops here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.layout_empty = null;
    target.refreshLayout = null;
    target.balance_tv = null;

    // Each listener is detached before its reference is dropped, so the view keeps no handler that
    // refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
