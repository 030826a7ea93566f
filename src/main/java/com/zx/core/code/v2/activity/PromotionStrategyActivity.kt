/*
 * Shows four full-image guide pages in a pager with a sliding tab strip, wired the same way as
 * PromotionCaseActivity. initView fills and attaches the pager and then binds the tab strip.
 * initListener handles the back button and keeps the tab selection following the pager. onInitData
 * opens the page named by the "index" extra.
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
 * 推广攻略
 */
class PromotionStrategyActivity : BaseActivity<BasePresenter<*, *>>() {

    /**
     * Read from the "index" extra in initView and applied in onInitData.
     */
    private var initialIndex = 0

    /**
     * Holds the pages in display order, so an index from 0 to 3 selects platform, steps, play and
     * award in turn.
     */
    private val fragments = mutableListOf<BaseFragment<*>>()

    private val platformItem = LargeImageFragment("推广平台", "https://cdn.example/commonImages/invitation/promotion_platform.png")

    private val stepsItem = LargeImageFragment("推广步骤", "https://cdn.example/commonImages/invitation/promotion_steps.png")

    private val playItem = LargeImageFragment("推广玩法", "https://cdn.example/commonImages/invitation/promote_play.png")

    private val awardItem = LargeImageFragment("推广奖励", "https://cdn.example/commonImages/invitation/promotion_award.png")

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    /**
     * Reuses the case screen's layout, so both screens depend on the same viewpager, tab_layout
     * and back ids.
     */
    override fun getLayoutId(): Int = R.layout.activity_promotion_case

    override fun initView() {
        fragments.add(platformItem)
        fragments.add(stepsItem)
        fragments.add(playItem)
        fragments.add(awardItem)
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
        // The jump is animated, and ViewPager clamps an index past the last page, so an "index" of
        // 7 ends on page 3.
        findViewById<ViewPager>(ViewIds.viewpager).setCurrentItem(initialIndex, true)
    }
}
