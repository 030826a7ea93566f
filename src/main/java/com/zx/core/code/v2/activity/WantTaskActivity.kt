/*
 * Shows a paged list of the user's task records, with pull-to-refresh and load-more driven by
 * SmartRefreshLayout. pageIndex tracks the page requested from WantTaskPresenter. onTasksLoaded
 * merges each result into taskList, which the adapter displays. Row buttons open a task's detail,
 * open the browse-records screen, or send a delete request whose observer gets the presenter and
 * task id, and removeTask drops matching rows. onError stops both indicators and steps pageIndex
 * back after a failed load-more.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import com.alibaba.fastjson.JSONObject
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import app.adapter.SignUpRecordAdapter
import app.base.BaseRecyclerAdapter
import lib.base.mvp.BasePresenter
import app.presenter.callback.WantTaskView
import app.presenter.page.DeleteTaskObserver
import app.presenter.page.WantTaskPresenter
import app.helper.ViewUtils
import app.util.ActivityNavigator
import app.util.AppHelper

class WantTaskActivity : BaseActivity<BasePresenter<*, *>?>(), WantTaskView {

    /**
     * This is assigned in initView, and initListener sets adapter.listener, so initView must run
     * first or the lateinit access throws.
     */
    private lateinit var adapter: SignUpRecordAdapter

    /**
     * Pages are numbered from 1. A refresh resets the index to 1, and a load-more raises it before
     * sending the request.
     */
    private var pageIndex = 1

    /**
     * This list is handed to the adapter as its items, and every change to it is followed by
     * notifyDataSetChanged.
     */
    private val taskList = ArrayList<JSONObject>()

    override fun createPresenter(): BasePresenter<*, *>? {
        return WantTaskPresenter(this)
    }

    override fun getLayoutId() = R.layout.activity_want_task

    override fun initView() {
        findViewById<EmptyRecyclerView>(R.id.recyclerView)?.setEmptyView(
            findViewById(
                R.id.layout_empty
            )
        )

        adapter = SignUpRecordAdapter(this)

        adapter.items = taskList

        findViewById<EmptyRecyclerView>(R.id.recyclerView)?.adapter = adapter
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.back)?.let {
            ViewUtils.setDebouncedClickListener(it) {
                finish()
            }
        }

        findViewById<EmptyRecyclerView>(R.id.recyclerView)?.setOnLoadMoreListener { }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                // Resetting to 1 makes the presenter's reply a refresh, which replaces the list in
                // onTasksLoaded instead of adding to it.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageIndex = 1
                    (presenter as WantTaskPresenter).loadTasks(pageIndex)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    pageIndex++
                    (presenter as WantTaskPresenter).loadTasks(pageIndex)
                }
            })

        adapter.listener = object : BaseRecyclerAdapter.OnItemEventListener {
            override fun onItemClick(position: Int, data: Any?) {
                val data = data as JSONObject?
            }

            override fun onChildClick(view: View?, tag: String, position: Int, data: Any?) {
                val data = data as JSONObject?
                when (tag) {
                    "sign" -> {
                        // Opens the detail using the row's integer id. If the row data is null,
                        // the id passed is null.
                        AppHelper.openTaskDetailWithCache(this@WantTaskActivity, data?.getIntValue("id"), null)
                    }
                    "more" -> {
                        // Opens the browse-records screen whatever row was tapped.
                        ActivityNavigator.start(
                            this@WantTaskActivity,
                            BrowseRecordsActivity::class.java
                        )
                    }
                    "delete" -> {
                        // Deletion sends the string id through the presenter's model. If the row
                        // data or the model is null, no request is sent.
                        if (data != null) {
                            val taskPresenter = presenter as WantTaskPresenter
                            val taskId = data.getString("id")
                            val api = taskPresenter.model
                            if (api != null) {
                                AppHelper.subscribeOnMain(
                                    api.deleteTaskIntention(taskId),
                                    DeleteTaskObserver(taskPresenter, taskId)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onError(code: Int, errorMsg: String?) {
        AppHelper.showBottomLightLongToast(errorMsg)
        if (loadingDialog != null) loadingDialog.cancel()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.let {
            // A failed load-more undoes its increment. For example, if page 3 fails the index goes
            // back to 2, so the next load-more asks for page 3 again. A failed refresh leaves the
            // index at 1.
            if (it.state == com.scwang.smartrefresh.layout.constant.RefreshState.Loading && pageIndex > 1) pageIndex--
            it.finishRefresh()
            it.finishLoadMore()
        }
    }

    override fun onInitData() {
        if (loadingDialog != null) loadingDialog.show()
        (presenter as WantTaskPresenter).loadTasks(pageIndex)
    }

    override fun removeTask(taskId: String) {
        // removeIf needs API 24. Below that level, no row is removed and the list is not redrawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            taskList.removeIf { it.getString("id") == taskId }
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTasksLoaded(data: ArrayList<JSONObject>?, isRefresh: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.let {
            it.finishRefresh()
            it.finishLoadMore()
        }
        if (loadingDialog != null) loadingDialog.cancel()

        if (isRefresh) {
            taskList.clear()
        }

        data?.let {
            taskList.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
