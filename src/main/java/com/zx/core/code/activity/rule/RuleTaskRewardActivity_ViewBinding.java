/*
 * Binds RuleTaskRewardActivity's rule1 text view by id and wires the back button to finish the
 * activity. unbind undoes both and can run only once; later access to rule1 then finds null.
 */
package com.zx.core.code.activity.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class RuleTaskRewardActivity_ViewBinding implements Unbinder {
    public RuleTaskRewardActivity target;

    /**
     * Stores the back button so that its listener can be cleared in unbind.
     */
    public View backView;

    public RuleTaskRewardActivity_ViewBinding(final RuleTaskRewardActivity target, View source) {
        this.target = target;

        View view;
        target.rule1 = Utils.findRequiredViewAsType(source, 2131297646, "field 'rule1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // finish closes the activity that was passed to the constructor, which the
                // anonymous listener captures.
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        RuleTaskRewardActivity target = this.target;
        // A repeated unbind is rejected here, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rule1 = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
