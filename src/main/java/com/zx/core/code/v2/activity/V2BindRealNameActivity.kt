/*
 * Screen where the user submits a real name and an ID number, backed by a BindPresenter made in
 * createPresenter. initListener wires the back and confirm buttons to ButtonClickListener and adds
 * input filters to both fields. fillUserInfo fills and locks fields from App.userInfo, and it runs
 * again whenever a USER_UPDATE_OK event arrives. Once a confirm click passes the local checks,
 * onCheckResult reads the permitUse and exist flags to choose one of three outcomes: offer
 * rebinding in a web page, submit updateIdentityInfo through the presenter, or show a warning.
 * onBindSuccess and onBindFailed both close the loading dialog; on success the screen also posts
 * REQUEST_USER_UPDATE and finishes.
 */
package com.zx.core.code.v2.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.feedback.dialog.MessageDialog
import app.presenter.impl.BindPresenter
import app.presenter.view.BindView2
import app.util.AppHelper
import app.helper.EventMessage
import app.helper.ViewUtils
import app.text.DecimalTextWatcher
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import app.util.ActivityNavigator
import lib.util.AppUtils
import app.util.ValidateUtils
import app.res.ViewIds
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.jojo.android.zxlib.view.CircleImageView
import com.fenberel.android.darenbang.App
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.dialog.InfoDialog
import org.greenrobot.eventbus.EventBus

class V2BindRealNameActivity : BaseActivity<BasePresenter<*, *>?>(), BindView2 {
    override fun getLayoutId(): Int {
        return 2131492969
    }

    override fun onInitData() {}
    override fun initView() {
        // Safe-call lookups let a layout without these views skip the notice text instead of
        // crashing.
        val tipsTv = findViewById<TextView>(ViewIds.tips_tv)
        tipsTv?.setText(
            CommonUtils.highlight(
                "根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次。\n",
                Color.parseColor("#FF584B"),
                "必须要求用户进行实名认证，仅需认证一次。"
            )
        )
        val bottomTipTv = findViewById<TextView>(ViewIds.bottom_tips_tv)
        bottomTipTv?.setText(
            CommonUtils.highlight(
                "注意：绑定的微信，对应的微信实名，需与提交的实名是同一人，才能微信提现成功，否则微信无法提现到账。",
                Color.parseColor("#F44552"),
                "注意：绑定的微信，对应的微信实名，需与提交的实名是同一人"
            )
        )
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.setOnClickListener(
            ButtonClickListener(
                0,
                this@V2BindRealNameActivity
            )
        )
        findViewById<TextView>(ViewIds.confirm_tv)?.setOnClickListener(
            ButtonClickListener(
                1,
                this@V2BindRealNameActivity
            )
        )
        findViewById<EditText>(ViewIds.et_name)?.addTextChangedListener(object :
            DecimalTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The name is rewritten only when ValidateUtils.isValidName rejects it. In that
                // case separators are unified and other characters are dropped, so if "张.三" is
                // rejected, the dot becomes "·".
                if (!ValidateUtils.isValidName(s.toString())) {
                    val editText = findViewById<EditText>(ViewIds.et_name)
                    editText?.let {
                        // setText fires onTextChanged again, so the watcher is detached first and
                        // reattached afterwards; without this the method would call itself.
                        it.removeTextChangedListener(this)
                        // 统一各类间隔符为“·”，再去掉汉字和“·”以外的字符
                        val replaced = s.toString().replace(
                            "[.,'\u3002\u3001\uff0c\u00b7\ufe63\u2019\u2018`\u4e36]".toRegex(),
                            "\u00b7"
                        )
                        it.setText(replaced.replace("[^[\u4e00-\u9fbf],\u00b7]".toRegex(), ""))
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // keep typing in place.
                        it.setSelection(it.text.length)
                        it.addTextChangedListener(this)
                    }

                }
            }
        })
        findViewById<EditText>(ViewIds.et_idCard)?.addTextChangedListener(object :
            DecimalTextWatcher() {
            // Unlike the name watcher, this one filters on every change, whether or not the text
            // is valid.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editText = findViewById<EditText>(ViewIds.et_idCard)
                editText?.let {
                    // The watcher is detached for the same reason as in the name field: setText
                    // would otherwise re-enter this callback.
                    it.removeTextChangedListener(this)
                    it.setText(
                        s.toString().replace("[^[0123456789xX*]]".toRegex(), "")
                    )
                    it.setSelection(it.text.length)
                    it.addTextChangedListener(this)
                }

            }
        })
        findViewById<TextView>(ViewIds.to_senior_tv)?.let {
            ViewUtils.setDebouncedClickListener(it) {
                ActivityNavigator.start(this, V2SeniorRealNameActivity::class.java)
            }
        }
        findViewById<TextView>(ViewIds.dialog_tv)?.let {
            ViewUtils.setDebouncedClickListener(it) {
                val dialog = InfoDialog(this)
                // title_tv and content_tv are read with safe calls, so a dialog without these
                // views still shows, just without the text.
                dialog.title_tv?.setText("为什么需要实名认证？")
                dialog.content_tv?.setText("1.根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次；\n" +
                        "2.为避免提现失败，请提交正确的支付宝实名认证姓名及身份证号码，以便通过验证；\n" +
                        "3.我们承诺：该信息只用作提现时认证使用，并保证不会泄露您的个人信息。")
                dialog.show()
            }
        }
    }

    /**
     * When App.userInfo is null, nothing here changes. A stored realName or identityNum is shown
     * and its field disabled. A stored identityNum also disables confirm, so an account that
     * already holds an ID cannot submit again.
     */
    override fun fillUserInfo() {
        val user = App.userInfo
        if (user != null) {
            if (!TextUtils.isEmpty(user.realName)) {
                findViewById<EditText>(ViewIds.et_name)?.setText(user.realName)
                findViewById<EditText>(ViewIds.et_name)?.setEnabled(false)
            } else {
                findViewById<EditText>(ViewIds.et_name)?.setEnabled(true)
            }
            if (!TextUtils.isEmpty(user.identityNum)) {
                findViewById<TextView>(ViewIds.confirm_tv)?.setEnabled(false)
                findViewById<EditText>(ViewIds.et_idCard)?.setEnabled(false)
                findViewById<EditText>(ViewIds.et_idCard)?.setText(user.identityNum)
            } else {
                findViewById<EditText>(ViewIds.et_idCard)?.setEnabled(true)
                findViewById<TextView>(ViewIds.confirm_tv)?.setEnabled(true)
            }
            // Three WeChat states: no wxOpenId shows the layout with "未绑定" and hides the avatar;
            // bound with an avatar shows the avatar and nickname; bound without an avatar hides
            // the whole layout.
            if (TextUtils.isEmpty(user.wxOpenId)) {
                findViewById<LinearLayout>(ViewIds.wechat_info_layout)?.setVisibility(View.VISIBLE)
                findViewById<CircleImageView>(ViewIds.wechat_avatar_iv)?.setVisibility(View.GONE)
                findViewById<TextView>(ViewIds.wechat_nickname_tv)?.setText("未绑定")
            } else {
                if (TextUtils.isEmpty(user.weChatAvatar)) {
                    findViewById<LinearLayout>(ViewIds.wechat_info_layout)?.setVisibility(View.GONE)
                } else {
                    findViewById<LinearLayout>(ViewIds.wechat_info_layout)?.setVisibility(View.VISIBLE)
                    findViewById<CircleImageView>(ViewIds.wechat_avatar_iv)?.setVisibility(View.VISIBLE)
                    Glide.with(this).load(user.weChatAvatar)
                        .into(findViewById<CircleImageView>(ViewIds.wechat_avatar_iv)!!)
                    findViewById<TextView>(ViewIds.wechat_nickname_tv)?.setText(user.weChatNickName)
                }
            }
        }
    }

    override fun onBindSuccess(code: Int) {
        loadingDialog?.cancel()
        AppUtils.toastDikuBottom("实名信息绑定成功")
        // The screen finishes right after posting REQUEST_USER_UPDATE, so it does not wait for any
        // resulting USER_UPDATE_OK.
        EventBus.getDefault().post(EventMessage("REQUEST_USER_UPDATE", null))
        finish()
    }

    override fun onBindFailed(code: Int, message: String?) {
        AppUtils.toastDikuBottom(message)
        loadingDialog?.cancel()
    }

    override fun showLoading(msg: String?) {
        loadingDialog?.setMessage(msg)
        loadingDialog?.show()
    }

    override fun onMsg(e: EventMessage?) {
        super.onMsg(e)
        // Only USER_UPDATE_OK is handled here; other types are left to super.onMsg, which runs
        // first.
        when (e?.type) {
            "USER_UPDATE_OK" -> {
                fillUserInfo()
            }
        }
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return BindPresenter(this)
    }

    /**
     * fastjson's getBooleanValue returns false for a missing key. A result without permitUse
     * therefore lands in the warning branch, and one without exist is submitted as a new identity.
     * A null result only closes the loading dialog.
     */
    public override fun onCheckResult(result: JSONObject?) {
        loadingDialog?.cancel()
        if (result != null) {
            val permitUse = result.getBooleanValue("permitUse")
            if (permitUse) {
                //可以绑定
                val exist = result.getBooleanValue("exist")
                if (exist) {
                    // 其他账号绑定，需自动解除
                    val messageDialog = MessageDialog(this)
                    messageDialog.setTitle("认证失败")
                    messageDialog.setSubmitText("去绑定")
                    messageDialog.setContent("该身份信息已被其他账号绑定，若您确认继续绑定此身份信息，之前的账号将自动解绑，是否继续绑定？")
                    // Only viewId 2 opens the rebinding page; every click, including 2, then
                    // cancels the dialog.
                    messageDialog.setOnClickListener { baseDialog, viewId ->
                        when (viewId) {
                            // 打开更换实名认证页面
                            2 -> {
                                // The rebinding page gets the user's uuid as the token query
                                // parameter, placed after the hash route on the H5 base URL.
                                val toUrl =
                                    AppHelper.getH5BaseUrl() + "#/pages/changeAuth/changeAuth?" + "token=" + App.userUuid
                                AppHelper.openWebView(this, toUrl, null)
                            }

                            else -> {}
                        }
                        baseDialog.cancel()
                    }
                    messageDialog.show()
                } else {
                    // 新身份信息，允许正常绑定
                    val presenter = presenter as BindPresenter?
                    if (presenter != null) {
                        // Name and ID are read from the fields now, not at click time, so edits
                        // made while the check was running are what get submitted.
                        val name = findViewById<EditText>(ViewIds.et_name).text.toString()
                        val cardId = findViewById<EditText>(ViewIds.et_idCard).text.toString()
                        // isBindingInProgress keeps a second check result from starting a second
                        // updateIdentityInfo request.
                        if (!presenter.isBindingInProgress()) {
                            presenter.view?.showLoading("努力加载中...")
                            val api = presenter.model
                            if (api != null) {
                                val user = App.userInfo
                                // user!! throws if App.userInfo became null before this point. The
                                // same name and card are passed to BindObserver, which handles the
                                // request's outcome.
                                AppUtils.subscribe(
                                    api.updateIdentityInfo(user!!.id, name, cardId),
                                    presenter.BindObserver(name, cardId)
                                )
                            }
                        }
                    }
                }
            } else {
                loadingDialog?.cancel()
                // 不能绑定，存在违规操作
                alertDialog.setCancelText("")
                alertDialog.setSubmitText("")
                alertDialog.setContent("身份信息已被其他账号绑定（该账号存在违规操作，已被封禁），请绑定其他实名信息，禁止再出现违规操作，否则将封号处理，感谢您的配合。")
                alertDialog.show()
            }
        }
    }
}
