/*
 * Collects payee name, ID number and Alipay account, and cleans each field as the user types. It
 * implements BindView2 so BindPresenter can report back. fillUserInfo fills in and locks the name
 * and ID fields when App.userInfo already holds them. Submitting goes through BindClickListener:
 * with an ID on file the bind starts at once, otherwise onCheckResult receives the ID check and
 * then binds, offers to move the identity, or shows a blocked notice. A successful bind requests a
 * user refresh through EventBus and closes the screen.
 */
package com.zx.core.code.v2.activity

import android.app.Dialog
import android.graphics.Color
import android.text.TextUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.dialog.InfoDialog
import app.feedback.dialog.MessageDialog
import app.helper.CommonHelper
import app.helper.EventMessage
import com.zx.core.code.util.throttleClick
import app.presenter.impl.BindPresenter
import app.presenter.view.BindView2
import app.text.DecimalTextWatcher
import common.util.CommonUtils
import app.kit.android.base.ui.BaseDialog
import lib.base.mvp.BasePresenter
import app.util.AppHelper
import app.util.ValidateUtils
import org.greenrobot.eventbus.EventBus

class V2BindAliPayActivity : BaseActivity<BasePresenter<*,*>>(), BindView2 {

    override fun initView() {
        setLightStatusBar(true)
        val tips_tv = findViewById<TextView>(R.id.tips_tv)
        tips_tv?.text = CommonUtils.highlight("根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次。\n",
            Color.parseColor("#FF584B"),"《网络安全法》","必须要求用户进行实名认证，仅需认证一次。")
        val bottom_tips_tv = findViewById<TextView>(R.id.bottom_tips_tv)
        bottom_tips_tv?.text = CommonUtils.highlight("收款人姓名、支付宝账号、身份证号，必须是同一人，否则无法提现到账。\n",
            Color.parseColor("#F44552"),"收款人姓名、支付宝账号、身份证号，必须是同一人")

    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.back)?.setOnClickListener(BindClickListener(BindClickListener.TYPE_FINISH, this@V2BindAliPayActivity))
        findViewById<TextView>(R.id.confirm_tv)?.setOnClickListener(BindClickListener(BindClickListener.TYPE_NOTICE, this@V2BindAliPayActivity))

        findViewById<EditText>(R.id.et_name)?.addTextChangedListener(object :DecimalTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The name is only rewritten when ValidateUtils.isValidName rejects it, so valid
                // input stays as typed.
                if (!ValidateUtils.isValidName(s.toString())){
                    // The watcher removes itself before setText and adds itself back afterwards,
                    // because setText would otherwise call onTextChanged again on the rewritten
                    // text; the other two fields follow the same pattern.
                    val watcher = this
                    findViewById<EditText>(R.id.et_name)?.apply {
                        removeTextChangedListener(watcher)
                        // Turn the various separators into a middle dot, then keep only CJK characters and the dot
                        val replace = s.toString().replace("[.,'。、，·﹣’‘`丶]".toRegex(), "·")
                        // The comma in the class is kept as well. For example, "张.三a" becomes
                        // "张·三a" and then "张·三".
                        setText(replace.replace("[^[\u4e00-\u9fbf],·]".toRegex(), ""))
                        // setText puts the cursor at the start, so it is moved back to the end for
                        // further typing.
                        this.setSelection(text.length)
                        this.addTextChangedListener(watcher)
                    }
                }
            }
        })

        findViewById<EditText>(R.id.et_idCard)?.addTextChangedListener(object :DecimalTextWatcher(){
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val watcher = this
                findViewById<EditText>(R.id.et_idCard)?.apply {
                    removeTextChangedListener(watcher)
                    // Runs on every change and keeps only digits, x, X and *, so "1101 05x"
                    // becomes "110105x".
                    val isIdentityCard = s.toString().replace("[^[0123456789xX*]]".toRegex(), "")
                    setText(isIdentityCard)
                    this.setSelection(findViewById<EditText>(R.id.et_idCard).text.length)
                    this.addTextChangedListener(watcher)
                }
            }
        })

        findViewById<EditText>(R.id.et_zfb)?.addTextChangedListener(object :DecimalTextWatcher(){
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val watcher = this
                findViewById<EditText>(R.id.et_zfb)?.apply {
                    removeTextChangedListener(watcher)
                    // Strips all whitespace before the phone-or-@ check in BindClickListener, so
                    // "138 0000 0000" becomes "13800000000".
                    val aliAccount = s.toString().replace("\\s".toRegex(),"")
                    setText(aliAccount)
                    this.setSelection(text.length)
                    this.addTextChangedListener(watcher)
                }
            }
        })

        findViewById<TextView>(R.id.dialog_tv)?.let {
            it.throttleClick {
                // A new InfoDialog is built on each click to explain why real-name verification is
                // needed.
                val infoDialog = InfoDialog(this@V2BindAliPayActivity)

                infoDialog.title_tv?.text = "为什么需要实名认证？"
                infoDialog.setContainerHeight(17)
                infoDialog.content_tv?.text = "1.根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次；\n" +
                        "2.为避免提现失败，请提交正确的支付宝实名认证姓名及身份证号码，以便通过验证；\n" +
                        "3.我们承诺：该信息只用作提现时认证使用，并保证不会泄露您的个人信息。"

                infoDialog.show()
            }
        }

    }

    /**
     * A stored real name or ID number is shown and its field disabled; when the value is empty the
     * field stays editable. In those cases BindClickListener reads the stored values, not the
     * fields.
     */
    override fun fillUserInfo() {
        App.userInfo?.let {user ->
            if (!TextUtils.isEmpty(user.realName)){
                findViewById<EditText>(R.id.et_name)?.setText(user.realName)
                findViewById<EditText>(R.id.et_name)?.isEnabled = false
            }else{
                findViewById<EditText>(R.id.et_name)?.isEnabled = true
            }
            if (!TextUtils.isEmpty(user.identityNum)){
                findViewById<EditText>(R.id.et_idCard)?.isEnabled = false
                findViewById<EditText>(R.id.et_idCard)?.setText(user.identityNum)
            }else{
                findViewById<EditText>(R.id.et_idCard)?.isEnabled = true
            }
        }
    }

    override fun onBindSuccess(bindCount: Int) {
        loadingDialog?.cancel()
        AppHelper.showBottomDarkToast("支付宝账号绑定成功")
        // Posts REQUEST_USER_UPDATE with no payload so EventBus subscribers can reload the user
        // data before this screen closes.
        EventBus.getDefault().post(EventMessage("REQUEST_USER_UPDATE", null))
        this.finish()
    }

    /**
     * The form stays open after the error toast so the user can correct it.
     */
    override fun onBindFailed(errorCode: Int, errorMsg: String?) {
        AppHelper.showBottomDarkToast(errorMsg)
        loadingDialog?.cancel()
    }

    /**
     * The dialog shown here is cancelled again in onBindSuccess, onBindFailed and onCheckResult.
     */
    override fun showLoading(msg: String?) {
        loadingDialog?.setMessage(msg)
        loadingDialog?.show()
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_alipay

    override fun onInitData() {

    }

    /**
     * BindPresenter gets this activity as its view, which is how its results reach the callbacks
     * here.
     */
    override fun createPresenter(): BasePresenter<*, *>? = BindPresenter(this)

    /**
     * Reached after BindClickListener calls checkIdCard. A null result only closes the loading
     * dialog, and a missing key reads as false.
     */
    override fun onCheckResult(jsonObject: JSONObject?) {
        loadingDialog?.cancel()
        jsonObject?.let {
            if (it.getBooleanValue("permitUse")){
                // When exist is true, button 2 opens the changeAuth web page with App.userUuid as
                // token, and every button closes the dialog. When exist is false, the bind goes
                // ahead with the current field values.
                if (it.getBooleanValue("exist")){
                    val alertDialog = MessageDialog(this)
                    alertDialog.setTitle("认证失败")
                    alertDialog.setSubmitText("去绑定")
                    alertDialog.setContent("该身份信息已被其他账号绑定，若您确认继续绑定此身份信息，之前的账号将自动解绑，是否继续绑定？")
                    alertDialog.setOnClickListener(object : BaseDialog.DialogClickListener{
                        override fun onClick(dialog: Dialog, which: Int) {
                            when(which){
                                2 ->{
                                    AppHelper.openWebView(this@V2BindAliPayActivity,"${CommonHelper.getBaseUrl()}#/pages/changeAuth/changeAuth?token=${App.userUuid}",null)
                                }
                            }
                            dialog.cancel()
                        }

                    })
                    alertDialog.show()
                }else{
                    (presenter as BindPresenter?)?.bindRealNameAccount(findViewById<EditText>(R.id.et_name).text.toString(),findViewById<EditText>(R.id.et_zfb).text.toString(),
                        findViewById<EditText>(R.id.et_idCard).text.toString())
                }
            }else{
                // When permitUse is false, a notice with empty cancel and submit texts is shown
                // and no bind is attempted.
                loadingDialog?.cancel()
                alertDialog.setCancelText("")
                alertDialog.setSubmitText("")
                alertDialog.setContent("身份信息已被其他账号绑定（该账号存在违规操作，已被封禁），请绑定其他实名信息，禁止再出现违规操作，否则将封号处理，感谢您的配合。")
                alertDialog.show()
            }
        }
    }
}
