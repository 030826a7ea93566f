/*
 * Wires the red pack detail row holder to its layout, resolving the avatar image and three text
 * views by id in the constructor and clearing them in unbind.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.CircleImageView;
import com.fenberel.android.darenbang.R;

public class AA_RedPackDetailAdapter$Holder_ViewBinding implements Unbinder {
    public AA_RedPackDetailAdapter.Holder target;

    public AA_RedPackDetailAdapter$Holder_ViewBinding(AA_RedPackDetailAdapter.Holder target, View source) {
        this.target = target;

        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        // The moneyTv field is filled from the view with id money_tv. The quoted name is used in
        // the IllegalStateException thrown when that view is absent or of another type.
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AA_RedPackDetailAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.moneyTv = null;
    }
}
