/*
 * Binds UserInfoActivity's layout views into the activity's fields and wires three click handlers:
 * the follow label asks the presenter's model to add or remove a follow and passes the result to a
 * FollowObserver, the expansion label shows or hides the split line and statistics layout, and the
 * authentication icon pops up a short tip. The three clickable views are kept in fields so that
 * unbind can detach their listeners after it clears every bound field. The constructor must run
 * before unbind, and unbind succeeds only once.
 */
package com.zx.core.code.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jojo.android.zxlib.view.CircleImageView;

import app.api.TaskApi;
import app.api.userinfo.FollowObserver;
import app.api.userinfo.TaskDetailsPresenterView;
import app.api.userinfo.UserInfoPresenter;
import app.util.AppHelper;
import app.base.view.BaseView;
import common.util.CommonUtils;
import widget.popup.TipPopup;

public class UserInfoActivity_ViewBinding implements Unbinder {
    public UserInfoActivity target;

    /**
     * Each of these three views is held only so that unbind can remove its click listener.
     */
    public View followView;

    public View expansionView;

    public View authenticationView;

    /**
     * Each view is looked up in source by id. The description strings go into ButterKnife's
     * exception message, so a layout missing any of these ids, or holding one of the wrong type,
     * fails here rather than later.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, 2131298112, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, 2131297836, "field 'tabLayout'", TabLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
        target.my_head_iv = Utils.findRequiredViewAsType(source, 2131297336, "field 'my_head_iv'", CircleImageView.class);
        target.my_name_tv = Utils.findRequiredViewAsType(source, 2131297341, "field 'my_name_tv'", TextView.class);
        target.my_id_tv = Utils.findRequiredViewAsType(source, 2131297337, "field 'my_id_tv'", TextView.class);
        // The view is found once as a plain View, so the same instance serves as the typed field,
        // the listener host and the handle that unbind uses.
        view = Utils.findRequiredView(source, 2131296884, "field 'follow_tv' and method 'follow_tv'");
        target.follow_tv = Utils.castView(view, 2131296884, "field 'follow_tv'", TextView.class);
        followView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so
        // rapid taps don't send several follow requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Without loaded profile data the current follow state is unknown, so the click
                // goes to AppHelper and no request is sent.
                if (target.userInfo == null) {
                    AppHelper.handleMissingUserInfo(target);
                } else {
                    UserInfoPresenter presenter = (UserInfoPresenter) target.presenter;
                    Integer userId = target.userId;
                    // toggles the follow state: 2 when already followed, otherwise 1
                    int followType = target.userInfo.isFollow() ? 2 : 1;
                    // The loading indicator is shown only while a view is attached to the
                    // presenter; the request is sent either way.
                    BaseView baseView = presenter.view;
                    if (baseView != null) {
                        ((TaskDetailsPresenterView) baseView).showLoading();
                    }
                    // The addFocus request, built from the userId and followType above, goes to
                    // CommonUtils.subscribeOnMain, and FollowObserver is given the presenter so it
                    // can act on the outcome.
                    CommonUtils.subscribeOnMain(((TaskApi) presenter.model).addFocus(userId, followType),
                            new FollowObserver(presenter));
                }
            }
        });
        target.title_right_tv = Utils.findRequiredViewAsType(source, 2131297944, "field 'title_right_tv'", TextView.class);
        target.earnestMoneyTv = Utils.findRequiredViewAsType(source, 2131296759, "field 'earnestMoneyTv'", TextView.class);
        target.sendTaskCountTv = Utils.findRequiredViewAsType(source, 2131297706, "field 'sendTaskCountTv'", TextView.class);
        target.totalTaskCountTv = Utils.findRequiredViewAsType(source, 2131297971, "field 'totalTaskCountTv'", TextView.class);
        target.acceptMissionCountTv = Utils.findRequiredViewAsType(source, 2131296305, "field 'acceptMissionCountTv'", TextView.class);
        target.reportedCountTv = Utils.findRequiredViewAsType(source, 2131297603, "field 'reportedCountTv'", TextView.class);
        target.favorableRateTv = Utils.findRequiredViewAsType(source, 2131296834, "field 'favorableRateTv'", TextView.class);
        target.fansCountTv = Utils.findRequiredViewAsType(source, 2131296831, "field 'fansCountTv'", TextView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, 2131296658, "field 'dataLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131296813, "field 'expansionTv' and method 'expansion_tv'");
        target.expansionTv = Utils.castView(view, 2131296813, "field 'expansionTv'", TextView.class);
        expansionView = view;
        // This listener reads target.splitLine, which is bound further down. That works because
        // clicks arrive only after this constructor has returned.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // expands or collapses the extra statistics section
                if (target.expansionTv.getText().toString().equals("展开")) {
                    target.splitLine.setVisibility(View.VISIBLE);
                    target.dataLayout.setVisibility(View.VISIBLE);
                    target.expansionTv.setText("收起");
                } else {
                    target.splitLine.setVisibility(View.GONE);
                    target.dataLayout.setVisibility(View.GONE);
                    target.expansionTv.setText("展开");
                }
            }
        });
        target.splitLine = Utils.findRequiredView(source, 2131297775, "field 'splitLine'");
        target.vip_flag = Utils.findRequiredViewAsType(source, 2131298115, "field 'vip_flag'", ImageView.class);
        view = Utils.findRequiredView(source, 2131296413, "field 'authentication_iv' and method 'authentication_iv'");
        target.authentication_iv = Utils.castView(view, 2131296413, "field 'authentication_iv'", ImageView.class);
        authenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Padding is measured in units of one dp in pixels: with unit = 3, the tip gets 15
                // px left and right and 30 px top and bottom.
                int unit = CommonUtils.dp2px(1);
                // A new popup and TextView are built on every click and anchored to the
                // authentication icon.
                TipPopup popup = new TipPopup(target, 0);
                TextView tipView = new TextView(target);
                tipView.setGravity(Gravity.LEFT);
                tipView.setIncludeFontPadding(false);
                int horizontal = unit * 5;
                int vertical = unit * 10;
                tipView.setPadding(horizontal, vertical, horizontal, vertical);
                tipView.setText("已完成悬赏主实名");
                tipView.setTextSize(12.0F);
                popup.setContent(tipView);
                popup.showAt(target.authentication_iv);
            }
        });
        target.score_layout = Utils.findRequiredViewAsType(source, 2131297668, "field 'score_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind call finds null and throws
        // instead of running twice.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tabLayout = null;
        target.title_tv = null;
        target.my_head_iv = null;
        target.my_name_tv = null;
        target.my_id_tv = null;
        target.follow_tv = null;
        target.title_right_tv = null;
        target.earnestMoneyTv = null;
        target.sendTaskCountTv = null;
        target.totalTaskCountTv = null;
        target.acceptMissionCountTv = null;
        target.reportedCountTv = null;
        target.favorableRateTv = null;
        target.fansCountTv = null;
        target.dataLayout = null;
        target.expansionTv = null;
        target.splitLine = null;
        target.vip_flag = null;
        target.authentication_iv = null;
        target.score_layout = null;

        // Each anonymous listener captures the activity, so leaving the listeners on the views
        // would keep the activity reachable.
        followView.setOnClickListener(null);
        followView = null;
        expansionView.setOnClickListener(null);
        expansionView = null;
        authenticationView.setOnClickListener(null);
        authenticationView = null;
    }
}
