/*
 * Account and security menu whose rows open logout, password recovery, and either the
 * change-password or the set-password screen. The password row depends on
 * App.userInfo.isSetPassword, which is read in onInitData. A USER_UPDATE_OK event reruns
 * onInitData, so a password set elsewhere switches the row to the change flow. When userInfo is
 * null the row keeps its layout label and gets no handler.
 */
package com.zx.core.code.v2.activity

import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenberel.android.darenbang.App
import com.zx.core.code.activity.BaseActivity
import app.helper.EventMessage
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import app.util.ActivityNavigator
import lib.base.mvp.BasePresenter

/**
 *
 *    desc   : 帐号和安全
 */
class SecurityActivity : BaseActivity<BasePresenter<*, *>>() {

    override fun initView() {
        // The logout row is wired in initView rather than initListener, and it opens
        // LogoutActivity.
        findViewById<RelativeLayout>(ViewIds.logout)?.throttleClick {
            ActivityNavigator.start(this@SecurityActivity, LogoutActivity::class.java)
        }
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.throttleClick { finish() }
        findViewById<RelativeLayout>(ViewIds.find_password)?.throttleClick {
            ActivityNavigator.start(this@SecurityActivity, ForgetPasswordActivity::class.java)
        }
    }

    override fun onInitData() {
        // Each run sets both the label and the click target together, so a rerun after an update
        // keeps them matched.
        App.userInfo?.run {
            if (isSetPassword) {
                findViewById<TextView>(ViewIds.set_password_tv)?.text = "修改密码"
                findViewById<RelativeLayout>(ViewIds.set_password)?.throttleClick {
                    ActivityNavigator.start(this@SecurityActivity, UpdatePasswordActivity::class.java)
                }
            } else {
                findViewById<TextView>(ViewIds.set_password_tv)?.text = "设置密码"
                findViewById<RelativeLayout>(ViewIds.set_password)?.throttleClick {
                    ActivityNavigator.start(this@SecurityActivity, SetPasswordActivity::class.java)
                }
            }
        }
    }

    override fun onMsg(event: EventMessage?) {
        super.onMsg(event)
        event?.let {
            when (event.type) {
                "USER_UPDATE_OK" -> onInitData()
            }
        }
    }

    override fun getLayoutId() = 2131493004

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }
}
