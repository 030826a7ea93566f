/*
 * Binding class for the reputation adapter's row holder. Its constructor requires a view with id
 * iconIv of type ImageView in the row, looked up through ButterKnife's utility.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberel.android.darenbang.R;

public class AA_ReputationAdapter$Holder_ViewBinding implements Unbinder {

    public AA_ReputationAdapter$Holder_ViewBinding(AA_ReputationAdapter.Holder target, View source) {
        ImageView iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
