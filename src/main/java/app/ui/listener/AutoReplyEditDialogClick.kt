/*
 * Opens a fresh ReplyEditDialog on each click, prefilled with an existing auto-reply's question
 * and answer, so no state carries over between edits. On the save button (which == 2) both fields
 * are checked for emptiness, and then an update for the given id is sent. The request body is a
 * fastjson JSONObject with "problem" and "answer" keys, subscribed on the main thread through the
 * presenter's model. UpdateProblemConsumer receives the new texts and the id.
 */
package app.ui.listener

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.kit.android.base.ui.BaseDialog
import app.feedback.dialog.ReplyEditDialog
import app.presenter.impl.TaskAutoReplyPresenter
import app.presenter.impl.UpdateProblemConsumer
import app.res.ViewIds
import app.util.AppHelper
import com.alibaba.fastjson.JSONObject
import com.zx.core.code.v2.activity.TaskAutoReplyActivity

class AutoReplyEditDialogClick(private val activity: TaskAutoReplyActivity, private val question: String
                               , private val answer: String, private val id: String) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val replyDialog = ReplyEditDialog(activity)
        replyDialog.findViewById<EditText>(ViewIds.question_et)?.setText(question)
        replyDialog.findViewById<EditText>(ViewIds.answer_et)?.setText(answer)
        replyDialog.setOnClickListener(object : BaseDialog.DialogClickListener {
            override fun onClick(dialog: Dialog?, which: Int) {
                if (which == 2) { //保存
                    val problem = app.util.AppHelper.getTextOrNull(replyDialog.findViewById(ViewIds.question_et))//问题
                    // This local answer shadows the constructor's answer, so the update carries
                    // what was typed, not the original text.
                    val answer = app.util.AppHelper.getTextOrNull(replyDialog.findViewById(ViewIds.answer_et))//回复
                    // TextUtils.isEmpty treats a null from getTextOrNull as empty too. The early
                    // return skips dismiss, so the dialog stays open with the user's input after
                    // the toast.
                    if (TextUtils.isEmpty(problem)) { //问题
                        AppHelper.showCenterLightToast("请填写问题")
                        return
                    }
                    if (TextUtils.isEmpty(answer)) { //回复
                        AppHelper.showCenterLightToast("请填写快捷回复")
                        return
                    }
                    //编辑
                    activity.loadingDialog?.show()
                    (activity.presenter as TaskAutoReplyPresenter?)?.run {
                        model?.let {
                            AppHelper.subscribeOnMain(it.updateCommonProblem(id, JSONObject().apply {
                                this["problem"] = problem
                                this["answer"] = answer
                            }), UpdateProblemConsumer(this, problem, answer, id))
                        }
                    }
                }
                // Reached on cancel and after a valid save. If the presenter or its model is null,
                // no request is sent, but the loading dialog has already been shown.
                replyDialog.dismiss()
            }
        })
        replyDialog.show()
    }
}
