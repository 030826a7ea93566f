/*
 * Binds the record screen's refresh layout, empty-state view and list into a
 * ToppingRecordActivity, and makes the back view finish the activity. The back view is kept in a
 * field so unbind can remove its listener. unbind clears the fields and that listener, and throws
 * if called a second time.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToppingRecordActivity_ViewBinding implements Unbinder {
    public ToppingRecordActivity target;

    public View view2131297028;

    public ToppingRecordActivity_ViewBinding(final ToppingRecordActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // layout_empty is looked up as a plain View with no cast, because the activity only passes
        // it to setEmptyView.
        target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131297028 = view;
        // The debounced listener ignores repeat taps until the main thread runs again, so a burst
        // of taps calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        ToppingRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.layout_empty = null;
        target.recyclerView = null;

        view2131297028.setOnClickListener(null);
        view2131297028 = null;
    }
}
