/*
 * Binds MyTaskActivity's tab strip, pager and intention views from source and wires three click
 * targets. The intention entry opens the want-task screen, the title's right view opens browse
 * records, and back finishes the activity. unbind clears the four fields and detaches the three
 * listeners, and a second call throws because target is already null. Every lookup is required, so
 * a missing or mistyped view fails during construction.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout;
import com.king.zxing.R;
import com.zx.core.code.v2.activity.BrowseRecordsActivity;
import com.zx.core.code.v2.activity.WantTaskActivity;

import app.util.ActivityNavigator;

public class MyTaskActivity_ViewBinding implements Unbinder {
    public MyTaskActivity target;

    /**
     * These views are kept so unbind can detach their listeners; the back and title views have no
     * activity field to reach them through.
     */
    public View wantDoLayoutView;
    public View backView;
    public View titleRightView;

    public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
        this.target = target;
        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, 2131297838, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, 2131298112, "field 'viewpager'", ViewPager.class);
        // Looked up once as a plain View to attach the listener, then cast to ViewGroup for the
        // field; a view of another type throws here with the given description.
        view = Utils.findRequiredView(source, 2131298122, "field 'want_do_layout' and method 'want_do_layout'");
        target.want_do_layout = Utils.castView(view, 2131298122, "field 'want_do_layout'", ViewGroup.class);
        wantDoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActivityNavigator.start(target, WantTaskActivity.class);
            }
        });
        target.want_do_tv = Utils.findRequiredViewAsType(source, 2131298123, "field 'want_do_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // Rapid repeat taps are collapsed into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, 2131297944, "method 'title_right_tv'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActivityNavigator.start(target, BrowseRecordsActivity.class);
            }
        });
    }

    @Override
    public void unbind() {
        MyTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
        target.want_do_layout = null;
        target.want_do_tv = null;

        // Listeners are cleared so these views stop referencing the activity.
        wantDoLayoutView.setOnClickListener(null);
        wantDoLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
