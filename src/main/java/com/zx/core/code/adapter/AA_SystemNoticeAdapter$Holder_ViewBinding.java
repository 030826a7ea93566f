/*
 * Wires the system notice row holder to its layout, storing the date view and the expandable
 * content view in the holder and clearing both in unbind.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.fenberel.android.darenbang.R;

public class AA_SystemNoticeAdapter$Holder_ViewBinding implements Unbinder {
    public AA_SystemNoticeAdapter.Holder target;

    public AA_SystemNoticeAdapter$Holder_ViewBinding(AA_SystemNoticeAdapter.Holder target, View source) {
        this.target = target;

        TextView titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        // The cast to ReadMoreTextView requires the content view in the layout to be of that
        // class; otherwise the lookup throws IllegalStateException.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ReadMoreTextView.class);
    }

    @Override
    public void unbind() {
        AA_SystemNoticeAdapter.Holder target = this.target;
        // Throws on a repeated call, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;
        target.contentTv = null;
    }
}
