/*
 * Shows FAQ entries, passed in as a JSON array string, in an expandable list and links to a
 * message screen. It has no presenter. The FaqView callbacks only drive the loading dialog and the
 * error toast, and onFaqLoaded does nothing.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zx.core.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.util.throttleClick
import app.mvp.faq.FaqView
import app.adapter.FaqAdapter
import lib.base.mvp.BasePresenter
import app.util.AppHelper

class FAQActivity : BaseActivity<BasePresenter<*, *>?>(), FaqView {
    lateinit var faqAdapter: FaqAdapter
    val faqItems: ArrayList<JSONObject> = ArrayList()
    var faqId = 0
    public override fun onInitData() {}
    public override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun onFaqLoaded(faqItems: ArrayList<JSONObject?>?) {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Parses the "FAQ" extra as a JSON array of objects and adds them to faqItems.
        faqItems.addAll(
            JSON.parseArray(
                intent.getStringExtra("FAQ"),
                JSONObject::class.java
            )
        )
        // Defaults to 0 when no "id" extra is given; the value is passed on to EditMsgActivity.
        faqId = intent.getIntExtra("id", 0)
        faqAdapter = FaqAdapter(this)
        faqAdapter.data = faqItems
        findViewById<ExpandableListView?>(R.id.listview)?.setAdapter(faqAdapter)
        // Expands the first group so its answer shows when the screen opens.
        findViewById<ExpandableListView?>(R.id.listview)?.expandGroup(0)
    }

    override fun initListener() {
        findViewById<FrameLayout?>(R.id.back)
            ?.throttleClick { finish() }
        findViewById<TextView?>(R.id.goto_chat_tv)
            ?.throttleClick {
                startActivity(
                    Intent(this, EditMsgActivity::class.java)
                        .putExtra("id", faqId)
                )
                // Finishing after the start removes the FAQ screen from the back stack.
                finish()
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_faq
    override fun onError(code: Int, message: String?) {
        loadingDialog?.cancel()
        AppHelper.showCenterLightToast(message)
    }

    override fun showLoading() {
        loadingDialog?.show()
    }

    override fun hideLoading(message: String?) {
        loadingDialog!!.cancel()
    }
}
