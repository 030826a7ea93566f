/*
 * Connects RuleReportActivity to its layout. The constructor looks up the two text views and the
 * rules image by id, stores them in the activity's fields, and makes the back button finish the
 * activity. unbind reverses this and may be called only once; after it runs, the activity's view
 * fields are null.
 */
package com.zx.core.code.activity.rule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class RuleReportActivity_ViewBinding implements Unbinder {
    public RuleReportActivity target;

    /**
     * Kept so that unbind can remove the click listener it set on the back button.
     */
    public View backView;

    public RuleReportActivity_ViewBinding(final RuleReportActivity target, View source) {
        this.target = target;

        View view;
        target.text1Tv = Utils.findRequiredViewAsType(source, 2131297891, "field 'text1Tv'", TextView.class);
        target.text2Tv = Utils.findRequiredViewAsType(source, 2131297893, "field 'text2Tv'", TextView.class);
        target.rules_iv = Utils.findRequiredViewAsType(source, 2131297650, "field 'rules_iv'", ImageView.class);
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
        RuleReportActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text1Tv = null;
        target.text2Tv = null;
        target.rules_iv = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
