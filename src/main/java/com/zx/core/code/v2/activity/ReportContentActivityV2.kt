/*
 * Displays one appeal record passed in the "report" extra: its reason, the task linked to it and a
 * list of comment entries. initView reads the record and prepares the list. onInitData uses the
 * ReportPresenter's model to start two requests, one keyed by the record's id and one by its
 * bizId. showTaskInfo and showComments are the ReportView methods that put the results on screen.
 * The click listeners let the user close the page, open the linked order, or open the task detail
 * once a task is known. Without a record, the page stays empty and no request is made.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.jojo.android.zxlib.view.EmptyView
import com.zx.core.R
import com.zx.core.code.activity.BaseActivity
import app.entity.AppealRecord as Report
import app.entity.Task
import app.adapter.CaseDetailAdapter
import com.zx.core.code.ui.presenter.impl.BizCallback
import com.zx.core.code.ui.presenter.impl.ProsecutionCallback
import com.zx.core.code.ui.presenter.impl.ReportPresenter
import com.zx.core.code.ui.presenter.view.ReportView
import app.project.core.main.helper.TaskHelper
import com.zx.core.code.util.throttleClick
import lib.base.mvp.BasePresenter
import app.util.AppHelper
import app.util.Logger
import app.res.ViewIds

class ReportContentActivityV2 : BaseActivity<BasePresenter<*, *>>(), ReportView {

    private var report: Report? = null

    private var task: Task? = null

    /**
     * In initView the adapter is bound to the comments list itself, so showComments updates that
     * same list in place before notifying the adapter.
     */
    private val adapter = CaseDetailAdapter(this)

    private val comments = arrayListOf<JSONObject>()

    /**
     * onInitData casts presenter to ReportPresenter, and that cast holds only because this method
     * returns one.
     */
    override fun createPresenter(): BasePresenter<*, *> {
        return ReportPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_content_v2
    }

    override fun initView() {
        findViewById<EmptyRecyclerView>(ViewIds.emptyRecyclerView).setEmptyView(findViewById<EmptyView>(ViewIds.emptyView))
        findViewById<EmptyRecyclerView>(ViewIds.emptyRecyclerView).adapter = adapter
        adapter.items = comments

        val r = intent.getSerializableExtra("report") as Report?
        this.report = r
        // A missing record shows a toast and returns before the reason text is set. report stays
        // null, so onInitData later skips both requests.
        if (r == null) {
            AppHelper.showBottomInfoToast("数据异常！")
            return
        }
        if (TextUtils.isEmpty(r.reason)) {
            findViewById<TextView>(ViewIds.reason_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.reason_tv).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.reason_tv).text = r.reason
        }
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back).setOnClickListener(ReportClickListener(0, this))

        findViewById<TextView>(ViewIds.look_order_tv)?.let {
            it.throttleClick {
                val intent = Intent(this, OrderDetailsActivity::class.java)
                intent.putExtra("orderId", report?.bizId)
                // Before showTaskInfo has stored a task, task?.id is null and this extra becomes
                // the text "null".
                intent.putExtra("taskId", task?.id.toString() + "")
                startActivity(intent)
            }
        }

        findViewById<TextView>(ViewIds.task_title_tv).setOnClickListener(ReportClickListener(1, this))

        findViewById<TextView>(ViewIds.title_right_tv).setOnClickListener(ReportClickListener(2, this))

    }

    override fun onInitData() {
        report?.id?.let {
            val reportPresenter = presenter as ReportPresenter
            // The id is passed through toInt before it becomes text, and the same string goes to
            // both the request and its callback.
            val prosecutionId = it.toInt().toString()
            val api = reportPresenter.model
            // If the presenter has no model, the request is skipped without any message to the
            // user.
            if (api != null) {
                AppHelper.subscribeOnMain(api.getPlaeList(prosecutionId), ProsecutionCallback(reportPresenter, prosecutionId))
            }
        }

        // This request needs only the record, not its id, and it uses bizId as the order key.
        report?.let {
            val reportPresenter = presenter as ReportPresenter
            val bizId = it.bizId
            val api = reportPresenter.model
            if (api != null) {
                AppHelper.subscribeOnMain(api.queryTaskByOrderId(bizId), BizCallback(reportPresenter, bizId))
            }
        }
    }

    override fun showToast(code: Int, msg: String?) {
        Logger.debug("msg", msg)
    }

    @SuppressLint("SetTextI18n")
    override fun showTaskInfo(task: Task) {
        this.task = task
        findViewById<LinearLayout>(ViewIds.task_title_ll).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.task_id_tv).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.task_title_tv).text = task.name
        findViewById<TextView>(ViewIds.task_id_tv).text = "任务ID：" + task.id
    }

    /**
     * A null list clears all comments instead of keeping the old ones. The loading dialog is also
     * cancelled here, so it closes whenever comments arrive.
     */
    override fun showComments(list: ArrayList<JSONObject>?) {
        comments.clear()
        if (null != list) {
            comments.addAll(list)
        }

        loadingDialog.cancel()
        adapter.notifyDataSetChanged()
    }

    /**
     * 0: closes the page; 1 and 2: open the task details, if the task is loaded.
     */
    class ReportClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> (target as ReportContentActivityV2).finish()

                1 -> {
                    val task = (target as ReportContentActivityV2).task
                    // A tap before showTaskInfo has run finds no task and only shows a toast.
                    if (task == null) {
                        AppHelper.showBottomLightToast("该任务不存在")
                        return
                    }
                    TaskHelper.openTaskDetail(target, task.id)
                }

                2 -> {
                    val task = (target as ReportContentActivityV2).task
                    if (task == null) {
                        AppHelper.showBottomLightToast("该任务不存在")
                        return
                    }
                    TaskHelper.openTaskDetail(target, task.id)
                }


                else -> throw NullPointerException()
            }
        }
    }
}
