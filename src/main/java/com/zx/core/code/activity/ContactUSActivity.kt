/*
 * Shows a refreshable list of contact entries and, when an entry's "contact" button is tapped,
 * fetches the common problems for that entry's type and opens a follow-up page. The list is
 * requested through the ContactUsPresenter on first data load and on pull-to-refresh, and arrives
 * in showList, which refills the items list that the adapter reads. A tap sends commonProblemType
 * and id to a ContactPresenter with a ProblemListObserver. openNextPage then picks the screen: an
 * empty result leads to a message editor, and a non-empty result leads to an FAQ page.
 */
package com.zx.core.code.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fenberel.android.darenbang.R
import com.zx.core.code.v2.activity.EditMsgActivity
import com.zx.core.code.v2.activity.FAQActivity
import lib.app.core.code.adapter.ContactAdapter
import app.core.main.task.api.service.presenter.ContactPresenter
import lib.app.core.code.feature.contact.presenter.ProblemListObserver
import lib.app.core.code.feature.contact.view.ContactView
import lib.app.core.code.mvp.contact.ContactUsPresenter
import lib.app.core.code.mvp.contact.ContactUsView
import app.base.BaseRecyclerAdapter
import lib.base.mvp.BasePresenter
import app.util.AppHelper

/**
 * 联系我们
 */
class ContactUSActivity : BaseActivity<BasePresenter<*, *>?>(), ContactUsView, ContactView {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * The adapter holds this same list from initView on, so showList changes it in place instead
     * of replacing it.
     */
    private val items = ArrayList<JSONObject>()
    private lateinit var adapter: ContactAdapter
    /**
     * Created on first use, and only a "contact" tap uses it. The list itself is loaded through
     * presenter, a ContactUsPresenter.
     */
    private val problemPresenter by lazy {
        ContactPresenter(this)
    }

    override fun getLayoutId(): Int = 2131492914

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The also block sets the lateinit adapter before it is read on the next line.
        // initListener reads it too, so it must run after initView or it throws.
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = ContactAdapter(this).also { adapter = it }
        adapter.items = items
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener { finish() }
        adapter.listener = object : BaseRecyclerAdapter.OnItemEventListener {
            override fun onItemClick(position: Int, data: Any?) {
                val item = data as JSONObject?
            }

            override fun onChildClick(view: View, type: String, position: Int, data: Any?) {
                val item = data as JSONObject?
                when (type) {
                    "contact" -> {
                        loadingDialog?.show()
                        item?.let {
                            val contactPresenter = problemPresenter
                            // fastjson's getIntValue returns 0 for a missing key, so a row without
                            // id or commonProblemType sends 0.
                            val id = it.getIntValue("id")
                            val problemType = it.getIntValue("commonProblemType")
                            // The problem request is only made when the presenter has a model.
                            contactPresenter.model?.let { model ->
                                AppHelper.subscribeOnMain(
                                    model.listProblemsByType(problemType),
                                    ProblemListObserver(contactPresenter, problemType, id)
                                )
                            }
                        }
                    }
                }
            }

        }

        // A pull reloads the whole list; showList ends the refresh animation when the data comes
        // back.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                (presenter as ContactUsPresenter).loadContacts()
            }

        })
    }

    override fun showError(code: Int, message: String) {
        loadingDialog.cancel()
        AppHelper.showCenterLightLongToast(message)

    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading(message: String) {
        loadingDialog.cancel()
    }

    override fun showList(data: ArrayList<JSONObject>?) {
        loadingDialog?.cancel()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        // A null result ends the loading and refresh state but keeps the rows already shown.
        data?.let {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }

    }

    override fun onInitData() {
        (presenter as ContactUsPresenter).loadContacts()
    }

    override fun openNextPage(id: Int, data: List<JSONObject>?) {
        loadingDialog?.cancel()
        // Example: a null or empty list opens EditMsgActivity with only "id"; a list of three
        // problems opens FAQActivity with "FAQ" set to their JSON array string plus "id".
        if (data.isNullOrEmpty()) {
            Intent(this, EditMsgActivity::class.java).run {
                putExtra("id", id)
                startActivity(this)
            }
        } else {
            Intent(this, FAQActivity::class.java).run {
                putExtra("FAQ", JSON.toJSONString(data))
                putExtra("id", id)
                startActivity(this)
            }

        }
    }

    /**
     * onInitData and the refresh listener cast presenter back to this type.
     */
    override fun createPresenter(): BasePresenter<*, *> = ContactUsPresenter(this)

}
