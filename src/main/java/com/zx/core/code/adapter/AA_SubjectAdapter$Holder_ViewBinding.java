/*
 * Wires the option row holder to its layout, resolving the option text view and the hook drawing
 * view by id and clearing both in unbind. A missing or mistyped view throws IllegalStateException
 * when the holder is created.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.DrawHookView;
import com.fenberel.android.darenbang.R;

public class AA_SubjectAdapter$Holder_ViewBinding implements Unbinder {
    public AA_SubjectAdapter.Holder target;

    public AA_SubjectAdapter$Holder_ViewBinding(AA_SubjectAdapter.Holder target, View source) {
        this.target = target;

        target.selectedTv = Utils.findRequiredViewAsType(source, R.id.selectedTv, "field 'selectedTv'", TextView.class);
        target.hook = Utils.findRequiredViewAsType(source, R.id.hook, "field 'hook'", DrawHookView.class);
    }

    @Override
    public void unbind() {
        AA_SubjectAdapter.Holder target = this.target;
        // Repeated unbind calls throw because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedTv = null;
        target.hook = null;
    }
}
