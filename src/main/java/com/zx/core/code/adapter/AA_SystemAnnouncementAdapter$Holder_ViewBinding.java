/*
 * Wires the system announcement row holder to its layout. The constructor resolves the title, date
 * and content text views, the more_layout container and a plain view named line by id. unbind
 * nulls all five fields and the target.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberel.android.darenbang.R;

public class AA_SystemAnnouncementAdapter$Holder_ViewBinding implements Unbinder {
    public AA_SystemAnnouncementAdapter.Holder target;

    public AA_SystemAnnouncementAdapter$Holder_ViewBinding(AA_SystemAnnouncementAdapter.Holder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
        // This id comes from the com.king.zxing library's R class, not the app's own, and the view
        // is fetched as a plain View with no type cast.
        target.line = Utils.findRequiredView(source, com.king.zxing.R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        AA_SystemAnnouncementAdapter.Holder target = this.target;
        // A second unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.dateTv = null;
        target.contentTv = null;
        target.more_layout = null;
        target.line = null;
    }
}
