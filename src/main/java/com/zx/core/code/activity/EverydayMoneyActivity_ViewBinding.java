/*
 * Binds the recycler view, refresh layout and empty view onto EverydayMoneyActivity and makes the
 * back view finish the activity. The activity's initView uses all three fields, so this binding
 * has to run before it. unbind nulls the fields and removes the back listener, and throws if the
 * bindings were already cleared.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EverydayMoneyActivity_ViewBinding implements Unbinder {
  public EverydayMoneyActivity target;

  public View backView;

  public EverydayMoneyActivity_ViewBinding(EverydayMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emptyRecyclerView, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The empty view is bound as a plain View with no type check, so any view type in the layout
    // can serve as the placeholder.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    EverydayMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail fast rather than clear fields twice.
    this.target = null;

    target.emptyRecyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
