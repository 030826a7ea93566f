/*
 * Shows a task's saved question and auto-reply pairs and lets the user add new ones. onInitData
 * shows the shared loading dialog and starts two requests. The config request fills the tips text
 * and sets hasVipAccess. The problem-list request comes back through onListLoaded, which rebuilds
 * the rows. The add button opens ReplyEditDialog when hasVipAccess is true, and otherwise opens
 * V2VipActivity. Confirming the dialog checks both fields and posts them through
 * submitCommonProblem with an AddProblemObserver. Reload, retry and refresh all call
 * loadCommonProblems(taskId) again.
 */
package com.zx.core.code.v2.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import lib.base.mvp.BasePresenter
import app.feedback.dialog.ReplyEditDialog
import app.helper.ViewUtils
import app.res.ViewIds
import app.presenter.AddProblemObserver
import app.mvp.presenter.ConfigPresenter
import app.presenter.impl.TaskAutoReplyPresenter
import app.mvp.view.ConfigCallback
import app.presenter.view.TaskAutoReplyView
import common.util.CommonUtils
import app.theme.ThemeColors
import app.ui.listener.AutoReplyDeleteDialogClick
import app.ui.listener.AutoReplyEditDialogClick
import app.util.AppHelper
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity

// com.zx.core.code.v2.activity.TaskAutoReplyActivity
class TaskAutoReplyActivity : BaseActivity<BasePresenter<*, *>?>(), TaskAutoReplyView {
    /**
     * Stays false until config data arrives, so a tap on the add button before then opens
     * V2VipActivity instead of the edit dialog.
     */
    private var hasVipAccess = false
    /**
     * Set in initParams, and read by onInitData, the add handler and every reload, so it must
     * be assigned before any of them runs. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taskId: String
    /**
     * Replaced as a whole on each onListLoaded call; its size decides whether the add button is
     * visible.
     */
    private val commonProblems = mutableListOf<JSONObject>()
    /**
     * Built when the activity object is constructed; its callback runs when loadConfig in
     * onInitData returns.
     */
    private val configPresenter = ConfigPresenter(object : ConfigCallback {
        override fun onConfigLoaded(data: JSONObject?) {
            if (data != null) {
                // API 24 and above use the Html.fromHtml overload that takes flags; older releases
                // only have the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    findViewById<TextView>(ViewIds.tips_tv)?.text = Html.fromHtml(
                        data.getString("tips"),
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                    )
                } else {
                    findViewById<TextView>(ViewIds.tips_tv)?.text = Html.fromHtml(data.getString("tips"))
                }
                // adding replies is allowed only when the user's VIP level is listed in the config
                val contains = data.getString("vipLevels")?.contains(StringBuilder("").append(
                    App.userInfo!!.vipLevel).toString(), false) ?: false
                // The contains call is case-sensitive; for example, vipLevel 2 against vipLevels
                // "1,2,3" gives true.
                hasVipAccess = contains
                // Closes the loading dialog opened in onInitData, but only when config data is
                // non-null.
                loadingDialog?.cancel()
            }
        }

        // The config callback's array result is not used on this screen.
        override fun onArrayLoaded(vipList: JSONArray?) {}

        // A config failure closes the loading dialog and shows the server message at the bottom.
        override fun onError(code: Int, msg: String?) {
            loadingDialog?.cancel()
            AppHelper.showBottomLightToast(msg)
        }
    })

    override fun getLayoutId(): Int = 2131493019

    /**
     * The launching Intent must carry a "taskId" extra; the !! throws NullPointerException when it
     * is absent.
     */
    override fun initParams() {
        taskId = getIntent().getStringExtra("taskId")!!
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.let { backView ->
            ViewUtils.setDebouncedClickListener(backView) { finish() }
        }
        findViewById<LinearLayout>(ViewIds.add_layout)?.let { addLayout ->
            ViewUtils.setDebouncedClickListener(addLayout) {
                // hasVipAccess is read at tap time, so it reflects the config if it has already
                // loaded.
                if (hasVipAccess) {
                    val replyEditDialog = ReplyEditDialog(this)
                    // Only index 2 runs the submit path; every other index falls straight through
                    // to dismiss.
                    replyEditDialog.setOnClickListener({ dialog, index ->
                        if (index == 2) {
                            val question = app.util.AppHelper.getTextOrNull(
                                replyEditDialog.findViewById<EditText>(ViewIds.question_et)
                            )
                            val answer = app.util.AppHelper.getTextOrNull(
                                replyEditDialog.findViewById<EditText>(ViewIds.answer_et)
                            )
                            // Returning here skips the dismiss below, so the dialog stays open
                            // with the user's text still in it.
                            if (TextUtils.isEmpty(question)) {
                                AppHelper.showCenterLightToast("请填写问题")
                                return@setOnClickListener
                            }
                            if (TextUtils.isEmpty(answer)) {
                                AppHelper.showCenterLightToast("请填写快捷回复")
                                return@setOnClickListener
                            }
                            // Shown before the request; nothing in this handler closes it.
                            loadingDialog?.show()
                            // If the presenter or its model is null, nothing is sent, but the
                            // dialog is still dismissed.
                            val replyPresenter = this.presenter as TaskAutoReplyPresenter?
                            if (replyPresenter != null) {
                                val id = taskId
                                // The !! cannot throw here: TextUtils.isEmpty treats null as
                                // empty, so both checks above have passed only for non-null text.
                                val problem = question!!
                                val reply = answer!!
                                val api = replyPresenter.model
                                if (api != null) {
                                    // Request body keys are taskId, problem and answer.
                                    val params = JSONObject()
                                    params.put("taskId", id)
                                    params.put("problem", problem)
                                    params.put("answer", reply)
                                    AppHelper.subscribeOnMain(
                                        api.submitCommonProblem(params),
                                        AddProblemObserver(replyPresenter, id, problem, reply)
                                    )
                                }
                            }
                        }
                        // Reached after any button index other than a failed field check.
                        replyEditDialog.dismiss()
                    })
                    replyEditDialog.show()
                } else {
                    // Users without a listed VIP level are sent to the VIP screen instead.
                    startActivity(Intent(this, V2VipActivity::class.java))
                }
            }
        }
    }

    /**
     * Both requests start together and may finish in either order; each one closes the loading
     * dialog on its own.
     */
    override fun onInitData() {
        loadingDialog?.show()
        configPresenter.loadConfig("TaskCommonProblemConfig")
        (this.presenter as TaskAutoReplyPresenter?)?.loadCommonProblems(taskId)
    }

    override fun onListLoaded(problems: List<JSONObject>?) {
        commonProblems.clear()
        if (problems != null) {
            commonProblems.addAll(problems)
        }
        // At three or more entries the add button is hidden. For example, 2 entries keep it
        // visible and 3 hide it.
        if (commonProblems.size >= 3) {
            findViewById<LinearLayout>(ViewIds.add_layout)?.setVisibility(View.GONE)
        } else {
            findViewById<LinearLayout>(ViewIds.add_layout)?.setVisibility(View.VISIBLE)
        }

        // Old rows are removed first, so a reload does not duplicate entries.
        findViewById<LinearLayout>(ViewIds.list_content_layout)?.removeAllViews()
        // Counts the rows added so far, so every row except the first gets a top margin.
        var hierarchyDp = 0
        for (problem in commonProblems) {
            val itemView = View.inflate(this, 2131493442, null)
            val question = itemView.findViewById<TextView>(R.id.question_tv)
            val answer = itemView.findViewById<TextView>(R.id.answer_tv)
            val edit = itemView.findViewById<TextView>(R.id.edit_tv)
            val delete = itemView.findViewById<TextView>(R.id.delete_tv)
            val questionStr = problem.getString("problem")
            val answerStr = problem.getString("answer")
            val problemId = problem.getString("id")
            // Colours the first five characters, which is the label prefix, and leaves the user's
            // text plain.
            question.text = CommonUtils.highlight("常见问题：${questionStr}", 0, 5, Color.parseColor("#FF413E"))
            answer.text = CommonUtils.highlight("自动回复：${answerStr}", 0, 5, Color.parseColor("#FF413E"))
            if (edit != null) {
                ViewUtils.setDebouncedClickListener(edit) {
                    // Each row's listener captures that row's own question, answer and id.
                    AutoReplyEditDialogClick(this, questionStr, answerStr, problemId).invoke(it)
                }
            }
            delete?.let { deleteView ->
                ViewUtils.setDebouncedClickListener(deleteView) {
                    AutoReplyDeleteDialogClick(this, problemId).invoke(it)
                }
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row is full width and as tall
            // as its content.
            val params = LinearLayout.LayoutParams(-1, -2)
            if (hierarchyDp > 0) {
                // Gives a 15 dp gap, built from the one-dp pixel size, between consecutive rows.
                params.topMargin = ThemeColors.oneDpPixels * 15
            }
            findViewById<LinearLayout>(ViewIds.list_content_layout)?.addView(itemView, params)
            hierarchyDp++
        }
        // Closes the loading dialog after the rows are built, even when the list is empty.
        loadingDialog?.cancel()
    }

    /**
     * A list failure only closes the dialog; unlike the config error, no toast is shown.
     */
    override fun onError(code: Int, msg: String?) {
        loadingDialog?.cancel()
    }

    /**
     * onReload, onRetry and onRefresh all call the same presenter method.
     */
    override fun onReload() {
        (this.presenter as TaskAutoReplyPresenter?)?.loadCommonProblems(taskId)
    }

    override fun onRetry() {
        (this.presenter as TaskAutoReplyPresenter?)?.loadCommonProblems(taskId)
    }

    override fun onRefresh() {
        (this.presenter as TaskAutoReplyPresenter?)?.loadCommonProblems(taskId)
    }

    override fun createPresenter(): BasePresenter<*, *>? {
        // The presenter receives this activity as its TaskAutoReplyView, which is how onListLoaded
        // and onError are reached.
        return TaskAutoReplyPresenter(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
