/*
 * Binds UserRewardActivity's tab bar and pager fields and attaches two click handlers: the back
 * view finishes the activity, and the title's right-hand view opens RuleTaskRewardActivity through
 * ActivityNavigator. The two clickable views are held in fields so that unbind can remove their
 * listeners. unbind throws if the bindings were already cleared.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.tablayout.SegmentTabLayout;
import com.king.zxing.R;
import com.zx.core.code.activity.rule.RuleTaskRewardActivity;

import app.util.ActivityNavigator;

public class UserRewardActivity_ViewBinding implements Unbinder {
    public UserRewardActivity target;

    public View backView;
    public View titleRightView;

    public UserRewardActivity_ViewBinding(final UserRewardActivity target, View source) {
        this.target = target;

        View view;
        // The back view is only checked to exist and to have the expected type; the activity has
        // no field for it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        target.segmentTabLayout = Utils.findRequiredViewAsType(source, 2131297691, "field 'segmentTabLayout'", SegmentTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, 2131298112, "field 'viewpager'", ViewPager.class);
        // This view is bound only for its click, so the description names a method and no activity
        // field is assigned.
        view = Utils.findRequiredView(source, 2131297944, "method 'title_right_tv'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ActivityNavigator.start(target, RuleTaskRewardActivity.class);
            }
        });
    }

    @Override
    public void unbind() {
        // Because target is nulled only after the listeners are removed, a second unbind call
        // reaches this guard and throws.
        UserRewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.segmentTabLayout = null;
        target.viewpager = null;

        backView.setOnClickListener(null);
        backView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        this.target = null;
    }
}
