/*
 * Binds the rules image into the activity's rules_iv field and makes the back view close the
 * activity through a debounced click listener. unbind reverses this once: it clears the field,
 * removes the back listener and nulls its references, and it throws if called again.
 */
package com.zx.core.code.activity.rule;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class RuleReport2Activity_ViewBinding implements Unbinder {
    public RuleReport2Activity activity;
    public View backView;

    public RuleReport2Activity_ViewBinding(RuleReport2Activity target, View source) {
        this.activity = target;
        target.rules_iv = Utils.findRequiredViewAsType(source, R.id.rules_iv, "field 'rules_iv'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Back closes this screen directly with finish instead of going through
                // onBackPressed.
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        RuleReport2Activity target = this.activity;
        // A null activity means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.rules_iv = null;
            this.backView.setOnClickListener((View.OnClickListener) null);
            this.backView = null;
        }
    }
}
