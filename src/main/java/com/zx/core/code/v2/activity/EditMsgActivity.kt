package com.zx.core.code.v2.activity

import android.widget.FrameLayout
import android.widget.TextView
import app.api.AvatarPresenter
import app.base.view.BaseView
import app.util.AppHelper
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.util.throttleClick
import lib.base.mvp.BasePresenter
import net.rentarex.HttpObserver

/**
 * 联系客服: writing to customer service about one kind of problem (extra "id", from the contact-us list
 * or the FAQ). The kind's customer-service account is added to the user's contacts
 * (user/im/customerService/add/{id}, answering its IM id) and its chat opens in place of this screen;
 * if that fails the reason shows here and the user may try again.
 */
class EditMsgActivity : BaseActivity<BasePresenter<*, *>?>(), BaseView {
    var serviceId = 0

    override fun getLayoutId(): Int = R.layout.activity_edit_msg

    override fun createPresenter(): BasePresenter<*, *> = AvatarPresenter<BaseView>(this)

    override fun initView() {
        serviceId = intent.getIntExtra("id", 0)
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.back)?.throttleClick { finish() }
        findViewById<TextView>(R.id.edit_msg_retry_tv)?.throttleClick { onInitData() }
    }

    override fun onInitData() {
        val api = (presenter as AvatarPresenter<*>).model ?: return
        findViewById<TextView>(R.id.edit_msg_state_tv)?.text = "正在为您接通客服…"
        AppHelper.subscribeOnMain(api.addCustomerService(serviceId), object : HttpObserver<String>() {
            override fun onSuccess2(imId: String?) {
                if (imId.isNullOrEmpty()) {
                    onFailure(-1, "客服暂时不在线")
                    return
                }
                AppHelper.openChat(this@EditMsgActivity, imId, "在线客服", 0, null)
                finish()
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                findViewById<TextView>(R.id.edit_msg_state_tv)?.text = errorMsg
            }
        })
    }
}
