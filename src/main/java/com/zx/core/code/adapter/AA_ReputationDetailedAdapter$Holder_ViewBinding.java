/*
 * Wires the reputation detail row holder to its layout: the constructor fills the remark, date and
 * value text views by id, and unbind nulls them along with the stored target. The holder's
 * ButterKnife.bind call reaches this constructor, so a missing or mistyped view fails when the
 * holder is created.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberel.android.darenbang.R;

public class AA_ReputationDetailedAdapter$Holder_ViewBinding implements Unbinder {
    public AA_ReputationDetailedAdapter.Holder target;

    public AA_ReputationDetailedAdapter$Holder_ViewBinding(AA_ReputationDetailedAdapter.Holder target, View source) {
        this.target = target;

        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AA_ReputationDetailedAdapter.Holder target = this.target;
        // Throws on a second call, since the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarkTv = null;
        target.dateTv = null;
        target.valueTv = null;
    }
}
