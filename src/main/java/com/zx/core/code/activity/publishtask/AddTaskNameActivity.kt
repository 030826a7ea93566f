/*
 * Lets the user pick an existing project or propose a new one by name, then returns the choice to
 * the caller as an activity result. Typing in the search box strips whitespace and passes the name
 * to the presenter's model, while the rows shown come from projectList through ProjectListAdapter.
 * A row click and the add button both open the same confirm dialog. Its confirm path and the
 * cancel button both end in finishWithResult. Views are fetched through a small per-activity
 * lookup cache.
 */
package com.zx.core.code.activity.publishtask

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import app.adapter.ProjectListAdapter
import app.feedback.ui.ConfirmDialog
import app.text.DecimalTextWatcher
import app.activity.callback.task.AddTaskConfirmListener
import app.activity.callback.task.AddTaskNameView
import app.presenter.task.AddTaskNamePresenter
import app.presenter.task.SearchTaskCallback
import app.base.BaseRecyclerAdapter
import app.helper.ViewUtils
import app.res.ViewIds
import app.util.AppHelper
import lib.base.mvp.BasePresenter
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * 项目名称
 */
class AddTaskNameActivity : BaseActivity<BasePresenter<*, *>?>() {

    /**
     * HTML read from the taskProjectMatters extra in initView and rendered into tips_tv by
     * onInitData; it stays null when the extra is absent, and then nothing is rendered.
     */
    private var projectMatters: String? = null

    private var adapter: ProjectListAdapter? = null

    /**
     * Rows behind the adapter, and the list the add button checks for a duplicate projectName.
     */
    val projectList = ArrayList<JSONObject>()

    /**
     * Last whitespace-free text from the search box; while it is null or empty, both the search
     * and the add button stop early.
     */
    private var searchName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_add_task_name
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return AddTaskNamePresenter(AddTaskNameView(this))
    }

    override fun initView() {
        setTitleBarEnabled(true)
        projectMatters = intent.getStringExtra("taskProjectMatters")
        adapter = ProjectListAdapter(this)
        adapter!!.items = projectList
        // The recycler view is looked up twice, but the second call is served from viewCache.
        getCachedView(ViewIds.recyclerView)?.let {
            (it as? RecyclerView)?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
        getCachedView(ViewIds.recyclerView)?.let {
            (it as? RecyclerView)?.adapter = adapter
        }
    }

    override fun initListener() {
        // 搜索
        getCachedView(ViewIds.search_et)?.let {
            (it as? EditText)?.addTextChangedListener(object : DecimalTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The watcher detaches itself before setText, because setText fires
                    // onTextChanged again and would otherwise recurse; it reattaches afterwards.
                    // Any exception in this block is caught and dropped, so typing goes on.
                    try {
                        getCachedView(ViewIds.search_et)
                            ?.let {
                                (it as? EditText)?.removeTextChangedListener(this)
                            }

                        // 去除空白字符
                        getCachedView(ViewIds.search_et)?.let {
                            (it as? EditText)?.setText(s.toString().replace("\\s".toRegex(), ""))
                        }

                        // setText puts the cursor at the start, so it is moved to the end: for
                        // input "ab c" the text becomes "abc" and the cursor sits at 3.
                        getCachedView(ViewIds.search_et)?.let {
                            (it as? EditText)?.setSelection((getCachedView(ViewIds.search_et) as EditText).text.length)
                        }
                        getCachedView(ViewIds.search_et)?.let {
                            (it as? EditText)?.addTextChangedListener(this)
                        }
                        searchName = (getCachedView(ViewIds.search_et) as? EditText)?.text?.toString()
                        // Input that is blank once whitespace is stripped starts no search.
                        if (TextUtils.isEmpty(searchName)) {
                            return
                        }
                        // The search runs only when a presenter and its model exist; the same name
                        // goes to searchTaskByName and to SearchTaskCallback.
                        val presenter = this@AddTaskNameActivity.presenter as AddTaskNamePresenter?
                        if (presenter != null) {
                            val name = searchName!!
                            presenter.model?.let {
                                AppHelper.subscribeOnMain(it.searchTaskByName(name), SearchTaskCallback(presenter, name))
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            })
        }
        // 新增项目
        getCachedView(ViewIds.add_tv)?.let {
            ViewUtils.setDebouncedClickListener(it) {
                if (TextUtils.isEmpty(searchName)) {
                    AppHelper.showCenterDarkToast("请先填写项目名")
                    return@setDebouncedClickListener
                }
                // Exact string match on projectName; a row without one reads as null and never
                // matches a non-empty name.
                for (i in 0 until projectList.size) {
                    val project = projectList[i]
                    if (project.getString("projectName") == searchName) {
                        AppHelper.showCenterDarkToast("该项目已存在，无需新增")
                        return@setDebouncedClickListener
                    }
                }
                // With project null, confirming returns searchName as the task name and an empty
                // remark.
                showTipDialog("新增项目要严格审核，须耐心等待，请确认是否新增项目？", null)
            }
        }

        // item点击
        adapter?.listener = object : BaseRecyclerAdapter.OnItemEventListener {
            override fun onItemClick(position: Int, data: Any?) {
                val project = data as? JSONObject
                // Row HTML is flattened for the dialog, so "<p>a</p><p>b</p>" becomes
                // "a<br>b<br>". When there is no JSONObject or no explain text, a fixed prompt is
                // shown instead.
                val html = project?.getString("projectExplain") ?: "确认选择该项目发布任务吗？"
                val content = html.replace("<p>", "").replace("</p>", "<br>")
                showTipDialog(content, project = project)
            }

            override fun onChildClick(view: View?, viewType: String?, position: Int, data: Any?) {
            }
        }

        // 取消
        getCachedView(ViewIds.cancel_iv)?.let {
            ViewUtils.setDebouncedClickListener(it) {
                finishWithResult(this@AddTaskNameActivity, false, null, null)
            }
        }
    }

    override fun onInitData() {
        projectMatters?.let { html ->
            getCachedView(ViewIds.tips_tv)
                ?.let {
                    (it as? HtmlTextView)?.setHtml(
                        html,
                        HtmlHttpImageGetter(it as HtmlTextView?)
                    )
                }
        }
    }

    /**
     * 提示框
     */
    private fun showTipDialog(content: String, project: JSONObject?) {
        // On confirm, the chosen project's name and projectExplain go back to the caller; with no
        // project, searchName and an empty string are used instead.
        ConfirmDialog(this).let {
            it.titleView.text = "温馨提示"
            it.messageView.text = Html.fromHtml(content)
            it.listener = object : AddTaskConfirmListener {
                override fun onConfirm() {
                    val name = project?.getString("projectName") ?: searchName
                    finishWithResult(this@AddTaskNameActivity, true, name, project?.getString("projectExplain") ?: "")
                }
            }
            it.show()
        }
    }

    companion object {
        /**
         * Shared exit for confirm and cancel: confirm sets result 6001 with taskName and remark
         * extras, otherwise 6002 is set with no data, and the activity finishes in both cases.
         */
        fun finishWithResult(act: AddTaskNameActivity, isConfirm: Boolean, name: String?, remark: String?) {
            if (isConfirm) {
                val intent = Intent()
                intent.putExtra("taskName", name)
                intent.putExtra("remark", remark)
                act.setResult(6001, intent)
            } else {
                act.setResult(6002)
            }
            act.finish()
        }
    }

    /**
     * Lazily created map from view id to view. A lookup that returns null is stored but still
     * reads as missing, so an absent view is searched for again on each call.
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
