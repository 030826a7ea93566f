/*
 * Shows two reward pages in a ViewPager under a segmented tab bar and keeps the two in step:
 * choosing a tab scrolls the pager, and swiping the pager selects the matching tab. The screen has
 * no presenter and requires a logged-in user.
 */
package com.zx.core.code.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jojo.android.zxlib.view.tablayout.SegmentTabLayout;
import com.zx.core.code.fragment.reward.AA_FragmentGameReward;
import com.zx.core.code.fragment.reward.AA_FragmentMoneyMakeReward;

import lib.adapter.TabPagerAdapter;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import app.ui.tab.OnTabSelectListener;

import java.util.ArrayList;

public class UserRewardActivity extends BaseActivity {
    @BindView(2131297691)
    public SegmentTabLayout segmentTabLayout;
    @BindView(2131298112)
    public ViewPager viewpager;

    /**
     * Titles are matched to fragments by index, so this array and the order of the adds in
     * initView must stay aligned.
     */
    public String[] rewardTitles = {"赚钱奖励", "游戏奖励"};
    public ArrayList<BaseFragment> rewardFragments = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The list is cleared first so that a repeated initView does not append a second pair of
        // fragments behind the first.
        rewardFragments.clear();

        rewardFragments.add(new AA_FragmentMoneyMakeReward());
        rewardFragments.add(new AA_FragmentGameReward());

        segmentTabLayout.setTabData(rewardTitles);
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), rewardFragments));
    }

    @Override
    public void initListener() {
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This smooth-scrolls to the page. The pager then reports the page through
                // onPageSelected below, which sets the same tab again.
                viewpager.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This covers swipes, which bypass the tab bar, so the highlighted tab follows the
                // visible page.
                segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public int getLayoutId() {
        return 2131493031;
    }
}
