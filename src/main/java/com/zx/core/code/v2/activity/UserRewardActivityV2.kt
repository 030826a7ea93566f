/*
 * Shows money and game rewards as two ViewPager pages under a SegmentTabLayout, for logged-in
 * users only and with no presenter. The tab titles and the fragment list must stay in the same
 * order, because a tab index is used directly as a page index and the other way round. Picking a
 * tab moves the pager, and a page change moves the tab, so tapping and swiping stay in step. The
 * back button and the title-right text use RewardClickListener to close the screen or open the
 * rules page.
 */
package com.zx.core.code.v2.activity

import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.home.reward.GameRewardFragment
import app.home.reward.MoneyRewardFragment
import com.jojo.android.zxlib.view.tablayout.SegmentTabLayout
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import lib.adapter.TabPagerAdapter
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import app.ui.tab.OnTabSelectListener

class UserRewardActivityV2 : BaseActivity<BasePresenter<*,*>>() {

    /**
     * Filled in initView, with index 0 the money page and index 1 the game page, matching
     * tabTitles.
     */
    private val fragments:MutableList<BaseFragment<*>> = mutableListOf()

    private val moneyRewardFragment = MoneyRewardFragment()
    private val gameRewardFragment = GameRewardFragment()

    private val tabTitles = arrayOf("赚钱奖励","游戏奖励")

    override fun requiresLogin(): Boolean = true

    override fun getLayoutId(): Int {
        return 2131492934
    }

    override fun initView() {
        findViewById<SegmentTabLayout>(R.id.segmentTabLayout).setTabData(tabTitles)
        fragments.add(moneyRewardFragment)
        fragments.add(gameRewardFragment)

        findViewById<ViewPager>(R.id.viewpager).adapter =
            TabPagerAdapter(supportFragmentManager, fragments)
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener(RewardClickListener(RewardClickListener.TYPE_FINISH,this@UserRewardActivityV2))

        findViewById<TextView>(R.id.title_right_tv).setOnClickListener { }

        // A tab tap sets the pager to the same position; reselecting the current tab does nothing.
        findViewById<SegmentTabLayout>(R.id.segmentTabLayout).setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.viewpager).currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }

        })

        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the tab strip in step when the user swipes between pages.
            override fun onPageSelected(position: Int) {
                findViewById<SegmentTabLayout>(R.id.segmentTabLayout).currentTab = position
            }

        })

        // Replaces the listener set above: opens the reward rules page
        findViewById<TextView>(R.id.title_right_tv).setOnClickListener(RewardClickListener(RewardClickListener.TYPE_START_ACTIVITY,this@UserRewardActivityV2))

    }

    override fun onInitData() {

    }

    override fun createPresenter(): BasePresenter<*, *>? = null


    companion object{
        const val DEFAULT_TYPE = 0
    }
}
