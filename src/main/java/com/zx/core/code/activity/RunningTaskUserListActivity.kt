/*
 * Shows, page by page, the users of one task whose audit entries have the take status, and opens a
 * chat with a user when their row is tapped. initView reads the TaskStats extra and binds the
 * taskUsers list to the adapter. onInitData, pull-to-refresh and load-more all go through
 * loadTasks, which moves currentPage and sends the request through the presenter's model with a
 * TaskUsersCallback. Pages arrive in showUsers and failures in onError, and both stop the refresh
 * and load-more indicators. The presenter must be a TaskUserPresenter, which createPresenter
 * supplies.
 */
package com.zx.core.code.activity

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.fenberel.android.darenbang.R
import app.adapter.TaskUserAdapter
import app.constant.TaskStatus
import app.entity.AuditInfo
import app.entity.Task
import app.entity.TaskStats
import app.mvp.task.TaskUserListView
import app.mvp.task.TaskUserPresenter
import app.mvp.task.TaskUsersCallback
import app.util.AppHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.base.BaseRecyclerAdapter
import lib.base.mvp.BasePresenter
import common.util.CommonUtils
import app.res.ViewIds

class RunningTaskUserListActivity : BaseActivity<BasePresenter<*, *>?>(),
    OnRefreshLoadMoreListener, TaskUserListView {
    /**
     * Null until initView runs; while it is null, loadTasks makes no request.
     */
    var taskManager: TaskStats? = null
    /**
     * Rows asked for per page, passed both to the API call and to TaskUsersCallback.
     */
    val pageSize = 25
    /**
     * 1-based page of the latest request: raised before a load-more request, reset by a refresh
     * and stepped back by onError.
     */
    var currentPage = 1
    /**
     * The adapter holds this same list instance, so showUsers changes it in place and then
     * notifies the adapter.
     */
    val taskUsers: MutableList<AuditInfo> = ArrayList()
    var userAdapter = TaskUserAdapter(this)

    override fun initView() {
        // The cast is non-null, so a missing or null extra throws here rather than leaving
        // taskManager null.
        taskManager = intent.getSerializableExtra("taskManager") as TaskStats
        val recyclerView = findViewById<EmptyRecyclerView>(ViewIds.emptyRecyclerView)
        recyclerView.setEmptyView(findViewById(ViewIds.layout_empty))
        findViewById<EmptyRecyclerView>(ViewIds.emptyRecyclerView).setAdapter(userAdapter)
        // The list is shared by reference, which is why showUsers only mutates taskUsers.
        userAdapter.items = taskUsers
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadTasks(true)
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnRefreshLoadMoreListener(this)

        findViewById<FrameLayout>(ViewIds.back).setOnClickListener { finish() }
        userAdapter.listener = object : BaseRecyclerAdapter.OnItemEventListener {
            override fun onChildClick(view: View?, event: String?, position: Int, item: Any?) {
                val taskUser = item as AuditInfo?
            }

            override fun onItemClick(position: Int, item: Any?) {
                val taskUser = item as AuditInfo?
                if (taskUser != null) {
                    // The chat is addressed by the order's user id, converted to Int and then to a
                    // string, together with the entry's nickname.
                    AppHelper.openChat(
                        this@RunningTaskUserListActivity,
                        taskUser.taskOrder.userId.toInt().toString() + "",
                        taskUser.nickName,
                        5,
                        null
                    )
                }
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        CommonUtils.showBottomLightToast(msg)
        // A failed load-more gives back its increment, so the next attempt asks for the same page.
        // For example, if page 3 fails, currentPage returns to 2 and the next load-more asks for 3
        // again. Page 1 is never taken below 1.
        if (currentPage > 1) {
            currentPage -= 1
        }
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
        // Both indicators are stopped because onError is not told which kind of request failed.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }

    fun loadTasks(isLoadMore: Boolean) {
        val taskManager = this.taskManager
        if (null != taskManager) {
            // For example, after pages 1 and 2 have loaded, a load-more sets currentPage to 3,
            // while a refresh resets it to 1.
            if (isLoadMore) {
                currentPage += 1
            } else {
                currentPage = 1
            }
            // This cast throws if createPresenter returned any other presenter type.
            val taskUserPresenter = presenter as TaskUserPresenter
            val task: Task = taskManager.task
            val taskId: Int = task.id
            val taskApi = taskUserPresenter.model
            // When the presenter has no model, no request is made.
            if (taskApi != null) {
                // Only the task's users in the take status are requested. TaskUsersCallback
                // receives the same task id, page size and page, so it can report back for this
                // page.
                CommonUtils.subscribeOnMain(
                    taskApi.getAuditList(
                        taskId.toString(),
                        TaskStatus.TASK_STATUS_TAKE.getStatus(),
                        pageSize,
                        currentPage
                    ),
                    TaskUsersCallback(
                        taskUserPresenter,
                        taskId,
                        pageSize,
                        currentPage
                    )
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadTasks(false)
    }

    override fun onInitData() {
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
        val headerHeight = smartRefreshLayout.O
        // Float ratio (S / 2 + O) / O. For example, S = 200 and O = 100 give (100 + 100) * 1.0 /
        // 100 = 2.0.
        val dragRate = (smartRefreshLayout.S / 2 + headerHeight) * 1.0f / headerHeight
        // Start the pull-down refresh animation after 400 ms when the layout is idle
        if (smartRefreshLayout.state == com.scwang.smartrefresh.layout.constant.RefreshState.None && smartRefreshLayout.q) {
            smartRefreshLayout.n0?.cancel()
            val autoRefreshRunnable = e.r.a.b.b(smartRefreshLayout, dragRate)
            smartRefreshLayout.n0 = ValueAnimator()
            // The runnable is posted, not run, so the loadTasks call below starts before it runs.
            smartRefreshLayout.postDelayed(autoRefreshRunnable, 400)
        }
        // Page 1 is requested whether or not the animation was scheduled.
        loadTasks(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_running_task_user_list
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return TaskUserPresenter(this)
    }

    override fun showUsers(taskUsers: List<AuditInfo>, isLoadMore: Boolean) {
        val smartRefreshLayout: SmartRefreshLayout =
            findViewById<View>(ViewIds.smartRefreshLayout) as SmartRefreshLayout
        // Both indicators are stopped, since either a refresh or a load-more can end here.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
        if (isLoadMore) {
            this.taskUsers.clear()
        }
        // The new page is appended and the whole list is redrawn.
        this.taskUsers.addAll(taskUsers)
        userAdapter.notifyDataSetChanged()
    }

    companion object {
        const val EMPTY_FLAG = 0
    }
}
