/*
 * Shows three reward rank lists (promotion, task and game) as pages of a ViewPager under a
 * segmented tab bar. initView fills the tabs and the pager in the same order, so a tab index
 * equals its page index. initListener links the two both ways and wires the back and title buttons
 * to BackOrRuleClickListener. onInitData then opens the page chosen by the intent's one-based
 * "type" extra.
 */
package com.zx.core.code.v2.activity

import androidx.viewpager.widget.ViewPager
import com.fenberel.android.darenbang.R
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import app.reward.ui.GameRewardRankFragment
import app.reward.ui.PromotionRewardRankFragment
import app.reward.ui.TaskRewardRankFragment
import lib.adapter.TabPagerAdapter
import app.ui.tab.OnTabSelectListener
import com.zx.core.code.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_last_issue_rank.*

class LastIssueRankActivity : BaseActivity<BasePresenter<*, *>?>() {
    // Filled once in initView; its order is the page order the adapter shows and the tab order
    // that BackOrRuleClickListener relies on.
    private val fragments: MutableList<BaseFragment<*>> = ArrayList()
    private val promotionFragment = PromotionRewardRankFragment()
    private val userRewardFragment = TaskRewardRankFragment()
    private val gameRewardFragment = GameRewardRankFragment()
    private val tabTitles = arrayOf<String>("推广奖励", "赚钱奖励", "游戏奖励")
    override fun getLayoutId(): Int = R.layout.activity_last_issue_rank

    override fun initView() {
        segmentTabLayout.setTabData(tabTitles)
        fragments.add(promotionFragment)
        fragments.add(userRewardFragment)
        fragments.add(gameRewardFragment)
        viewpager.setAdapter(TabPagerAdapter(supportFragmentManager, fragments))
        // With three pages, a limit of 2 keeps both other pages alive whichever page is shown, so
        // no fragment is torn down while switching.
        viewpager.setOffscreenPageLimit(2)
    }

    override fun createPresenter(): BasePresenter<*, *>? = null

    override fun initListener() {
        back.setOnClickListener(BackOrRuleClickListener(0, this))
        // setOnClickListener keeps only the last listener set, so the rules listener assigned at
        // the end of this method decides what this view does.
        title_right_tv.setOnClickListener(RuleTitleClickListener.listener)
        // keep the tabs and the pager in sync in both directions
        segmentTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewpager?.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {}
        })
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                segmentTabLayout.setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        title_right_tv.setOnClickListener(BackOrRuleClickListener(1, this))
    }

    override fun onInitData() {
        // The extra is one-based: type 1 opens page 0 and type 3 opens page 2, and without the
        // extra the default of 1 gives page 0; no animation is used on this first jump.
        viewpager.setCurrentItem(intent.getIntExtra("type", 1) - 1, false)
    }
}
