/*
 * Shows a task's FAQ list with every group expanded, under a header with the task's name and
 * number. A button opens a chat with the task's owner. The launching intent must supply both the
 * FAQ JSON array ("FAQ") and the Task ("task"). initView fills faqList and task before
 * initListener's handlers can use them. No presenter is created.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zx.core.code.activity.BaseActivity
import app.adapter.FaqAdapter as RewardFaqAdapter
import app.entity.Task
import app.util.AppHelper
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import lib.base.mvp.BasePresenter

/**
 *
 *    desc   : 帮助中心
 */
class RewardGiverFAQActivity : BaseActivity<BasePresenter<*, *>>() {

    companion object {
        const val defaultIndex = 0
    }

    private val faqList = ArrayList<JSONObject>()
    private var task: Task? = null
    private lateinit var faqAdapter: RewardFaqAdapter


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The parsed objects are added to faqList, which then becomes the adapter's data.
        faqList.addAll(JSON.parseArray(intent.getStringExtra("FAQ"), JSONObject::class.java))
        task = intent.getSerializableExtra("task") as Task
        findViewById<TextView>(ViewIds.tips_tv)?.text =
            "任务名称：${task!!.name}        任务编号：${task!!.id}"
        faqAdapter = RewardFaqAdapter(this)
        faqAdapter.data = faqList
        findViewById<ExpandableListView>(ViewIds.listview)?.setAdapter(faqAdapter)
        // Every group index is expanded so all answers show without tapping; 3 FAQ entries expand
        // groups 0 to 2.
        for (i in faqList.indices) {
            findViewById<ExpandableListView>(ViewIds.listview)?.expandGroup(i)
        }
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.throttleClick {
            finish()
        }
        findViewById<TextView>(ViewIds.goto_chat_tv)?.throttleClick {
            // Shares the task with its owner, passing the owner's userId as a string. The screen
            // closes right after the call.
            AppHelper.shareTask(
                this,
                "" + task!!.userId, task, 2
            )
            finish()
        }
    }

    override fun onInitData() {

    }

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun getLayoutId() = 2131492987
}
