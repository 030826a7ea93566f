/*
 * Shows a full-width message dialog whose title, content, text size, scroll-area height and button
 * labels are set through chained setters. Each setter returns the same dialog. Submit and cancel
 * taps are forwarded to onClickListener with 2 and 1 respectively. The close icon dismisses the
 * dialog without notifying the listener. A button with an empty label is hidden together with its
 * wrapping layout.
 */
package app.feedback.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.R
import com.zx.core.code.util.throttleClick
import app.theme.ThemeColors
import app.res.ViewIds
import app.kit.android.base.ui.BaseDialog
import base.widget.loading.LoadingDialogTool

class MessageDialog(activity: Activity) : BaseDialog(activity) {

    override fun getContentLayoutId(): Int {
        return R.layout.message_layout
    }

    init {
        // the loading dialog is created but never kept
        LoadingDialogTool(activity)
        window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        findViewById<TextView>(ViewIds.submit_tv)?.throttleClick {
            // Submit reports 2 so the listener can tell it apart from cancel.
            onClickListener?.onClick(this, 2)
        }
        findViewById<TextView>(ViewIds.cancel_tv)?.throttleClick {
            // Cancel reports 1; the dialog is not dismissed here, so closing is up to the
            // listener.
            onClickListener?.onClick(this, 1)
        }
        findViewById<ImageView>(ViewIds.close_iv)?.throttleClick {
            dismiss()
        }
    }

    override fun init() {}

    fun setTitleText(title: CharSequence?): MessageDialog {
        findViewById<TextView>(ViewIds.title_tv)?.text = title
        return this
    }

    fun setContent(content: CharSequence): MessageDialog {
        findViewById<TextView>(ViewIds.content_tv)?.text = content
        return this
    }

    fun setContentTextSize(size: Float): MessageDialog {
        findViewById<TextView>(ViewIds.content_tv)?.textSize = size
        return this
    }

    /**
     * The one-dp pixel size is cut to an Int before multiplying. For example, 2.75 becomes 2, so a
     * count of 100 gives 200 px rather than 275.
     */
    fun setContainerHeight(count: Int): MessageDialog {
        findViewById<ScrollView>(ViewIds.container)?.layoutParams?.height = ThemeColors.oneDpPixels.toInt() * count
        return this
    }

    fun setSubmitText(text: String?): MessageDialog {
        // Null or empty text hides both the button and its wrapper; otherwise both are shown
        // again. The label is set in either case.
        if (TextUtils.isEmpty(text)) {
            findViewById<TextView>(ViewIds.submit_tv)?.visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.submit_layout)?.visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.submit_tv)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.submit_layout)?.visibility = View.VISIBLE
        }
        findViewById<TextView>(ViewIds.submit_tv)?.text = text
        return this
    }

    fun setCancelText(text: String?): MessageDialog {
        // Mirrors setSubmitText: with no label, the cancel button and its wrapper disappear.
        if (TextUtils.isEmpty(text)) {
            findViewById<TextView>(ViewIds.cancel_tv)?.visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.cancel_layout)?.visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.cancel_tv)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.cancel_layout)?.visibility = View.VISIBLE
        }
        findViewById<TextView>(ViewIds.cancel_tv)?.text = text
        return this
    }
}
