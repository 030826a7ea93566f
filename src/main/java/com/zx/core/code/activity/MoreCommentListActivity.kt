/*
 * Shows a task's comments in pages of 25, where pull-to-refresh reloads from page 1 and load-more
 * fetches the next page. taskId comes from the "taskId" intent extra. loadData first moves or
 * resets page, then requests that page through CommentPresenter's model with a CommentPageObserver
 * that carries the page number. Results come back in showComments or showError, and both end the
 * refresh and load-more states.
 */
package com.zx.core.code.activity

import android.widget.FrameLayout
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.fenberel.android.darenbang.R
import lib.app.core.code.adapter.CommentAdapter
import app.entity.Comment
import app.api.TaskApi
import lib.app.core.code.mvp.comment.CommentPageObserver
import lib.app.core.code.mvp.comment.CommentPresenter
import lib.app.core.code.mvp.comment.CommentView
import lib.base.mvp.BasePresenter
import app.util.AppHelper

/**
 * 查看更多的评论列表
 */
class MoreCommentListActivity : BaseActivity<BasePresenter<*, *>?>(), CommentView, OnRefreshLoadMoreListener {

    override fun getLayoutId(): Int = R.layout.layout_more_comment

    /**
     * Passed to the request as is, even when the extra is missing.
     */
    private var taskId: String? = null
    /**
     * The adapter is bound to this list once, in initView. Later loads only change the list and
     * notify.
     */
    private val adapter = CommentAdapter(this)
    private val items = ArrayList<Comment>()
    private val pageSize = 25
    /**
     * One-based; it holds the page most recently requested.
     */
    private var page = 1
    override fun initView() {
        taskId = intent.getStringExtra("taskId")
        findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView).setEmptyView(findViewById(R.id.layout_empty))
        findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView).adapter = adapter
        adapter.items = items
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(this)
        findViewById<FrameLayout>(R.id.back).setOnClickListener { finish() }
    }

    override fun showError(code: Int, message: String) {
        // A failed load-more gives back its page, so the next load-more asks for it again.
        if (page > 1) page--
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        loadingDialog.cancel()
        AppHelper.showBottomInfoToast(message)
    }

    private fun loadData(isLoadMore: Boolean) {
        // Example: after pages 1 and 2 page is 2; load-more asks for 3, and a refresh goes back to
        // 1.
        if (isLoadMore) page++ else page = 1
        val commentPresenter = presenter as CommentPresenter
        AppHelper.subscribeOnMain(
            (commentPresenter.model as TaskApi).getCommentList(taskId, pageSize, page),
            CommentPageObserver(commentPresenter, page)
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    override fun showComments(records: List<Comment>?, isRefresh: Boolean) {
        // Both states are finished because the call does not say whether a refresh or a load-more
        // produced these records.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        loadingDialog.cancel()
        // On refresh the old rows are dropped first; otherwise the new records are appended after
        // them.
        if (isRefresh) {
            items.clear()
        }
        // Null records leave the list as it was, and the adapter is still notified.
        records?.run {
            items.addAll(this)
        }
        adapter.notifyDataSetChanged()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    override fun onInitData() {
        // Only the first load shows the dialog; refresh and load-more rely on the layout's own
        // indicators.
        loadingDialog.setMessage("正在加载...")
        loadingDialog.show()
        loadData(false)
    }

    override fun createPresenter(): BasePresenter<*, *> = CommentPresenter(this)

}
