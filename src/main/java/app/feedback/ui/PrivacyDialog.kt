/*
 * Asks the user to accept the user agreement and privacy policy. The dialog cannot be cancelled,
 * so one of the two buttons must be pressed. Accepting stores false under SP_PRIVACY and reports
 * code 2 to the click listener; refusing reports code 1 and then finishes the activity. The tips
 * text makes both bracketed titles clickable and highlighted, and each one opens its page in a web
 * view.
 */
package app.feedback.ui

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import common.util.CommonUtils
import app.util.AppHelper
import com.jojo.android.zxlib.base.BaseApplication
import app.kit.android.base.ui.BaseDialog
import lib.util.TextClickListener

class PrivacyDialog(activity: Activity) : BaseDialog(activity) {

    override fun init() {
        this.setCancelable(false)
        var params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        findViewById<View>(R.id.pass_btn)?.setOnClickListener {
            // The flag is written before the listener runs, so the listener already sees the
            // accepted state.
            CommonUtils.putSp(BaseApplication.appContext, "SP_PRIVACY", false)
            onClickListener?.onClick(this, 2)
        }
        findViewById<View>(R.id.refuse_tv)?.setOnClickListener {
            // The listener runs before finish, so the activity is still live when it is called.
            onClickListener?.onClick(this, 1)
            activity.finish()
        }

        findViewById<TextView>(R.id.tips_tv)?.movementMethod = LinkMovementMethod.getInstance();
        // applyClickSpan attaches the click handler to the two titles, and highlight then colours
        // the same titles in the main blue.
        findViewById<TextView>(R.id.tips_tv)?.text =
            activity.resources.getColor(R.color.colorMainBlue)?.let { it1 ->
                CommonUtils.highlight(
                    CommonUtils.applyClickSpan(
                        "请您阅读完整的\n《用户协议》与《隐私政策》", object : TextClickListener {
                            override fun onTextClick(msg: String, position: Int) {
                                // Matches the exact bracketed keyword strings passed to
                                // applyClickSpan. Other text does nothing.
                                if (msg == "《用户协议》") {
                                    AppHelper.openWebView(
                                        activity,
                                        "https://app.example/html/user_agreement.html",
                                        "用户协议"
                                    )
                                } else if (msg == "《隐私政策》") {
                                    AppHelper.openWebView(
                                        activity,
                                        "https://app.example/html/privacy_policy.html",
                                        "隐私政策"
                                    )
                                }
                            }
                        }, "《用户协议》", "《隐私政策》"
                    ), it1, "《用户协议》", "《隐私政策》"
                )
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dlg_privacy
    }
}
