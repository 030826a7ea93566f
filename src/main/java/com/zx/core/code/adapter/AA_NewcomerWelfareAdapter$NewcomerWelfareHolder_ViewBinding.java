/*
 * Wires the newcomer welfare row holder to its layout: the constructor resolves five text views
 * from the row by id into the holder's fields, and unbind clears them. ButterKnife.bind in the
 * holder's constructor finds this class by name and calls this constructor, so every one of these
 * views must exist in the row layout.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberel.android.darenbang.R;

public class AA_NewcomerWelfareAdapter$NewcomerWelfareHolder_ViewBinding implements Unbinder {
    public AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target;

    public AA_NewcomerWelfareAdapter$NewcomerWelfareHolder_ViewBinding(AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target, View source) {
        this.target = target;

        // A view that is missing or is not a TextView makes the lookup throw
        // IllegalStateException, and the quoted field name is used in that message.
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.getRedPack = Utils.findRequiredViewAsType(source, R.id.getRedPack, "field 'getRedPack'", TextView.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numTv = null;
        target.titleTv = null;
        target.contentTv = null;
        target.getRedPack = null;
        target.money_tv = null;
    }
}
