/*
 * Binds a WeChat account to the current user. A USER_WX_RESULT event that carries a successful
 * SendAuth.Resp sends the auth code to the presenter model's bindingWx, and BindWechatObserver
 * observes the reply. handleBindStatus turns a bind result into a success toast and exit, or into
 * one of three MessageDialogs when the account is already bound elsewhere. initView swaps in
 * BindingLoadingDialog, which is shown before the request and closed in onError or at the end of
 * handleBindStatus. A result for request code 9000 closes the screen.
 */
package com.zx.core.code.v2.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.api.TaskApi
import app.api.wxbind.BindWechatObserver
import app.api.wxbind.WxBindPresenter
import app.api.wxbind.WxBindView
import app.feedback.dialog.MessageDialog
import app.helper.EventMessage
import app.ui.listener.GoToWxChangeClick
import app.ui.listener.NoOpDialogClick
import app.ui.listener.WxBindMainClick
import app.util.AppHelper
import com.alibaba.fastjson.JSONObject
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zx.core.code.activity.BaseActivity
import app.res.ViewIds
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import app.dialog.BindingLoadingDialog

class WxBindActivity : BaseActivity<BasePresenter<*, *>?>(), WxBindView {
    companion object {
        const val NONE = 0
    }

    override fun onError(code: Int, message: String?) {
        loadingDialog?.cancel()
        AppHelper.showBottomErrorToast(message)
    }

    override fun getLayoutId(): Int = 2131493040

    override fun initView() {
        setLightStatusBar(true)
        // Replaces the base loading dialog, so every later show and cancel on this screen uses the
        // binding dialog.
        loadingDialog = BindingLoadingDialog(this)
    }

    override fun initListener() {
        // A tap on the login row calls dismissAll through the shared listener.
        findViewById<LinearLayout>(ViewIds.login_wx_ll)?.setOnClickListener(ClickDismissListener)
    }

    override fun onInitData() {}

    override fun createPresenter(): BasePresenter<*, *> = WxBindPresenter(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only code 9000 is handled, and it finishes the screen whatever the resultCode is;
            // other codes are ignored.
            9000 -> finish()
        }
    }

    /**
     * The View parameter fits the signature Android requires of onClick handlers declared in
     * layouts.
     */
    fun onBack(view: View) {
        finish()
    }

    override fun onMsg(event: EventMessage?) {
        super.onMsg(event)
        if (event == null) return
        // Only WeChat auth results are handled here; every other event goes only to super.
        if (event.type === "USER_WX_RESULT") {
            val data = event.data
            if (data is SendAuth.Resp) {
                // errCode 0 is the WeChat SDK success code; any other value, such as a cancel or a
                // denial, sends no request.
                if (data.errCode == 0) {
                    loadingDialog?.show()
                    val bindPresenter = presenter as WxBindPresenter?
                    if (bindPresenter != null) {
                        val code = data.code
                        // No request is sent when the presenter or its model is null.
                        if (bindPresenter.model != null) {
                            // The request carries the app id and the one-time code from the auth
                            // response.
                            val params = hashMapOf<String, Any>("appId" to "YOUR_WECHAT_APP_ID", "code" to code)
                            AppHelper.subscribeOnMain(
                                (bindPresenter.model as TaskApi).bindingWx(params),
                                BindWechatObserver(bindPresenter)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun handleBindStatus(result: JSONObject?) {
        if (result != null) {
            // Only ALREADY_BINDING and SUCCESS are acted on; any other or missing status just
            // reaches the dialog cancel at the end.
            when (result.getString("userBindingWeChatStatus")) {
                "ALREADY_BINDING" -> {
                    when (result.getString("userBindingWeChatTodo")) {
                        "DO_TASK" -> {   //有机会做任务解绑
                            // fastjson getIntValue yields 0 for a missing key. With maxFetchNum 5
                            // and fetchBalanceNum 3, the text offers 5 sign-ups with 3 left.
                            val s = "此微信已被其他账号绑定【您有${result.getIntValue("maxFetchNum")}" +
                                    "次报名任务的机会（目前还剩${result.getIntValue("fetchBalanceNum")}次）" +
                                    "，需要${result.getIntValue("maxFetchNum")}" +
                                    "次内报名任务完成悬赏金额共计大于1元，才可解绑老账号微信，此账号进行重新绑定】"
                            val txt = CommonUtils.highlight(
                                s,
                                Color.parseColor("#8A8A8A"),
                                "此微信已被其他账号绑定"
                            )
                            // Highlights again over the grey-styled text, adding red to the
                            // remaining-count phrase and the amount threshold; that phrase is
                            // built with the same expression used in s.
                            val addContent: CharSequence = CommonUtils.highlight(
                                txt,
                                Color.parseColor("#FF416A"),
                                "（目前还剩${result.getIntValue("fetchBalanceNum")}次）",
                                "大于1元"
                            )
                            val dialog = MessageDialog(this)
                            dialog.setContentTextSize(16f)
                                .setTitleText("该微信已被绑定")
                                .setContent(addContent)
                                .setCancelText("")
                                .setSubmitText("去做任务赚钱")
                                .setOnClickListener(WxBindMainClick(this))
                            dialog.show()
                        }
                        "CONTINUE_BINDING" -> {  //有机会解绑 继续绑定
                            val addContent: CharSequence = CommonUtils.highlight(
                                "此微信已被其他账号绑定【解绑老账号微信，此账号进行重新绑定】",
                                Color.parseColor("#8A8A8A"),
                                "此微信已被其他账号绑定"
                            )
                            val dialog = MessageDialog(this)
                            dialog.setContentTextSize(16f)
                                .setTitleText("该微信已被绑定")
                                .setContent(addContent)
                                .setCancelText("")
                                .setSubmitText("继续绑定此微信")
                                .setOnClickListener(GoToWxChangeClick(this))
                            dialog.show()
                        }
                        "PROHIBIT" -> {
                            // The server's tips text is shown as it is, both button texts are
                            // empty, and clicks go to NoOpDialogClick.
                            val tips = result.getString("tips")
                            val dialog = MessageDialog(this)
                            dialog.setContentTextSize(15f)
                                .setTitleText("该微信已被绑定")
                                .setContent(tips)
                                .setCancelText("")
                                .setSubmitText("")
                                .setOnClickListener(NoOpDialogClick)
                            dialog.show()
                        }
                    }
                }
                "SUCCESS" -> {
                    // On success a user-data refresh is requested before the screen closes.
                    AppHelper.showCenterDarkToast("绑定成功！")
                    requestUserUpdate()
                    finish()
                }
            }
        }
        // Runs for every result, including null, after any dialog has been shown.
        loadingDialog.cancel()
    }
}
