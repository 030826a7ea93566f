/*
 * Binds RefreshRecordActivity's refresh layout, empty-state view and list from a root view, and
 * makes the back view finish the activity through a debounced click listener. unbind nulls
 * this.target first, so a second call throws; it then clears the three fields and detaches the
 * back listener.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshRecordActivity_ViewBinding implements Unbinder {
    public RefreshRecordActivity target;

    public View backView;

    public RefreshRecordActivity_ViewBinding(final RefreshRecordActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // layout_empty is needed only as a plain View, so no type cast is done.
        target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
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
        RefreshRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.layout_empty = null;
        target.recyclerView = null;

        // Removing the listener releases the anonymous listener, which holds the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
