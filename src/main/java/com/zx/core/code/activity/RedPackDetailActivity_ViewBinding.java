/*
 * Wires RedPackDetailActivity's view fields and back button from a root view, and undoes that
 * wiring in unbind. The constructor looks up each required id in source and stores the view on the
 * target. It then attaches a debounced click listener to the back view that finishes the activity.
 * unbind clears the target reference first, so a second call throws, and then it nulls the fields
 * and detaches the listener.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.CircleImageView;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;

public class RedPackDetailActivity_ViewBinding implements Unbinder {
    public RedPackDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener it installed.
     */
    public View backView;

    public RedPackDetailActivity_ViewBinding(final RedPackDetailActivity target, View source) {
        this.target = target;

        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
        target.received_tv = Utils.findRequiredViewAsType(source, R.id.received_tv, "field 'received_tv'", TextView.class);
        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emptyForRecyclerView, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        RedPackDetailActivity target = this.target;
        // A second unbind ends here, because the first call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIv = null;
        target.phoneTv = null;
        target.moneyTv = null;
        target.emptyTv = null;
        target.received_tv = null;
        target.emptyRecyclerView = null;

        // Removing the listener drops the anonymous listener, which holds the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
