package com.zx.core.code.v2.activity.rule

import android.widget.TextView
import app.mvp.presenter.ConfigPresenter
import app.mvp.view.ConfigCallback
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import lib.base.mvp.BasePresenter
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * A reward's rules page: the system config of ruleType ({title, content as html}) shown under its
 * title; the back button closes it.
 */
abstract class V2RuleActivity : BaseActivity<BasePresenter<*, *>?>(), ConfigCallback {

    /** The system config type that holds this page's rules. */
    abstract val ruleType: String

    private val configPresenter by lazy { ConfigPresenter(this) }

    override fun getLayoutId(): Int = R.layout.activity_v2_rule

    override fun createPresenter(): BasePresenter<*, *>? = null

    override fun onInitData() {
        configPresenter.loadConfig(ruleType)
    }

    override fun onConfigLoaded(data: JSONObject?) {
        data ?: return
        findViewById<TextView>(R.id.title_tv).text = data.getString("title")
        findViewById<HtmlTextView>(R.id.content_tv).setHtml(data.getString("content") ?: "")
    }
}
