/*
 * Two requests share one loading dialog and one failure path: sendCode and apply each show the
 * dialog, and their failures both go through onRequestFailed, which closes it and shows the
 * server's message. Only a successful send starts the countdown that holds the send button off.
 * The timer is kept in a field so onDestroy can stop it. apply checks only that a code was typed,
 * not that one was sent.
 */
package com.zx.core.code.v2.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import app.presenter.impl.LogoutPresenter
import app.presenter.view.ConfigView
import app.res.ViewIds
import app.util.AppHelper
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.util.throttleClick
import lib.base.mvp.BasePresenter
import net.rentarex.HttpObserver

/**
 * Last step of the account cancellation (after LogoutActivity's "确认申请注销"): an SMS code is sent to
 * the account's phone (POST /user/cancel/sendCode); the code applies the cancellation
 * (POST /user/cancel/apply), after which the app logs out and returns to the main screen.
 */
class LogoutCodeActivity : BaseActivity<BasePresenter<*, *>?>(), ConfigView {
    /**
     * Set by startCountdown and cancelled in onDestroy; null until a code was sent.
     */
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_logout_code

    override fun createPresenter(): BasePresenter<*, *>? = LogoutPresenter(this)

    override fun initListener() {
        findViewById<android.view.View>(ViewIds.back)?.throttleClick { finish() }
        findViewById<TextView>(ViewIds.send_code_tv)?.throttleClick { sendCode() }
        findViewById<TextView>(ViewIds.confirm_tv)?.throttleClick { apply() }
    }

    private fun sendCode() {
        // Without a presenter or its model, the tap does nothing and no dialog appears.
        val api = (presenter as LogoutPresenter?)?.model ?: return
        loadingDialog.setMessage("正在发送...")
        loadingDialog.show()
        AppHelper.subscribeOnMain(api.sendCancelCode(), object : HttpObserver<Any?>() {
            override fun onSuccess2(o: Any?) {
                loadingDialog.cancel()
                AppHelper.showBottomInfoToast("验证码已发送")
                // The countdown starts only after success, so a failed send leaves the button on
                // for another try.
                startCountdown()
            }

            override fun onFailure(code: Int, errorMsg: String?) = onRequestFailed(code, errorMsg)
        })
    }

    private fun apply() {
        val code = findViewById<EditText>(ViewIds.sms_code_et)?.text?.toString()
        // Catches both a missing field (null) and an empty one; the text is not trimmed.
        if (TextUtils.isEmpty(code)) {
            AppHelper.showBottomInfoToast("请输入验证码")
            return
        }
        val api = (presenter as LogoutPresenter?)?.model ?: return
        loadingDialog.setMessage("正在注销...")
        loadingDialog.show()
        AppHelper.subscribeOnMain(api.applyCancelAccount(code), object : HttpObserver<Any?>() {
            override fun onSuccess2(o: Any?) {
                loadingDialog.cancel()
                AppHelper.showCenterSuccessToast("账号已注销")
                AppHelper.logoutAndOpenMain(this@LogoutCodeActivity)
                finish()
            }

            override fun onFailure(code: Int, errorMsg: String?) = onRequestFailed(code, errorMsg)
        })
    }

    /** 60 s, one tick a second; the send button is off until it ends. */
    private fun startCountdown() {
        val send = findViewById<TextView>(ViewIds.send_code_tv) ?: return
        send.isEnabled = false
        timer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds, floored: 59 500 ms left shows 剩余59s.
                send.text = "剩余${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                send.isEnabled = true
                send.text = "发送验证码"
            }
        }.start()
    }

    override fun onRequestFailed(code: Int, message: String?) {
        loadingDialog.cancel()
        AppHelper.showCenterLightLongToast(message)
    }

    override fun onDestroy() {
        // Stops pending ticks from touching the button after the screen is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
