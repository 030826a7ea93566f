/*
 * Lets a user who arrived with an "openid" intent extra attach a phone number: they request an SMS
 * code for it, then submit the phone and the code together. The alternative is to fetch an OAID
 * and log in with loginWithWeChat. Each button handler checks its input, shows loading through the
 * presenter's view, and subscribes a model call on the main thread. The callback object it passes
 * holds the presenter, and this activity implements BindTelView, whose methods close each request.
 * initParams must set openId first, because both bind paths stop without it. The channel name is
 * read in onInitData and read again in onResume, and the value 61650 is always treated as absent.
 */
package com.zx.core.code.v2.activity

import common.util.CommonUtils
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.entity.UserAccount
import app.core.client.common.manager.oaid.OaidManager
import app.core.client.common.module.mvp.presenter.BindPhoneCallback
import app.core.client.common.module.mvp.presenter.BindTelPresenter
import app.core.client.common.module.mvp.presenter.SendCodeCallback
import app.core.client.common.module.mvp.presenter.WeChatBindCallback
import app.core.client.common.module.mvp.view.BindTelView
import app.ui.listener.VerifyCodeCountdownObserver
import app.helper.DeviceUtils
import app.helper.EventMessage
import app.helper.ViewUtils
import app.callback.ResultCallback
import lib.base.mvp.BasePresenter
import com.jojo.android.zxlib.utils.Global
import app.util.ValidateUtils
import app.util.AppHelper
import base.util.showBottomDarkToast
import base.util.showBottomLightToast
import com.leon.channel.helper.ChannelReaderUtil
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.activity.MainActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class V2LoginBindTelActivity : BaseActivity<BasePresenter<*, *>?>(), BindTelView {

    var timerDisposable: Disposable? = null
    /**
     * Read from the "openid" extra; while it is null, neither the confirm button nor onBindWechat
     * sends anything.
     */
    var openId: String? = null
    /**
     * Channel name, or null when it is unread or equals "61650". onInitData writes it, and the
     * delayed check in onResume can write it again.
     */
    var channel: String? = null

    override fun initParams() {
        openId = intent?.getStringExtra("openid")
    }

    override fun initView() {
        findViewById<FrameLayout>(R.id.back)?.setOnClickListener {
            finish()
        }
        // Only checks that phone and code are non-empty, since the phone format is checked on the
        // get-code button. When openId is null the click ends before any loading is shown.
        findViewById<TextView>(R.id.confirm_tv)?.setOnClickListener {
            val etTel = findViewById<EditText>(R.id.et_tel)
            if (ViewUtils.isEditEmpty(etTel)) {
                showBottomDarkToast("请输入手机号码")
                return@setOnClickListener
            }
            val etCode = findViewById<EditText>(R.id.et_code)
            if (ViewUtils.isEditEmpty(etCode)) {
                showBottomDarkToast("请输入验证码")
                return@setOnClickListener
            }
            val method = openId ?: return@setOnClickListener
            // This cast relies on createPresenter always returning a BindTelPresenter.
            val presenter = presenter as BindTelPresenter
            val phone = etTel.text.toString()
            val code = etCode.text.toString()
            presenter.view?.showLoading()
            presenter.model?.let {
                CommonUtils.subscribeOnMain(it.bindPhoneAndSyncData(method, phone, code), BindPhoneCallback(presenter, method, phone, code))
            }
        }
        // The phone must be non-empty and pass isValidPhone before a code is requested. The text
        // is read once into tel, so the request and SendCodeCallback get the same number.
        findViewById<TextView>(R.id.getcode_tv)?.setOnClickListener {
            val etTel = findViewById<EditText>(R.id.et_tel)
            if (ViewUtils.isEditEmpty(etTel)) {
                showBottomDarkToast("请输入手机号码")
                return@setOnClickListener
            }
            if (!ValidateUtils.isValidPhone(etTel.text.toString())) {
                showBottomDarkToast("请输入正确的手机号")
                return@setOnClickListener
            }
            val presenter = presenter as BindTelPresenter
            val tel = etTel.text.toString()
            presenter.view?.showLoading()
            presenter.model?.let {
                CommonUtils.subscribeOnMain(it.sendPhoneVerifyCode(tel), SendCodeCallback(presenter, tel))
            }
        }
    }

    /**
     * Closes the loading dialog left open by either request and shows the server's message as a
     * light toast.
     */
    override fun onRequestFailed(statusCode: Int, message: String) {
        loadingDialog?.cancel()
        showBottomLightToast(message)
    }

    override fun showLoading() {
        loadingDialog?.show()
    }

    /**
     * The account and its uuid are saved first, so they are already stored when MainActivity
     * starts and when the LOGIN_SUCCESS and REQUEST_BIND_INVITE_CODE events reach subscribers.
     */
    override fun onLoginSucceeded(s: UserAccount) {
        loadingDialog.cancel()
        App.UserPrefs.saveUserInfo(s)
        App.UserPrefs.saveUuid(s.getUuid())
        OaidManager.getInstance().reset()

        startActivity(Intent(this@V2LoginBindTelActivity, MainActivity::class.java))
        finish()
        EventBus.getDefault().post(EventMessage("LOGIN_SUCCESS", 1))
        EventBus.getDefault().post(EventMessage("REQUEST_BIND_INVITE_CODE", null))
    }


    override fun startCountdown() {
        loadingDialog?.cancel()
        // The get-code button is disabled so that another code cannot be requested while the
        // countdown runs.
        findViewById<TextView>(R.id.getcode_tv).isEnabled = false
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0, 1, …, 59, the first value at once and then
        // one per second, so the run spans about 59 seconds. Values arrive on the main thread, so
        // VerifyCodeCountdownObserver can update views.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyCodeCountdownObserver(this))
    }

    override fun getLayoutId(): Int {
        return 2131492903
    }

    override fun onInitData() {
        var channelName = ChannelReaderUtil.getChannel(this)

        // 渠道 61650 不记录
        if (channelName != null) {
            // The hashCode branch is only a pre-filter and equals makes the decision. Only the
            // exact string "61650" becomes null, and any other name, even one with the same hash,
            // is kept.
            when (channelName.hashCode()) {
                51383478 -> if (channelName.equals("61650")) {
                    channelName = null
                }
            }
        }
        channel = channelName
    }

    /**
     * Runs on every resume. After 200 ms, posted on Global's root view, a null or empty channel is
     * read again through DeviceUtils.readChannel with the same "61650" rule.
     */
    override fun onResume() {
        super.onResume()
        // 渠道为空时延迟再读取一次
        Global.getInstance().rootView.postDelayed({
            if (TextUtils.isEmpty(channel)) {
                val readName = DeviceUtils.readChannel(this)
                channel = if (readName == "61650") null else readName
            }
        }, 200)
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return BindTelPresenter(this)
    }

    companion object {
        const val defaultCode: Int = 0
    }

    /**
     * Result handler for AppHelper.fetchOaid. The delivered value is used as the OAID, which may
     * be null, and is sent together with openId to loginWithWeChat. If the owner's presenter is
     * null, nothing is sent.
     */
    class BindCallback<T>(val openId: String, val owner: V2LoginBindTelActivity) : ResultCallback<T> {

        override fun onResult(data: T?) {
            val oaid = data as String?
            val presenter = owner.presenter as BindTelPresenter?
            if (presenter != null) {
                presenter.view?.showLoading()
                presenter.model?.let {
                    CommonUtils.subscribeOnMain(it.loginWithWeChat(openId, oaid), WeChatBindCallback(presenter, openId, oaid))
                }
            }
        }
    }

    /**
     * The OAID fetch starts only when openId is present; otherwise the call does nothing.
     */
    override fun onBindWechat() {
        openId?.let {
            AppHelper.fetchOaid(this, BindCallback<String>(it, this))
        }
    }
}
