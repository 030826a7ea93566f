/*
 * Binds AA_HallFragment's view fields to an inflated layout, attaches debounced click handlers,
 * and releases both in unbind. The constructor looks up each required view under source and stores
 * it on the target. For each clickable view it also keeps the raw View in a field of this binding,
 * so unbind can detach that listener later. The handlers call back into the target (textSwitcher,
 * type_tv, loadData, getContext), so they rely on the fragment still being attached. unbind may
 * run only once, because it nulls target and a second call throws IllegalStateException.
 */
package com.zx.core.code.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.activity.EverydayWelfareActivity;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.activity.SearchActivity;

import app.util.AppHelper;
import app.util.ActivityNavigator;
import app.util.UiUtils;

public class AA_HallFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is what marks the bindings as
     * already cleared.
     */
    public AA_HallFragment target;

    /**
     * These hold the clickable views only so that unbind can remove their listeners; the
     * fragment's own fields may hold the same views under a cast type.
     */
    public View typeView;
    public View publishView;
    public View countdownTimeView;
    public View viewSwitcherView;

    public AA_HallFragment_ViewBinding(final AA_HallFragment target, View source) {
        this.target = target;

        View view;
        // rootContainer is only checked for presence, it is not kept on the fragment
        Utils.findRequiredViewAsType(source, R.id.rootContainer, "field 'rootContainer'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // The view is fetched once as a plain View and then cast, because it serves both as the
        // fragment's viewSwitcher field and as the click source stored for unbind.
        view = Utils.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher' and method 'textSwitcher'");
        target.viewSwitcher = Utils.castView(view, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        viewSwitcherView = view;
        // Debounced so that rapid repeated taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textSwitcher();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recommend_title_tv = Utils.findRequiredViewAsType(source, R.id.recommend_title_tv, "field 'recommend_title_tv'", TextView.class);
        target.countdown_time_tv = Utils.findRequiredViewAsType(source, R.id.countdown_time_tv, "field 'countdown_time_tv'", TextView.class);
        // countdown_time is kept on the fragment as a plain View, and its click opens
        // EverydayWelfareActivity directly rather than calling a fragment method.
        view = Utils.findRequiredView(source, R.id.countdown_time, "field 'countdown_time' and method 'countdown_time'");
        target.countdown_time = view;
        countdownTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActivityNavigator.start(target.getContext(), EverydayWelfareActivity.class);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.sort_tabLayout = Utils.findRequiredViewAsType(source, R.id.sort_tabLayout, "field 'sort_tabLayout'", QMUITabSegment.class);
        view = Utils.findRequiredView(source, R.id.type_tv, "field 'type_tv' and method 'type_tv'");
        target.type_tv = Utils.castView(view, R.id.type_tv, "field 'type_tv'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to TextView to match the fragment's
                // type_tv(TextView) handler; it is the same view already stored in target.type_tv.
                target.type_tv(Utils.castParam(p0, "doClick", 0, "type_tv", 0, TextView.class));
            }
        });
        target.filterView = Utils.findRequiredView(source, R.id.filterView, "field 'filterView'");
        target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        target.unreadTv = Utils.findRequiredViewAsType(source, R.id.unreadTv, "field 'unreadTv'", TextView.class);
        target.msgView = Utils.findRequiredViewAsType(source, R.id.msgView, "field 'msgView'", FrameLayout.class);
        target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
        target.hide_complete_iv = Utils.findRequiredViewAsType(source, R.id.hide_complete_iv, "field 'hide_complete_iv'", ImageView.class);
        // publish_ll has no field on the fragment, so publishView is the only reference to it,
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.publish_ll, "method 'publish_ll'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Opens PublishTypeActivity only when checkLogin returns true; otherwise nothing
                // is started here.
                if (AppHelper.checkLogin(target.getContext())) {
                    target.startActivity(new Intent(target.getContext(), PublishTypeActivity.class));
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.hide_complete, "method 'hide_complete'");
        hideCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Flips the filter flag, shows the icon for the new state and reloads. For
                // example, false becomes true, ic_checked2 is shown, and loadData(true, true)
                // runs.
                target.filterEnabled = !target.filterEnabled;
                target.hide_complete_iv.setImageResource(target.filterEnabled ? R.mipmap.ic_checked2 : R.mipmap.ic_unchecked);
                target.loadData(true, true);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_tv, "method 'search_tv'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (AppHelper.checkLogin(target.getContext())) {
                    // Search needs a login, present user info, and a score of at least 30. A score
                    // of 29 or a null userInfo shows the toast and returns; a score of exactly 30
                    // opens SearchActivity.
                    if (App.userInfo == null || App.userInfo.getScore() < 30) {
                        UiUtils.showBottomInfoToast("信誉积分不小于30就可以使用了哦！");
                        return;
                    }
                    ActivityNavigator.start(target.getContext(), SearchActivity.class);
                }
            }
        });
    }

    @Override
    public void unbind() {
        AA_HallFragment target = this.target;
        // Guards against a second unbind, which would otherwise reach the null listener views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the layout's views.
        target.appBarLayout = null;
        target.viewSwitcher = null;
        target.tabLayout = null;
        target.recommend_title_tv = null;
        target.countdown_time_tv = null;
        target.countdown_time = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.empty_layout = null;
        target.sort_tabLayout = null;
        target.type_tv = null;
        target.filterView = null;
        target.title_layout = null;
        target.unreadTv = null;
        target.msgView = null;
        target.tips_tv = null;
        target.hide_complete_iv = null;

        // The anonymous listeners capture target, so they are detached here; after unbind, taps no
        // longer reach the fragment.
        viewSwitcherView.setOnClickListener(null);
        viewSwitcherView = null;
        countdownTimeView.setOnClickListener(null);
        countdownTimeView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        hideCompleteView.setOnClickListener(null);
        hideCompleteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }

    /**
     * These play the same role as the listener-holding fields declared above and are cleared in
     * unbind the same way.
     */
    public View hideCompleteView;
    public View searchView;
}
