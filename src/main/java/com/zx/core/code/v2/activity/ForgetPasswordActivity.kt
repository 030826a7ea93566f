/*
 * Resets a forgotten password in three network steps through the model of ForgetPasswordPresenter.
 * First it fetches an image captcha keyed by a random id. Then it sends an SMS code once the phone
 * number and captcha pass local checks. Finally it submits the new password together with the SMS
 * code. Each request shows the loading dialog, and results come back through the
 * ForgetPasswordView callbacks, which close it. imgCaptchaUid is the shared state tying the
 * displayed captcha image to the SMS request, so requestImageCaptcha, which onInitData calls, must
 * run before the send-code tap. The countdown timer is kept so onDestroy can stop it.
 */
package com.zx.core.code.v2.activity

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.client.module.common.feature.account.presenter.CaptchaConsumer
import app.client.module.common.feature.account.presenter.ForgetPasswordPresenter
import app.client.module.common.feature.account.presenter.ResetPasswordConsumer
import app.client.module.common.feature.account.presenter.SendSmsConsumer
import app.client.module.common.feature.account.view.ForgetPasswordView
import app.ui.listener.CodeCountDownTimer
import app.util.AppHelper
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import lib.base.mvp.BasePresenter
import common.util.CommonUtils
import app.util.ValidateUtils
import app.util.HashUtils
import com.fenberel.android.darenbang.App
import com.zx.core.code.activity.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID

class ForgetPasswordActivity : BaseActivity<BasePresenter<*, *>?>(), ForgetPasswordView {
    /**
     * lateinit, so reading it before the first requestImageCaptcha throws; every new captcha image
     * replaces it.
     */
    private lateinit var imgCaptchaUid: String
    private var countDownTimer: CodeCountDownTimer? = null
    override fun getLayoutId(): Int {
        return 2131492925
    }

    override fun initView() {
        val user = App.userInfo
        // For a logged-in user, the phone field is filled with their number and locked, so the
        // reset can only target that account.
        if (user != null) {
            findViewById<EditText>(ViewIds.phone_et)?.setText(user.phone)
            findViewById<EditText>(ViewIds.phone_et)?.isEnabled = false
        }
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.throttleClick { finish() }
        // Tapping the image fetches a fresh captcha under a new id.
        findViewById<ImageView>(ViewIds.img_iv)?.throttleClick {
            requestImageCaptcha()
        }
        findViewById<TextView>(ViewIds.send_code_tv)?.throttleClick {
            // Checks run in order: phone not empty, phone format valid, captcha not empty, captcha
            // exactly 4 characters. The first failure shows a toast and returns before any request
            // is made.
            if (TextUtils.isEmpty(findViewById<EditText>(ViewIds.phone_et).text)) {
                CommonUtils.showBottomLightToast("请输入手机号")
                return@throttleClick
            }
            val phone = findViewById<EditText>(ViewIds.phone_et).text.toString()
            val validPhone = ValidateUtils.isValidPhone(phone)
            if (!validPhone) {
                CommonUtils.showBottomLightToast("请输入正确的手机号")
                return@throttleClick
            }
            if (TextUtils.isEmpty(findViewById<EditText>(ViewIds.img_code_et).text)) {
                CommonUtils.showBottomLightToast("请输入图形验证码")
                return@throttleClick
            }
            val imgCode = findViewById<EditText>(ViewIds.img_code_et).text.toString()
            // For example, "ab3" has 3 characters and is rejected here without contacting the
            // server.
            if (imgCode.length != 4) {
                CommonUtils.showBottomLightToast("图形验证码有误")
                return@throttleClick
            }

            loadingDialog?.setMessage("正在发送...")
            loadingDialog?.show()
            val presenter = presenter as ForgetPasswordPresenter?
            presenter?.apply {
                // The server checks the typed code against the image issued for this id, so the id
                // of the image currently shown must be sent.
                val uid = this@ForgetPasswordActivity.imgCaptchaUid
                model?.run {
                    val disposable =
                        sendSms(phone, "REST_PASSWORD", imgCode, uid)
                    // SendSmsConsumer gets the presenter and the request values, and its outcome
                    // ends in onSendCodeResult or onRequestError.
                    CommonUtils.subscribeOnMain(disposable, SendSmsConsumer(this@apply, phone, imgCode, uid))
                }
            }
        }
        findViewById<LinearLayout>(ViewIds.ok_button)?.throttleClick {

            // Checks run in order: phone not empty and valid, SMS code exactly 6 characters, both
            // passwords filled and equal, then the password rules. Each failure toasts and stops.
            if (TextUtils.isEmpty(findViewById<EditText>(ViewIds.phone_et).text)) {
                CommonUtils.showLightToast("请输入手机号")
                return@throttleClick
            }
            val phone = findViewById<EditText>(ViewIds.phone_et).text.toString()
            val validPhone = ValidateUtils.isValidPhone(phone)
            if (!validPhone) {
                CommonUtils.showLightToast("请输入正确的手机号")
                return@throttleClick
            }
            if (TextUtils.isEmpty(findViewById<EditText>(ViewIds.sms_code_et).text)) {
                CommonUtils.showLightToast("请输入短信验证码")
                return@throttleClick
            }
            val smsCode = findViewById<EditText>(ViewIds.sms_code_et).text.toString()
            if (smsCode.length != 6) {
                CommonUtils.showLightToast("短信验证码有误")
                return@throttleClick
            }
            val inputText = findViewById<EditText>(ViewIds.input_password_et)?.text
            val repeatText = findViewById<EditText>(ViewIds.repeat_password_et)?.text
            if (TextUtils.isEmpty(inputText)) {
                CommonUtils.showLightToast("请输入新密码")
                return@throttleClick
            }
            if (TextUtils.isEmpty(repeatText)) {
                CommonUtils.showLightToast("请输入重复新密码")
                return@throttleClick
            }
            val inputPassword = inputText.toString()
            val repeatPassword = repeatText.toString()
            if (inputPassword != repeatPassword) {
                CommonUtils.showLightToast("两次输入的密码不相同")
                return@throttleClick
            }
            // Returns a message describing why the password is rejected, or null
            val errorMsg = ValidateUtils.checkPassword(inputPassword)
            if (errorMsg != null) {
                CommonUtils.showLightToast(errorMsg)
                return@throttleClick
            }
            loadingDialog?.setMessage("正在重置密码...")
            loadingDialog?.show()
            (presenter as ForgetPasswordPresenter?)?.apply {
                model?.run {
                    // Only the hash of the new password, uppercased, is sent in the request; the
                    // plain text goes to ResetPasswordConsumer alone.
                    CommonUtils.subscribeOnMain(
                        resetPassword(phone, smsCode, HashUtils.hash(inputPassword).uppercase( Locale.getDefault())),
                        ResetPasswordConsumer(
                            this@apply,
                            inputPassword,
                            phone,
                            smsCode
                        )
                    )
                }
            }
        }
    }

    /**
     * The presenter receives this activity as its view, so all results arrive in the overrides
     * below.
     */
    override fun createPresenter(): BasePresenter<*, *>? {
        return ForgetPasswordPresenter(this)
    }

    override fun onSendCodeResult(code: String) {
        loadingDialog?.cancel()
        // On a captcha error a new image is fetched so the user can retry. On SUCCESS the
        // countdown starts. Any other code only closes the loading dialog.
        if ("CAPTCHA_ERROR" == code) {
            requestImageCaptcha()
            CommonUtils.showBottomLightLongToast("图形验证码错误")
        } else if ("SUCCESS" == code) {
            // 60 s in total, ticking every second
            val timer = CodeCountDownTimer(this@ForgetPasswordActivity, 60000L, 1000L)
            countDownTimer = timer
            val view = findViewById<TextView>(ViewIds.send_code_tv)
            // Disabling the button blocks repeat SMS requests while the 60-second countdown runs.
            view?.isEnabled = false
            timer.start()
        }
    }

    /**
     * Every failed request closes the loading dialog and shows the server message in a toast.
     */
    override fun onRequestError(errorCode: Int, errorMsg: String) {
        loadingDialog?.cancel()
        CommonUtils.showCenterLightLongToast(errorMsg)
    }

    fun requestImageCaptcha() {
        // A fresh id without dashes identifies the captcha image
        val imgCaptchaUid = UUID.randomUUID().toString().replace("-", "")
        this.imgCaptchaUid = imgCaptchaUid
        val presenter = presenter as ForgetPasswordPresenter?
        presenter?.apply {
            model?.run {
                // The request runs on the io scheduler and delivers on the main thread.
                // CaptchaConsumer receives the same id and then passes the image bytes to
                // onCaptchaImageLoaded.
                getImgCaptcha(imgCaptchaUid, "", null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CaptchaConsumer(this@apply, imgCaptchaUid))
            }
        }
    }

    override fun onCaptchaImageLoaded(imageBuffer: ByteArray) {
        // If the bytes are not a decodable image, decodeByteArray returns null and the ImageView
        // is cleared.
        findViewById<ImageView>(ViewIds.img_iv).setImageBitmap(
            BitmapFactory.decodeByteArray(
                imageBuffer,
                0,
                imageBuffer.size
            )
        )
    }

    override fun onResetPasswordSuccess() {
        loadingDialog?.cancel()
        finish()
        CommonUtils.showCenterSuccessToast("密码已重置")
    }

    override fun onDestroy() {
        // Cancelling the timer stops its ticks from reaching this activity after it is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onInitData() {
        requestImageCaptcha()
    }

    companion object {
        const val defaultIndex = 0
    }
}
