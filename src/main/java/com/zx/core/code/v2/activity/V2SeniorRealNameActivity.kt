/*
 * Runs the advanced real-name step. The user enters a name and an ID number, both fields are
 * filtered as they are typed, and the confirm button checks them and asks the model for an auth
 * token whose result goes to AuthTokenCallback. fillUserInfo sets which fields and which button
 * state apply, based on App.userInfo. It runs again whenever a USER_UPDATE_OK event arrives on the
 * main thread. AliveUiEngine is released in onDestroy, which ties the SDK's use to this activity.
 */
package com.zx.core.code.v2.activity

import common.util.CommonUtils
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.text.DecimalTextWatcher
import app.core.client.common.module.mvp.presenter.AuthTokenCallback
import app.presenter.impl.V2SeniorRealNamePresenter
import app.ui.listener.SeniorRealNameView
import app.helper.EventMessage
import app.helper.ViewUtils
import com.zx.core.code.util.throttleClick
import lib.base.mvp.BasePresenter
import app.util.ValidateUtils
import base.util.showBottomDarkToast
import lib.widget.dialog.LoadingDialog
import com.jingmeng.sdk.android.alive.ui.api.AliveUiEngine
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import i.w.s
import k.b.a.m.h
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class V2SeniorRealNameActivity : BaseActivity<BasePresenter<*, *>?>() {


    companion object {
        const val defaultCode: Int = 0
    }
    /**
     * Copied from the fields only after every confirm check passes, so these two fields hold the
     * values last submitted.
     */
    var realName: String? = null
    var identityNum: String? = null


    override fun initParams() {
        loadingDialog = LoadingDialog(this)
        //初始化
        val appKey = "YOUR_ALIVE_APP_KEY"
        s.L0(application, appKey)
    }

    override fun initView() {
        // highlight colours the three listed substrings, "更高的曝光度", "3次" and "悬赏主实名标识", in #F44956
        // inside the tips text.
        findViewById<TextView>(R.id.tips_tv)?.text = CommonUtils.highlight(
            "每人最多有3次认证机会\n" + "完成悬赏主实名能获得什么？\n" + "1、增加店铺发布的任务权重值，获得更高的曝光度\n" + "2、增加店铺信誉度，获得店铺悬赏主实名标识", Color.parseColor("#F44956"), "更高的曝光度", "3次", "悬赏主实名标识"
        )
        findViewById<FrameLayout>(R.id.back)?.throttleClick {
            finish()
        }
        findViewById<EditText>(R.id.et_name)?.addTextChangedListener(object : DecimalTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The field is rewritten only when the text fails isValidName. For example, a
                // '.' or '，' typed between name parts becomes '·'.
                if (!ValidateUtils.isValidName(sequence.toString())) {
                    findViewById<EditText>(R.id.et_name)?.let {
                        // The listener is detached while setText runs, because setText would
                        // otherwise fire onTextChanged again inside itself. It is attached again
                        // afterwards.
                        it.removeTextChangedListener(this)
                        // 各类分隔符统一为间隔号，再去掉汉字和间隔号以外的字符
                        val str = Regex("[.,'\u3002\u3001\uff0c\u00b7\ufe63\u2019\u2018`\u4e36]")
                            .replace(sequence.toString(), "\u00b7")
                        it.setText(Regex("[^[\u4e00-\u9fbf],\u00b7]").replace(str, ""))
                        // The cursor is put at the end of the rewritten text, so typing continues
                        // after the last character.
                        it.setSelection(it.text.length)
                        it.addTextChangedListener(this)
                    }
                }
            }
        })
        findViewById<EditText>(R.id.et_idCard)?.addTextChangedListener(object : DecimalTextWatcher() {
            // Unlike the name field, this rewrite runs on every change. Every character except
            // digits, x, X and * is dropped, so "1101-05x" becomes "110105x". The listener is
            // detached during setText for the same reason as on the name field.
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.et_idCard)?.let {
                    it.removeTextChangedListener(this)
                    val editable = sequence.toString()
                    it.setText(Regex("[^[0123456789xX*]]").replace(editable, ""))
                    it.setSelection(it.text.length)
                    it.addTextChangedListener(this)
                }


            }
        })
        // Checks run in order: name present, ID present, then ID format. The first failure shows a
        // toast and stops the click.
        findViewById<Button>(R.id.confirm_btn)?.throttleClick {
            val etName = findViewById<EditText>(R.id.et_name)
            if (ViewUtils.isEditEmpty(etName)) {
                showBottomDarkToast("请输入收款人姓名！")
                return@throttleClick
            }
            val etIdCard = findViewById<EditText>(R.id.et_idCard)
            if (ViewUtils.isEditEmpty(etIdCard)) {
                showBottomDarkToast("请输入身份证号！")
                return@throttleClick
            }
            // Below API level N (24), ValidateUtils.isValidIdCard judges the number; from N on,
            // h.a decides. Both branches give the same toast on failure.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (!ValidateUtils.isValidIdCard((etIdCard.text.toString()))) {
                    showBottomDarkToast("身份证号有误，请查正后再输入！")
                    return@throttleClick
                }
            } else {
                if (!h.a(etIdCard.text.toString())) {
                    showBottomDarkToast("身份证号有误，请查正后再输入！")
                    return@throttleClick
                }
            }
            realName = etName.text.toString()
            identityNum = etIdCard.text.toString()

            (presenter as V2SeniorRealNamePresenter?)?.let { presenter ->
                presenter.model?.let {
                    // Requests a token for the "BINDING" scene, and the same key string is given
                    // to AuthTokenCallback.
                    CommonUtils.subscribeOnMain(
                        it.getAdvancedAuthRealNameToken("YOUR_ALIVE_APP_KEY", "BINDING"),
                        AuthTokenCallback(presenter, "YOUR_ALIVE_APP_KEY")
                    )
                }
            }
            loadingDialog?.show()

        }
    }


    /**
     * Does nothing when App.userInfo is null. Once advanced verification is done, the button is
     * disabled and reads 已认证. A stored name always fills and locks the name field. A stored ID
     * number is shown and locked only when verified; otherwise the field is cleared and left
     * editable for re-entry.
     */
    override fun fillUserInfo() {
        App.userInfo?.let {
            if (it.isAdvancedAuthRealName) {
                findViewById<Button>(R.id.confirm_btn)?.isEnabled = false
                findViewById<Button>(R.id.confirm_btn)?.text = "已认证"
            } else {
                findViewById<Button>(R.id.confirm_btn)?.isEnabled = true
                findViewById<Button>(R.id.confirm_btn)?.text = "下一步"
            }
            if (!TextUtils.isEmpty(it.realName)) {
                findViewById<EditText>(R.id.et_name)?.setText(it.realName)
                findViewById<EditText>(R.id.et_name)?.isEnabled = false
            } else {
                findViewById<EditText>(R.id.et_name)?.isEnabled = true
            }
            if (!TextUtils.isEmpty(it.identityNum)) {
                if (it.isAdvancedAuthRealName) {
                    findViewById<EditText>(R.id.et_idCard)?.isEnabled = false
                    findViewById<EditText>(R.id.et_idCard)?.setText(it.identityNum)
                } else {
                    findViewById<EditText>(R.id.et_idCard)?.setText("")
                    findViewById<EditText>(R.id.et_idCard)?.isEnabled = true
                }
            } else {
                findViewById<EditText>(R.id.et_idCard)?.isEnabled = true
            }
        }

    }

    override fun getLayoutId(): Int {
        return 2131493006
    }

    override fun onInitData() {
    }

    /**
     * The base teardown runs first, then AliveUiEngine's resources are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放SDK资源
        AliveUiEngine.getInstance().release()
    }

    // 处理EventBus回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMsg(event: EventMessage?) {
        // Only USER_UPDATE_OK refreshes the screen; a null event or any other type is ignored.
        when (event?.type) {
            "USER_UPDATE_OK" -> {
                fillUserInfo()
            }
        }
    }

    /**
     * The presenter reaches this screen only through the SeniorRealNameView wrapper built around
     * this activity.
     */
    override fun createPresenter(): BasePresenter<*, *> {
        return V2SeniorRealNamePresenter(SeniorRealNameView(this))
    }


}
