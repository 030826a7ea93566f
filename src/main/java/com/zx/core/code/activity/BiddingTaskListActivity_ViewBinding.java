/*
 * Fills BiddingTaskListActivity's refresh layout, empty view and recycler view fields from the
 * inflated layout, and makes the back view finish the activity. Each lookup is required, so a
 * layout missing one of these ids throws while the binding is built. These fields must be set
 * before the activity's initView runs, because it uses them directly. unbind clears the fields and
 * the back listener, and a second call throws.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BiddingTaskListActivity_ViewBinding implements Unbinder {
  public BiddingTaskListActivity target;

  public View backView;

  public BiddingTaskListActivity_ViewBinding(final BiddingTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, 2131297762, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredView(source, 2131297164, "field 'layout_empty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297569, "field 'recyclerView'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BiddingTaskListActivity_ViewBinding.this.target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    BiddingTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.layout_empty = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
