/*
 * Hosts the promotion reward and fission reward fragments in a pager that a two-segment tab
 * control switches, and the screen requires a logged-in user. initView fills in the segment titles
 * and the pager and records the requested start tab. initListener links the segments and the pager
 * in both directions and attaches RewardClickListener to the back button and the title's
 * right-hand text. onInitData then moves to the start tab. The right-hand text opens the rule page
 * that matches whichever page is showing.
 */
package com.zx.core.code.v2.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jojo.android.zxlib.view.tablayout.SegmentTabLayout
import com.zx.core.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.ui.fragment.reward.FissionRewardFragment
import com.zx.core.code.ui.fragment.reward.RewardFragment
import com.zx.core.code.v2.activity.rule.V2RuleFissionRewardActivity
import com.zx.core.code.v2.activity.rule.V2RulePromotionRewardActivity
import lib.adapter.TabPagerAdapter
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import app.util.ActivityNavigator
import app.ui.tab.OnTabSelectListener
import app.res.ViewIds

/**
 * 推广奖励页
 */
class PromotionRewardActivityV2 : BaseActivity<BasePresenter<*, *>>() {

    /**
     * Set from the "index" extra in initView and applied in onInitData.
     */
    private var initialIndex = 0

    private val fragments = mutableListOf<BaseFragment<*>>()

    private val rewardFragment = RewardFragment()

    private val fissionFragment = FissionRewardFragment()

    /**
     * Titles are matched to fragments by position, so this array must keep the same order and
     * length as the list built in initView.
     */
    private val tabTitles = arrayOf("推广奖励", "裂变奖励")

    override fun getLayoutId(): Int = R.layout.activity_promotion_reward_v2

    override fun requiresLogin(): Boolean {
        return true
    }

    override fun initView() {

        findViewById<SegmentTabLayout>(ViewIds.segmentTabLayout).setTabData(tabTitles)

        fragments.add(rewardFragment)
        fragments.add(fissionFragment)

        findViewById<ViewPager>(ViewIds.viewpager).adapter = TabPagerAdapter(supportFragmentManager, fragments)

        initialIndex = intent.getIntExtra("index", 0)
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back).setOnClickListener(RewardClickListener(0, this))

        // This empty listener is replaced by the one set at the end of initListener, because a
        // view keeps only its last click listener.
        findViewById<TextView>(ViewIds.title_right_tv).setOnClickListener {

        }

        // Selecting a segment moves the pager, and a page change moves the segment back, so both
        // show the same index whether the user taps or swipes.
        findViewById<SegmentTabLayout>(ViewIds.segmentTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(ViewIds.viewpager).setCurrentItem(position)
            }

        })

        findViewById<ViewPager>(ViewIds.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                findViewById<SegmentTabLayout>(ViewIds.segmentTabLayout).currentTab = position
            }

        })

        findViewById<TextView>(ViewIds.title_right_tv).setOnClickListener(RewardClickListener(1, this))
    }

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun onInitData() {
        findViewById<ViewPager>(ViewIds.viewpager).setCurrentItem(initialIndex, true)
    }

    /**
     * 0: closes the page; 1: opens the rule page of the selected tab.
     */
    internal class RewardClickListener(private val index: Int, private val target: Any) : View.OnClickListener {

        override fun onClick(v: View) {

            when (index) {

                // The target must be a PromotionRewardActivityV2, because every branch casts it to
                // that type.
                0 -> {
                    (target as PromotionRewardActivityV2).finish()
                }

                1 -> {
                    // The rule page is chosen from the page showing at click time. Page 0 opens
                    // the promotion rule page, and any other page (here only 1) opens the fission
                    // rule page.
                    if ((target as PromotionRewardActivityV2).findViewById<ViewPager>(ViewIds.viewpager).currentItem == 0) {
                        ActivityNavigator.start(target, V2RulePromotionRewardActivity::class.java)
                    } else {
                        ActivityNavigator.start(target, V2RuleFissionRewardActivity::class.java)
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }
}
