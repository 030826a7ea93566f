package app.feedback.dialog

import android.app.Activity
import android.view.WindowManager
import android.widget.TextView
import app.kit.android.base.ui.BaseDialog
import app.res.ViewIds
import com.fenberel.android.darenbang.R

/**
 * A question and its automatic reply (question_et, answer_et). Save reaches onClickListener as 2,
 * cancel as 1; the listener decides whether the dialog closes.
 */
class ReplyEditDialog(activity: Activity) : BaseDialog(activity) {

    override fun getContentLayoutId(): Int = R.layout.dialog_reply_edit

    init {
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        findViewById<TextView>(ViewIds.submit_tv)?.setOnClickListener { onClickListener?.onClick(this, 2) }
        findViewById<TextView>(ViewIds.cancel_tv)?.setOnClickListener { onClickListener?.onClick(this, 1) }
    }

    override fun init() {}
}
