/*
 * Shows three full-image guide pages in a swipeable pager with a sliding tab strip above it.
 * initView builds the fragment list, hands it to the pager adapter and binds the tab strip to the
 * pager. initListener wires the back button and keeps the strip's tab in step with the selected
 * page. onInitData then jumps to the page the caller asked for. No presenter is created.
 */
package com.zx.core.code.v2.activity

import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout
import com.zx.core.R
import com.zx.core.code.activity.BaseActivity
import games.home.LargeImageFragment
import lib.adapter.TabPagerAdapter
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import app.res.ViewIds

/**
 * 邀请赚钱界面
 */
class PromotionCaseActivity : BaseActivity<BasePresenter<*, *>>() {

    /**
     * Read from the "index" extra in initView and applied only in onInitData, so it stays 0 until
     * then.
     */
    private var initialIndex = 0

    /**
     * Page order follows the order of insertion in initView, so the "index" extra values 0, 1 and
     * 2 map to the three fields below in the order they are declared.
     */
    private val fragments = mutableListOf<BaseFragment<*>>()

    private val pickUpPerson = LargeImageFragment("接单人", "https://cdn.example/commonImages/invitation/pick_up_person.png")

    private val rewardOwner = LargeImageFragment("悬赏主", "https://cdn.example/commonImages/invitation/reward_the_owner.png")

    private val flowMaster = LargeImageFragment("推广大佬", "https://cdn.example/commonImages/invitation/flow_master.png")

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun getLayoutId(): Int = R.layout.activity_promotion_case

    override fun initView() {
        fragments.add(pickUpPerson)
        fragments.add(rewardOwner)
        fragments.add(flowMaster)
        // The adapter is assigned before the tab strip is bound at the end of initView, so the
        // pager already holds its pages when the strip is attached to it.
        findViewById<ViewPager>(ViewIds.viewpager).adapter = TabPagerAdapter(supportFragmentManager, fragments)

        initialIndex = intent.getIntExtra("index", 0)
        findViewById<SlidingTabLayout>(ViewIds.tab_layout).setViewPager(findViewById<ViewPager>(ViewIds.viewpager))
    }

    override fun initListener() {

        findViewById<FrameLayout>(ViewIds.back)?.setOnClickListener {
            finish()
        }

        findViewById<ViewPager>(ViewIds.viewpager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                findViewById<SlidingTabLayout>(ViewIds.tab_layout)?.setCurrentTab(position)
            }

        })
    }

    override fun onInitData() {
        // The jump is animated, and ViewPager clamps an out-of-range index, so an "index" of 5
        // with three pages lands on page 2.
        findViewById<ViewPager>(ViewIds.viewpager).setCurrentItem(initialIndex, true)
    }
}
