/*
 * Runs the account cancellation screen. It loads the "AccountCancel" config through
 * ConfigPresenter to fill the tips and the agreement link. The agreement checkbox must be ticked
 * before the confirm button is enabled, and confirm asks the server whether the account may be
 * cancelled. onCancelCheckResult then either lists the reasons in a dialog or asks for final
 * confirmation and starts LogoutCodeActivity. Config loading and the cancel check each show their
 * own loading dialog, which the matching callback closes.
 */
package com.zx.core.code.v2.activity

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import lib.base.mvp.BasePresenter
import app.common.lazyInit
import app.common.openWebView
import com.zx.core.code.util.throttleClick
import app.mvp.presenter.ConfigPresenter
import app.presenter.impl.LogoutCheckObserver
import app.presenter.impl.LogoutPresenter
import app.mvp.view.ConfigCallback
import app.presenter.view.ConfigView
import app.ui.dialog.DefaultLoadingDialog
import lib.widget.dialog.LoadingDialog
import app.util.ActivityNavigator
import common.util.CommonUtils
import app.util.AppHelper
import lib.util.TextClickListener
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.zx.core.code.activity.BaseActivity
import com.fenberel.android.darenbang.R
import kotlinx.android.synthetic.main.activity_logout.*

class LogoutActivity : BaseActivity<BasePresenter<*, *>?>(), ConfigView, ConfigCallback {
    // Used only for loading the config; the base presenter from createPresenter is a
    // LogoutPresenter, which handles the cancel check.
    private val presenterLazy = lazyInit { ConfigPresenter(this) }
    // Loading dialog for the cancel check, rebuilt on each confirm tap and cancelled by
    // onRequestFailed or onCancelCheckResult.
    private var atom_loading_dialog: LoadingDialog? = null
    // Set from the config in onConfigLoaded; it stays null if the config has no agreementUrl or
    // never loads.
    private var agreementUrl: String? = null
    override fun getLayoutId(): Int = R.layout.activity_logout

    override fun onDataLoaded(data: JSONArray?) {}
    override fun initView() {
        try {
            // The agreement title inside the sentence is made clickable and then highlighted; any
            // exception while building it is only printed, leaving protocol_tv with its layout
            // text.
            val clickableText = CommonUtils.applyClickSpan(
                "我已阅读并同意《示例账号注销协议》",
                object : TextClickListener {
                    override fun onTextClick(text: String?, position: Int) {
                        // agreementUrl is null until onConfigLoaded runs, and a tap before that
                        // passes null.
                        openWebView(this@LogoutActivity, agreementUrl, "《示例账号注销协议》")
                    }
                },
                "《示例账号注销协议》")
            val text = CommonUtils.highlight(clickableText!!, Color.parseColor("#48B1F1"), "《示例账号注销协议》")
            // LinkMovementMethod is needed for the click span to receive taps.
            protocol_tv.setMovementMethod(LinkMovementMethod.getInstance())
            protocol_tv.setText(text)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        // The screen starts unchecked with confirm disabled; in this code only toggleCheckState
        // enables it.
        check_iv?.isSelected = false
        check_iv?.setImageResource(R.drawable.pt_un_with_code_select)
        confirm_tv?.isEnabled = false
        presenterLazy.value.loadConfig("AccountCancel")
        // This stays open until onConfigLoaded cancels it.
        loadingDialog?.show()
    }

    override fun onInitData() {}
    override fun createPresenter(): BasePresenter<*, *>? = LogoutPresenter(this)

    override fun initListener() {
        // Tapping either the checkbox or the protocol row toggles the same state.
        check_iv?.throttleClick {
            toggleCheckState(this)
        }
        protocol?.throttleClick {
            toggleCheckState(this)
        }
        back?.throttleClick {
            finish()
        }
        confirm_tv?.throttleClick {
            // The check request is sent only when both the LogoutPresenter and its model are
            // present.
            val presenter = presenter as LogoutPresenter?
            val taskApi = presenter?.model
            if (presenter != null && taskApi != null) {
                AppHelper.subscribeOnMain(taskApi.checkCancelAccount(), LogoutCheckObserver(presenter))
            }
            // A new dialog is built on every tap, replacing the reference to any earlier one.
            atom_loading_dialog = DefaultLoadingDialog(this)
            atom_loading_dialog?.setMessage("正在验证账户安全...")
            atom_loading_dialog?.show()
        }
    }

    // Only the cancel-check dialog is closed here; the config loading dialog is closed by
    // onConfigLoaded.
    override fun onRequestFailed(code: Int, message: String?) {
        atom_loading_dialog?.cancel()
    }

    override fun onCancelCheckResult(result: JSONObject?) {
        // One dp in pixels, used to scale the dialog text's line spacing (5dp) and padding (15dp).
        val pxOneDp: Int = AppHelper.dpToPx(1)
        atom_loading_dialog?.cancel()
        if (result != null) {
            // A missing or null permit key makes the !! throw.
            val permit = result.getBoolean("permit")!!
            if (!permit) {
                // Reasons are numbered from 1 with an ideographic comma, one per line, so two
                // reasons give the lines "1、…" and "2、…" after the heading.
                val reasons = result.getObject("reasons", java.util.List::class.java)
                val size = reasons.size
                var content = "您暂时无法注销账号：\n"
                for (i in 0 until size) {
                    content += (i + 1).toString() + '\u3001' + reasons[i] + '\n'
                }
                val textView = TextView(this)
                textView.textSize = 16f
                textView.setLineSpacing(pxOneDp * 5.0f, 1.0f)
                val padding: Int = pxOneDp * 15
                textView.setPadding(padding, padding, padding, padding)
                textView.text = content
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setView(textView)
                    .setNegativeButton("已知晓", DialogClickListeners.knownListener)
                    .show()
            } else {
                val tips = "您的账号满足注销条件，账号注销后不可恢复，您确定要永久注销帐号吗？"
                val listener: DialogInterface.OnClickListener = DialogClickListeners.cancelListener
                val textView = TextView(this)
                textView.textSize = 16f
                textView.setLineSpacing(pxOneDp * 5.0f, 1.0f)
                val padding: Int = pxOneDp * 15
                textView.setPadding(padding, padding, padding, padding)
                textView.text = tips
                // Confirming closes the dialog and starts LogoutCodeActivity, with this activity
                // left open behind it.
                AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setView(textView)
                    .setPositiveButton("确认申请注销") { dialog: DialogInterface, which: Int ->
                        dialog.cancel()
                        ActivityNavigator.start(this, LogoutCodeActivity::class.java)
                    }
                    .setNegativeButton("取消", listener)
                    .show()
            }
        }
    }

    override fun onConfigLoaded(result: JSONObject?) {
        // Closes the loading dialog shown at the end of initView, whether or not the result is
        // null.
        loadingDialog?.cancel()
        if (result != null) {
            // A missing tips key makes the !! throw.
            tips_tv?.setHtml(result.getString("tips")!!)
            agreementUrl = result.getString("agreementUrl")
        }
    }

    companion object {
        const val defaultCode = 0
        /**
         * Flips the checkbox's selected state, swaps its image to match and enables confirm only
         * when it is checked; it does nothing if check_iv is null.
         */
        fun toggleCheckState(activity: LogoutActivity) {
            val check: ImageView = activity.check_iv ?: return
            var isCheck = check.isSelected
            check.isSelected = !isCheck
            isCheck = check.isSelected
            check.setImageResource(if (isCheck) R.drawable.pt_with_code_select else R.drawable.pt_un_with_code_select)
            activity.confirm_tv?.isEnabled = check.isSelected
        }
    }
}
