/*
 * Binds RechargeHistoryActivity's list, empty view and refresh layout, and makes the back button
 * finish the activity. unbind clears those fields and the back listener, and throws if called a
 * second time.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.LoadMoreListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;

public class RechargeHistoryActivity_ViewBinding implements Unbinder {
  public RechargeHistoryActivity target;

  public View backView;

  public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target, View source) {
    this.target = target;
    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", LoadMoreListView.class);
    // loading_progress and noMore_tips_tv are only looked up and never stored, but binding still
    // fails if the layout lacks either of them.
    ProgressBar loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
    TextView noMoreTipsTv = Utils.findRequiredViewAsType(source, R.id.noMore_tips_tv, "field 'noMore_tips_tv'", TextView.class);
    target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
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
    RechargeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.listView = null;
    target.layout_empty = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
