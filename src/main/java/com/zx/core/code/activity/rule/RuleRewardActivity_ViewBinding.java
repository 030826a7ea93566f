/*
 * Binds RuleRewardActivity's rule1 text view by id and makes the back button finish the activity.
 * unbind clears that field, removes the back listener and may be called only once.
 */
package com.zx.core.code.activity.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class RuleRewardActivity_ViewBinding implements Unbinder {
    public RuleRewardActivity target;

    /**
     * Held so that unbind can detach the listener installed on the back button.
     */
    public View backView;

    public RuleRewardActivity_ViewBinding(final RuleRewardActivity target, View source) {
        this.target = target;

        View view;
        target.rule1 = Utils.findRequiredViewAsType(source, 2131297646, "field 'rule1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        RuleRewardActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rule1 = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
