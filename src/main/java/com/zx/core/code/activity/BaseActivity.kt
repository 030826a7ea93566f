/*
 * Base for the app's activities: onCreate applies the saved theme and builds the loading, message
 * and info dialogs before the parent onCreate runs, and the activity stays registered with
 * EventBus until onDestroy. getResources pins the configuration to defaults, and checkLogin
 * finishes activities whose requiresLogin is true when no login is found.
 */
package com.zx.core.code.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import lib.util.AppUtils
import app.kit.android.lib.widget.dialog.BaseLoadingDialog
import lib.widget.dialog.LoadingDialog
import app.main.code.core.theme.ThemeConfig
import app.util.AppHelper
import app.helper.EventMessage
import app.feedback.dialog.MessageDialog
import com.tencent.qcloud.tim.uikit.R
import com.zx.core.code.dialog.InfoDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 1. 自定义状态栏颜色
 * 2. 加载提示弹窗
 * 3. 自定义信息弹窗
 */
abstract class BaseActivity<P : BasePresenter<*, *>?> : com.jojo.android.zxlib.base.BaseActivity<P>() {
    lateinit var alertDialog: MessageDialog
    lateinit var loadingDialog: BaseLoadingDialog

    lateinit var infoDialog: InfoDialog
    open fun requiresLogin() = false

    override fun getStatusBarColor(): Int {
        return R.color.colorPrimaryDark
    }

    override fun useDefaultTitleBar() = true

    /**
     * Each call resets the configuration to defaults, so font scale stays at 1.0 whatever the
     * system setting; every other configuration field is reset as well.
     */
    override fun getResources(): Resources {
        // 不让app随着系统字号的变化 而变化
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置主题
        if(ThemeConfig.themeRes == 0){
            ThemeConfig.themeRes = CommonUtils.getSp(
                AppUtils.getAppContext(),
                "key_theme",
                com.fenberel.android.darenbang.R.style.AppTheme
            ) as Int
        }
        setTheme(ThemeConfig.themeRes)
        loadingDialog = LoadingDialog(this)
        alertDialog = MessageDialog(this).apply {
            setContentTextSize(16f)
            setCancelText("")
            setSubmitText("")
            setTitleText("提示")
        }
        infoDialog = InfoDialog(this).apply {
            title_tv?.text = ""
            content_tv?.text = ""
            setContentGravity(17)
        }
        // Registration works for every subclass because onMsg carries @Subscribe; EventBus rejects
        // a class that has no subscriber method.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns true only after finishing an activity that requires login when AppHelper.checkLogin
     * fails.
     */
    override fun checkLogin(): Boolean {
        if (requiresLogin()) {
            if (!AppHelper.checkLogin(this)) {
                finish()
                return true
            }
        }
        return false
    }

    open fun requestUserUpdate() {
        EventBus.getDefault().post(EventMessage("REQUEST_USER_UPDATE", null))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMsg(message: EventMessage?) {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
