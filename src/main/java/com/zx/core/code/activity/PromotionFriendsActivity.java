/*
 * Shows a user's friend-promotion figures as two tabs of friend lists above a panel of today's and
 * cumulative counts and earnings. initView creates the two fragments and attaches them to the
 * ViewPager and TabLayout. onInitData casts the presenter from createPresenter to
 * PromotionPresenter and subscribes its model's getFriendShareCount call with a PromotionCallback.
 * The result is handled in onSuccess, which fills the six TextViews and only then reveals
 * data_layout. The annotated view fields are assigned by PromotionFriendsActivity_ViewBinding.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import app.entity.FriendShareCount;
import app.api.TaskApi;
import app.model.promotion.PromotionCallback;
import app.model.promotion.PromotionPresenter;
import app.ranking.friend.LevelOneFriendFragment;
import app.ranking.friend.LevelTwoFriendFragment;
import lib.adapter.TabPagerAdapter;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import app.base.PromotionView;
import lib.util.AppUtils;
import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionFriendsActivity extends BaseActivity implements PromotionView {
    @BindView(2131297836)
    public TabLayout tabLayout;
    @BindView(2131298112)
    public ViewPager viewpager;
    /**
     * Order matters: index 0 holds the level-one fragment and index 1 the level-two one, and
     * initView reads the tab titles by those indexes.
     */
    public List<BaseFragment> tabFragments = new ArrayList<>();
    @BindView(2131297950)
    public TextView today_promote_one_tv;
    @BindView(2131297951)
    public TextView today_promote_two_tv;
    @BindView(2131297952)
    public TextView today_tv;
    @BindView(2131297974)
    public TextView total_promote_one_tv;
    @BindView(2131297975)
    public TextView total_promote_two_tv;
    @BindView(2131297976)
    public TextView total_tv;
    /**
     * Made visible only after a non-null result has filled every TextView without throwing.
     */
    @BindView(2131296658)
    public LinearLayout data_layout;


    /** Public: PromotionView declares onStart too. */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return 2131492963;
    }

    @Override
    public void initView() {
        tabFragments.add(new LevelOneFriendFragment());
        tabFragments.add(new LevelTwoFriendFragment());
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabFragments));

        // setupWithViewPager builds the tabs from the pager's adapter and may overwrite their
        // text, so the titles are set after it.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.getTabAt(0).setText(tabFragments.get(0).getTitle());
        tabLayout.getTabAt(1).setText(tabFragments.get(1).getTitle());
    }

    @Override
    public void onInitData() {
        // This cast depends on createPresenter returning a PromotionPresenter, and the model field
        // is likewise cast to TaskApi to reach getFriendShareCount.
        PromotionPresenter promotionPresenter = (PromotionPresenter) presenter;
        AppUtils.subscribe(((TaskApi) promotionPresenter.model).getFriendShareCount(),
                new PromotionCallback(promotionPresenter));
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onSuccess(Object data) {
        // A payload of another type makes this cast throw before the null check and the try block;
        // a null payload leaves every view unchanged.
        FriendShareCount receiveCount = (FriendShareCount) data;
        if (receiveCount != null) {
            try {
                // One parsed color is shared by all six lines.
                int color = Color.parseColor("#FF4040");
                // Each line passes highlight the full text, the color and the substring of number
                // plus unit; with 3 level-one promotions today the text ends in "3人" and "3人" is
                // also the substring.
                today_promote_one_tv.setText(CommonUtils.highlight("今日推广（一级）：" + receiveCount.getTodayOneNumber() + "人",
                        color, receiveCount.getTodayOneNumber() + "人"));
                today_promote_two_tv.setText(CommonUtils.highlight("今日新增（二级）：" + receiveCount.getTodayTwoNumber() + "人",
                        color, receiveCount.getTodayTwoNumber() + "人"));
                CharSequence builder = CommonUtils.highlight("今日收益：" + receiveCount.getToday() + "元",
                        color, receiveCount.getToday() + "元");
                // applyRelativeSize gets the bare amount without the "元" suffix. With 12.5 earned, the
                // full line ends in "12.5元" and "12.5" is passed here.
                today_tv.setText(CommonUtils.applyRelativeSize(builder, 1.5f, receiveCount.getToday()));
                // The cumulative lines repeat the pattern of the today lines, using the total
                // getters.
                total_promote_one_tv.setText(CommonUtils.highlight("累积推广（一级）：" + receiveCount.getTotalOneNumber() + "人",
                        color, receiveCount.getTotalOneNumber() + "人"));
                total_promote_two_tv.setText(CommonUtils.highlight("累积新增（二级）：" + receiveCount.getTotalTwoNumber() + "人",
                        color, receiveCount.getTotalTwoNumber() + "人"));
                builder = CommonUtils.highlight("累积收益：" + receiveCount.getTotal() + "元",
                        color, receiveCount.getTotal() + "元");
                total_tv.setText(CommonUtils.applyRelativeSize(builder, 1.5f, receiveCount.getTotal()));
                // Reached only if every setText above succeeded; on any exception the trace is
                // printed and data_layout keeps its previous visibility.
                data_layout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty: a failed request leaves the panel as it was and shows no message.
     */
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean useImmersiveStatusBar() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        // onInitData casts the presenter to PromotionPresenter, so this must keep returning that
        // type.
        return new PromotionPresenter(this);
    }
}
