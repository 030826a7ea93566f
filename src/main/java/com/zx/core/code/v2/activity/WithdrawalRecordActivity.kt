/*
 * Shows the user's withdrawal records one page at a time, loaded through WithdrawPresenter, which
 * answers with showRecords or onError. initView reads the source from the intent and gives the
 * adapter the records list itself, so later changes to that list only need a notify.
 * Pull-to-refresh asks for page 1 and load-more asks for the next page, always with the same
 * source. Each callback closes the loading dialog and both refresh spinners, so any request leaves
 * the screen idle once it ends.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.widget.FrameLayout
import app.adapter.WithdrawAdapter
import com.zx.core.code.util.throttleClick
import app.presenter.impl.WithdrawPresenter
import app.presenter.view.WithdrawalRecordView
import app.util.AppHelper
import com.alibaba.fastjson.JSONObject
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zx.core.code.activity.BaseActivity
import app.res.ViewIds
import lib.base.mvp.BasePresenter

class WithdrawalRecordActivity : BaseActivity<BasePresenter<*, *>?>(), WithdrawalRecordView {
    /**
     * 1-based page counter. onRefresh resets it to 1 and onLoadMore pre-increments it, so it holds the last page
     * requested. onError steps it back when a later page fails.
     */
    private var pageNum = 1

    private lateinit var adapter: WithdrawAdapter

    /**
     * Taken from the "src" extra and falls back to 3 when the extra is absent; it is sent
     * unchanged with every page request.
     */
    private var source = 3

    private val records = ArrayList<JSONObject>()

    override fun getLayoutId(): Int = 2131493039

    override fun initView() {
        source = intent.getIntExtra("src", 3)

        val recyclerView = findViewById<EmptyRecyclerView>(ViewIds.recyclerView)

        recyclerView?.setEmptyView(findViewById(ViewIds.layout_empty))

        adapter = WithdrawAdapter(this).apply {
            // The adapter holds this same list, so showRecords changes it in place and calls
            // notifyDataSetChanged rather than assigning items again.
            items = records
        }
        recyclerView?.adapter = adapter
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.throttleClick(block = { finish() })

        findViewById<EmptyRecyclerView>(ViewIds.recyclerView)?.setOnLoadMoreListener {

        }

        findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)?.setOnRefreshLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                pageNum = 1
                (presenter as WithdrawPresenter).loadRecords(pageNum, source)
            }

            override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                (presenter as WithdrawPresenter).loadRecords(++pageNum, source)
            }
        })
    }

    override fun onInitData() {
        // The first load uses pageNum's initial value of 1; showRecords or onError closes this
        // dialog.
        loadingDialog?.show()
        (presenter as WithdrawPresenter).loadRecords(pageNum, source)
    }

    /**
     * Records are left as they are. The dialog and the refresh layout are reset, and a failed
     * later page is requested again on the next load-more.
     */
    override fun onError(code: Int, message: String?) {
        AppHelper.showBottomLightLongToast(message)
        loadingDialog?.cancel()
        if (pageNum > 1) {
            pageNum--
        }
        findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)?.finishRefresh()
        findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)?.finishLoadMore()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showRecords(list: ArrayList<JSONObject>?, reset: Boolean) {
        findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)?.finishRefresh()
        findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)?.finishLoadMore()
        loadingDialog?.cancel()
        // With reset the list is replaced, not extended: a reset call with 10 rows leaves exactly
        // 10, and a reset call with a null list leaves the screen empty.
        if (reset) {
            records.clear()
        }
        list?.let {
            records.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The casts in initListener and onInitData depend on this returning a WithdrawPresenter.
     */
    override fun createPresenter(): BasePresenter<*, *> = WithdrawPresenter(this)
}
