/*
 * Hosts two browse-record fragments in a ViewPager with a sliding tab strip above it, plus a
 * throttled back button; it has no presenter and loads no data of its own.
 */
package com.zx.core.code.v2.activity

import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.util.throttleClick
import app.ui.fragment.browse.BrowseFirstFragment
import app.ui.fragment.browse.BrowseSecondFragment
import lib.adapter.TabPagerAdapter
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter

class BrowseRecordsActivity : BaseActivity<BasePresenter<*, *>?>() {
    val fragments: MutableList<BaseFragment<*>> = ArrayList()
    public override fun onInitData() {}
    public override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun initView() {
        // Clearing first keeps a repeated initView from adding the pages twice; the order of the
        // adds below is the tab order.
        fragments.clear()
        fragments.add(BrowseFirstFragment())
        fragments.add(BrowseSecondFragment())
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.setAdapter(TabPagerAdapter(getSupportFragmentManager(), fragments))
        // Binds the tab strip to the same pager after its adapter is set, so the tabs follow that
        // adapter's pages.
        findViewById<SlidingTabLayout>(R.id.tab_layout)
            .setViewPager(findViewById<ViewPager?>(R.id.viewpager))
    }

    override fun initListener() {
        findViewById<FrameLayout?>(R.id.back)
            ?.throttleClick { finish() }

    }

    override fun getLayoutId(): Int = R.layout.activity_browse_records
}
