/*
 * Connects MyRecordActivity to its inflated layout. The constructor looks up each required view in
 * source, stores five of them in the activity's fields and makes the back view finish the
 * activity; unbind undoes this. Each lookup throws when its view is missing or has the wrong type,
 * so a layout lacking one of them fails at bind time rather than later.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class MyRecordActivity_ViewBinding implements Unbinder {
    public MyRecordActivity target;

    public View backView;

    public MyRecordActivity_ViewBinding(final MyRecordActivity target, View source) {
        this.target = target;

        View view;
        RelativeLayout titleLayout = Utils.findRequiredViewAsType(source, 2131297942, "field 'titleLayout'", RelativeLayout.class);
        TextView tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        target.bettingMoneyTv = Utils.findRequiredViewAsType(source, 2131296434, "field 'bettingMoneyTv'", TextView.class);
        target.incomeTv = Utils.findRequiredViewAsType(source, 2131297047, "field 'incomeTv'", TextView.class);
        target.successTv = Utils.findRequiredViewAsType(source, 2131297822, "field 'successTv'", TextView.class);
        target.recordList = Utils.findRequiredViewAsType(source, 2131297565, "field 'recordList'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297575, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
        backView = view;
        // Rapid repeat taps are collapsed, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        MyRecordActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bettingMoneyTv = null;
        target.incomeTv = null;
        target.successTv = null;
        target.recordList = null;
        target.refreshLayout = null;

        // The listener is removed so the back view no longer holds the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
    }
}
