/*
 * Checks that NewUserTaskListActivity's content container exists and makes the back view finish
 * the activity. No activity field is bound, so unbind only detaches that one listener.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class NewUserTaskListActivity_ViewBinding implements Unbinder {
    public NewUserTaskListActivity target;

    public View backView;

    public NewUserTaskListActivity_ViewBinding(final NewUserTaskListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a layout without the container fails here instead of when the
        // fragment is committed.
        FrameLayout contentLayout = Utils.findRequiredViewAsType(source, 2131296618, "field 'content_layout'", FrameLayout.class);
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
        // A second unbind throws, because the first one cleared target.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
