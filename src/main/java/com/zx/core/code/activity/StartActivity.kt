/*
 * Runs the launch screen. Unless an app stack already sits beneath it, it goes full screen and at
 * once preloads categories, a first home page, the "ShowGame" config and the start ad. One second
 * later it shows the privacy dialog if consent is pending. Accepting, or having no pending
 * consent, leads to initSdk, which turns off debug output in the SDKs it calls, starts the ShanYan
 * one-key login set-up on a single-thread executor and a second later posts GoToMainRunnable.
 * goToMain opens MainActivity and closes this screen, and onDestroy removes the pending start task
 * from the shared handler.
 */
package com.zx.core.code.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.cmic.gen.sdk.auth.c
import com.sdk.base.module.manager.SDKManager
import com.unikuwei.mianmi.account.shield.UniAccountHelper
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import app.activity.callback.GoToMainRunnable
import app.activity.callback.ShanYanCallback
import app.activity.callback.StartView
import app.feedback.ui.PrivacyDialog
import app.home.helper.ListDataCallback
import app.mvp.presenter.ConfigPresenter
import app.main.start.presenter.HomeListLoader
import app.main.start.presenter.StartAdObserver
import app.main.start.presenter.StartAdPresenter
import app.main.start.view.StartAdCallback
import app.config.CategoryHelper
import app.helper.ViewUtils
import e.e.b.d
import e.e.b.e.h_2
import e.e.b.e.k_2
import i.w.s
import app.kit.android.base.ui.BaseDialog
import lib.base.mvp.BasePresenter
import app.callback.ResultCallback
import app.util.ActivityNavigator
import app.util.AppContext
import common.util.CommonUtils
import java.net.URI
import java.util.concurrent.Executors

class StartActivity : BaseActivity<BasePresenter<*, *>?>() {
    /**
     * Holds the latest result passed to onStartAdResult; an error leaves it unchanged.
     */
    var authResult: JSONObject? = null

    /**
     * Kept so onDestroy can cancel the one-second start task if the activity closes first.
     */
    private var startTask: Runnable? = null

    /**
     * Its model supplies the startAd request in initView, and StartAdObserver reports back through
     * this callback.
     */
    val authController: StartAdPresenter = StartAdPresenter(object : StartAdCallback {
        override fun onStartAdResult(result: JSONObject?) {
            authResult = result
        }

        override fun onStartAdError(code: Int, error: String?) {

        }
    })

    private class ListResultCallback : ResultCallback<Any?> {
        override fun onResult(data: Any?) {
            val list = data as List<*>?
        }
    }

    override fun initView() {
        val activities = ActivityNavigator.activities
        // When the app is already running, meaning more than one activity is tracked and this is
        // not the task root, the activity just closes and sets nothing up.
        if (activities != null && activities.size > 1 && !isTaskRoot()) {
            finish()
            return
        }

        // Content is laid out behind the status bar, which is then made transparent.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT

        val handler = AppContext.getInstance().handler
        // Runs one second after initView. In the privacy dialog, button 2 counts as acceptance: it
        // initialises TUIKit (when the application is App) and then the SDKs. Any other button
        // closes the activity.
        val task = Runnable {
            if (ViewUtils.isPrivacyPending()) {
                val privacyDialog = PrivacyDialog(this)
                privacyDialog.setOnClickListener(object : BaseDialog.DialogClickListener {
                    override fun onClick(dialog: Dialog?, button: Int) {
                        if (button == 2) {
                            if (application is App) {
                                (application as App).initTUIKit()
                            }
                            initSdk(this@StartActivity)
                        } else {
                            finish()
                        }
                        dialog?.dismiss()
                    }
                })
                privacyDialog.show()
            } else {
                initSdk(this@StartActivity)
            }
        }
        startTask = task
        // Posted on the app-wide handler, which outlives this activity, so onDestroy must remove
        // it.
        handler.postDelayed(task, 1000)



        // These loads start at once, alongside the delayed start task, and do not wait for privacy
        // consent.
        CategoryHelper.instance.loadCategories(ListResultCallback())
        HomeListLoader(ListDataCallback()).loadPage(1, 50)

        (presenter as ConfigPresenter?)?.loadConfig("ShowGame")

        val taskApi = authController.model
        if (taskApi != null) {
            val observable = taskApi.startAd()
            CommonUtils.subscribeOnMain(observable, StartAdObserver(authController))
        }

    }

    /**
     * Splits the URL's query into a map, so a query of a=1&b=2 gives {a=1, b=2}. A URL without a
     * query gives an empty map, and a repeated key keeps its last value. Each pair needs an '=' so
     * that index 1 exists.
     */
    fun parseQueryParams(url: String?): MutableMap<String, String> {
        val host = URI(url).query
        val params: MutableList<Array<String>> = ArrayList()
        val pairs =
            host?.split("&")?.toTypedArray()
        if (pairs != null) {
            for (pair in pairs) {
                val param =
                    pair.split("=").toTypedArray()
                // Only the first two pieces are kept, so k=v=w maps k to v.
                val arr = arrayOf<String>(param.get(0), param.get(1))
                params.add(arr)
            }
        }
        val result: MutableMap<String, String> = HashMap()
        for (param in params) {
            result.put(param[0], param[1])
        }
        return result
    }

    override fun initListener() {

    }

    override fun onInitData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun onDestroy() {
        startTask?.let { AppContext.getInstance().handler.removeCallbacks(it) }
        super.onDestroy()
    }

    /**
     * The presenter reports to its own StartView, not to this activity.
     */
    override fun createPresenter(): BasePresenter<*, *>? {
        return ConfigPresenter(StartView())
    }

    companion object {
        const val EMPTY_FLAG = 0


        @JvmStatic
        fun initSdk(activity: StartActivity) {
            e.e.b.a.b()

            d.d = false

            SDKManager.setDebug(false)

            UniAccountHelper.getInstance().setLogEnable(false)

            c.setDebugMode(false)


            // Initialise the ShanYan one-key login SDK
            val applicationContext = activity.getApplicationContext()
            val callback = ShanYanCallback.instance
            val authManager = h_2.a()
            val sdkContext = applicationContext.getApplicationContext()
            try {
                s.S("ProcessShanYanLogger", "initialization")
                authManager.a_4 = callback
                authManager.l = sdkContext
                d.n = 0
                // Set-up goes on only when this check passes; otherwise nothing else in the try
                // runs.
                if (e.e.b.i.b.f(1, sdkContext)) {
                    s.S(
                        "ProcessShanYanLogger", "initialization start_version", "2.3.4.3",
                        "_appId", "YOUR_SHANYAN_APP_ID",
                        "_packageSign", s.M(sdkContext), "_packageName", s.E(sdkContext)
                    )
                    // The executor is created once and reused by later calls.
                    if (authManager.n == null) {
                        authManager.n = Executors.newSingleThreadExecutor()
                    }
                    authManager.d(sdkContext, "YOUR_SHANYAN_APP_ID")
                    val initTask = k_2(authManager, 1)
                    // The atomic getAndSet(true) lets only the first call submit initTask; while
                    // the flag stays set, later calls just log that set-up is in progress.
                    if (!d.u.getAndSet(true)) {
                        authManager.n.execute(initTask)
                    } else {
                        s.n0("ExceptionShanYanTask", "initialization is in progress")
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                s.n0("ExceptionShanYanTask", "initialization Exception_e", exception)
            }


            val appContext: AppContext = AppContext.getInstance()
            // Posted whether or not set-up succeeded, one second after it was started.
            appContext.handler.postDelayed(GoToMainRunnable(activity), 1000)
        }

        @JvmStatic
        fun goToMain(activity: StartActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            // Finishing after startActivity takes the launch screen off the back stack.
            activity.finish()


        }
    }
}
