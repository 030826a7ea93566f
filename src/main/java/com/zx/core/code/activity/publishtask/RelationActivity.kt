/*
 * Shows a paged list of relations and returns the one tapped to the caller. Pull-to-refresh
 * reloads page 1, and load-more asks RelationPresenter for the next page. RelationPresenter is
 * built with this activity as its view, and the RelationView overrides take the outcome: they stop
 * the refresh indicators, rebuild or extend dataList, and mark the row whose id matches the
 * incoming id extra. After each refresh the first row is an empty placeholder.
 */
package com.zx.core.code.activity.publishtask

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import app.adapter.RelationAdapter
import app.presenter.task.RelationPresenter
import app.presenter.view.RelationView
import app.helper.ViewUtils
import app.res.ViewIds
import app.base.BaseRecyclerAdapter
import lib.base.mvp.BasePresenter
import app.util.AppHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RelationActivity : BaseActivity<BasePresenter<*, *>?>(), RelationView {

    /**
     * Page last requested; it starts at 1 so onInitData loads the first page, and onRequestFailed
     * steps it back after a failed load-more.
     */
    private var pageNo = 1

    private val dataList = ArrayList<JSONObject>()

    private lateinit var adapter: RelationAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_relation
    }

    /**
     * EmptyRecyclerView gets layout_empty as its empty view, and adapter.items is set to dataList
     * before the adapter is attached.
     */
    override fun initView() {
        getCachedView(ViewIds.recyclerView)
            ?.let {
                (it as? EmptyRecyclerView)?.setEmptyView(getCachedView(ViewIds.layout_empty))
            }
        adapter = RelationAdapter(this)
        adapter.items = dataList
        getCachedView(ViewIds.recyclerView)?.let {
            (it as? EmptyRecyclerView)?.adapter = adapter
        }
    }

    override fun initListener() {
        getCachedView(ViewIds.back)
            ?.let {
                ViewUtils.setDebouncedClickListener(it) {
                    finish()
                }
            }
        getCachedView(ViewIds.smartRefreshLayout)
            ?.let { (it as? SmartRefreshLayout)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Each load-more bumps the page before asking; a refresh resets it to 1.
                    pageNo += 1
                    (presenter as RelationPresenter).loadRelations(pageNo)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNo = 1
                    (presenter as RelationPresenter).loadRelations(pageNo)
                }
            }) }

        // Tapping a row marks it selected, then returns its id and name under result 7001 and
        // finishes. If data is the empty placeholder row, it still passes the null check, so null
        // id and name are returned.
        adapter.listener = object : BaseRecyclerAdapter.OnItemEventListener {
            override fun onItemClick(position: Int, data: Any?) {
                val relation = data as? JSONObject
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                relation?.let {
                    val intent = Intent()
                    intent.putExtra("id", it.getString("id"))
                    intent.putExtra("name", it.getString("name"))
                    setResult(7001, intent)
                    finish()
                }
            }

            override fun onChildClick(
                view: View?, viewType: String?, position: Int, data: Any?) {
            }
        }
    }

    /**
     * On failure the message, the dialog and the layout are updated, and a failed further page
     * request gives its page number back. The list keeps its current rows.
     */
    override fun onRequestFailed(code: Int, msg: String) {
        if (pageNo > 1) pageNo -= 1
        AppHelper.showBottomLightLongToast(msg)
        loadingDialog?.cancel()
        getCachedView(ViewIds.smartRefreshLayout)
            ?.let { (it as? SmartRefreshLayout)?.finishRefresh()?.finishLoadMore() }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDataLoaded(dataList: ArrayList<JSONObject>?, refresh: Boolean) {
        getCachedView(ViewIds.smartRefreshLayout)
            ?.let {
                (it as? SmartRefreshLayout)?.finishRefresh()
            }
        getCachedView(ViewIds.smartRefreshLayout)
            ?.let {
                (it as? SmartRefreshLayout)?.finishLoadMore()
            }
        loadingDialog?.cancel()
        // Only a refresh clears the list; load-more pages are appended after the existing rows.
        // Null data adds nothing, but the indicators and dialog are still finished.
        if (refresh) {
            this.dataList.clear()
            // 首项为空选项
            this.dataList.add(JSONObject())
        }
        dataList?.let { this.dataList.addAll(it) }

        // Preselects the row matching the caller's id extra; the placeholder has no id and never
        // matches. With no match, selectedPosition keeps its earlier value.
        val id = intent.getStringExtra("id")
        if (!TextUtils.isEmpty(id)) {
            for (i in 0 until this.dataList.size) {
                val relation = this.dataList[i]
                if (relation.getString("id") == id) {
                    adapter.selectedPosition = i
                    break
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onInitData() {
        // The loading dialog stays up until onDataLoaded or onRequestFailed cancels it.
        loadingDialog?.show()
        (presenter as RelationPresenter).loadRelations(pageNo)
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return RelationPresenter(this)
    }

    /**
     * Lazy map from view id to view: a lookup that returns null is stored but still reads as
     * missing, so it is queried again on each call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private fun getCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
