/*
 * Completes a login handed over by another screen. The "loginResult" extra is parsed as JSON, and
 * its token is sent with the device's Android ID to the presenter's loginWithToken. The presenter
 * answers through onLoginSuccess or onError. On success the account and its uuid are saved, ad
 * info is loaded, MainActivity is started and a LOGIN_SUCCESS event is posted. This screen is not
 * finished on that path.
 */
package com.zx.core.code.v2.activity

import android.content.Intent
import android.provider.Settings
import com.alibaba.fastjson.JSON
import com.fenberel.android.darenbang.App
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.activity.MainActivity
import app.entity.UserAccount
import com.zx.core.code.manager.loader.BeanLoader
import app.helper.EventMessage
import com.zx.core.code.feature.mvp.presenter.ShareTarget
import com.zx.core.code.feature.mvp.view.ResultView
import base.util.showBottomErrorToast
import base.util.showBottomLightToast
import lib.base.mvp.BasePresenter
import org.greenrobot.eventbus.EventBus

/**
 *
 *    desc   : 处理传入的登录结果
 */
class ResultActivity : BaseActivity<BasePresenter<*, *>>(), ResultView {

    private var loginResult: String? = null

    override fun initView() {
        try {
            loginResult = intent.getStringExtra("loginResult")
            // A missing extra and malformed JSON both end with the same toast and finish; parse
            // errors land in the catch below.
            if (loginResult != null) {
                val object1 = JSON.parseObject(loginResult)
                // If the JSON has no "token", null is passed on to the presenter.
                val token = object1.getString("token")
                (presenter as ShareTarget?)?.loginWithToken(
                    Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    ), token
                )
            } else {
                showBottomLightToast("登录失败！请更换登录方式后重试！")
                finish()
            }
        } catch (e: Exception) {
            showBottomLightToast("登录失败！请更换登录方式后重试！")
            finish()
        }
    }

    override fun onError(code: Int, message: String?) {
        showBottomErrorToast(message)
        finish()
    }

    override fun onLoginSuccess(userAccount: UserAccount?) {
        // A null account leaves this screen open with no message.
        userAccount?.run {
            App.UserPrefs.saveUserInfo(this)
            App.UserPrefs.saveUuid(uuid)
            BeanLoader.getInstance().loadAdInfo()
            startActivity(Intent(this@ResultActivity, MainActivity::class.java))
            // EventBus subscribers elsewhere receive LOGIN_SUCCESS once MainActivity has been
            // started.
            EventBus.getDefault().post(EventMessage("LOGIN_SUCCESS", 4))
        }
    }

    override fun initListener() {

    }

    override fun onInitData() {

    }

    override fun getLayoutId() = 2131492986

    override fun createPresenter() = ShareTarget(this)
}
