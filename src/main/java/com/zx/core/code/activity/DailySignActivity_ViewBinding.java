/*
 * Binds DailySignActivity's views from the inflated layout and attaches click handlers to four
 * views: back, the main button, the record link and the rule link. The title, description and
 * sign-status views are looked up only to confirm they exist and are not stored. The main button's
 * handler picks its action from the label text that showSignInfo set, so both files must use the
 * same strings. unbind clears the six stored fields and the four listeners, and throws if it is
 * called twice.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.zx.core.code.dialog.AA_ClockRegisterDialog;
import com.zx.core.code.dialog.AA_InfoDialog;

import app.api.TaskApi;
import app.core.common.logic.api.sign.ClockInCallback;
import app.core.common.logic.api.sign.DailySignPresenter;
import app.core.common.logic.api.sign.DailySignView;
import app.activity.callback.DailySignCallback;
import app.base.view.BaseView;
import app.util.ActivityNavigator;
import app.util.AppHelper;

public class DailySignActivity_ViewBinding implements Unbinder {
  public DailySignActivity target;

  public View backView;

  public View buttonView;

  public View myRecordView;

  public View ruleView;

  public DailySignActivity_ViewBinding(DailySignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    // The cast checks that the back view is a FrameLayout; the result is not kept, and only the
    // view itself is used for the listener.
    Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    // These lookups discard their results, but findRequiredView still throws when an id is missing
    // from the layout, so a broken layout fails at bind time.
    Utils.findRequiredViewAsType(source, 2131297946, "field 'titleTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.depictTv, "field 'depictTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.numberOfPersonsTv = Utils.findRequiredViewAsType(source, R.id.numberOfPersonsTv, "field 'numberOfPersonsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonTv, "field 'buttonTv' and method 'button'");
    target.buttonTv = Utils.castView(view, R.id.buttonTv, "field 'buttonTv'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the clicked view to a TextView and reports the doClick and button
        // names if the type is wrong.
        TextView tv = Utils.castParam(v, "doClick", 0, "button", 0, TextView.class);
        // The label decides the action. "支付1元参与挑战" opens the registration dialog with a
        // DailySignCallback. "立即打卡" shows a loading message and calls signIn. Any other label,
        // such as the registered-today text, does nothing.
        if (tv.getText().toString().equals("支付1元参与挑战")) {
          new AA_ClockRegisterDialog(target, new DailySignCallback(target)).show();
        } else if (tv.getText().toString().equals("立即打卡")) {
          DailySignPresenter signPresenter = (DailySignPresenter) target.presenter;
          // The presenter's view may be null, so the loading message is guarded. The sign-in
          // request still goes out, and its result reaches the presenter through ClockInCallback.
          BaseView signView = signPresenter.view;
          if (signView != null) {
            ((DailySignView) signView).showLoading("正在打卡...");
          }
          AppHelper.subscribeOnMain(((TaskApi) signPresenter.model).signIn(), new ClockInCallback(signPresenter));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.myRecordTv, "field 'myRecordTv' and method 'my'");
    Utils.castView(view, R.id.myRecordTv, "field 'myRecordTv'", TextView.class);
    myRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ActivityNavigator.start(target, MyRecordActivity.class);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.signStatusTv, "field 'signStatusTv'", TextView.class);
    target.successNumTv = Utils.findRequiredViewAsType(source, R.id.successNumTv, "field 'successNumTv'", TextView.class);
    target.failNumTv = Utils.findRequiredViewAsType(source, R.id.failNumTv, "field 'failNumTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rule, "method 'rule'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new AA_InfoDialog(target).show();
      }
    });
  }

  @Override
  public void unbind() {
    DailySignActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.numberOfPersonsTv = null;
    target.buttonTv = null;
    target.successNumTv = null;
    target.failNumTv = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    myRecordView.setOnClickListener(null);
    myRecordView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
