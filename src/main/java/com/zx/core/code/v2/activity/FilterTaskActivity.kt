/*
 * Hosts three filter fragments (by owner, by name and by task id) in a ViewPager with a sliding
 * tab strip, plus a link to the filter rule page. It has no presenter. Every call to finish
 * reports RESULT_OK to the caller.
 */
package com.zx.core.code.v2.activity

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout
import com.zx.core.R
import com.zx.core.code.activity.BaseActivity
import app.util.AppHelper
import com.zx.core.code.util.throttleClick
import app.ban.ui.NameBanFragment
import app.ban.ui.OwnerBanFragment
import app.ban.ui.TaskIdBanFragment
import lib.adapter.TabPagerAdapter
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter

class FilterTaskActivity : BaseActivity<BasePresenter<*, *>?>() {
    val fragments: MutableList<BaseFragment<*>> = ArrayList()
    public override fun onInitData() {}
    public override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun initView() {
        // Clearing first keeps a repeated initView from duplicating the pages; the order of the
        // adds sets the tab order.
        fragments.clear()
        fragments.add(OwnerBanFragment())
        fragments.add(NameBanFragment())
        fragments.add(TaskIdBanFragment())
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.setAdapter(TabPagerAdapter(getSupportFragmentManager(), fragments))
        findViewById<SlidingTabLayout>(R.id.tab_layout)
            .setViewPager(findViewById<ViewPager?>(R.id.viewpager))
    }

    override fun initListener() {
        findViewById<FrameLayout?>(R.id.back)
            ?.throttleClick { finish() }
        findViewById<TextView?>(R.id.title_right_tv)
            ?.throttleClick {
                // Opens the rule page for the key "task_ban_rule" with the given title through
                // AppHelper.openRuleH5.
                AppHelper.openRuleH5(this, "task_ban_rule", "屏蔽规则")
            }
    }

    override fun finish() {
        // Set on each exit, the back button included, so the caller receives RESULT_OK however the
        // screen closes.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_filter_task

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
