/*
 * Provides a text console: when the editor fires an action, the last line of the input is split on
 * spaces and passed to handleCommand. "go" opens a chat or the test screen, and "host" switches
 * the stored server host and IM app id and then toasts that a restart is needed.
 */
package com.zx.core.code.activity

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import app.build.config.im.ImAppIds
import lib.base.mvp.BasePresenter
import lib.util.AppUtils
import app.util.Logger
import app.util.AppHelper
import app.util.ActivityNavigator
import app.helper.ViewUtils
import com.fenberel.android.darenbang.R

class ConsoleActivity : BaseActivity<BasePresenter<*, *>?>() {
    override fun getLayoutId() = R.layout.activity_console

    override fun initView() {
    }

    override fun initListener() {
        val console_et = findViewById<EditText>(R.id.console_et)
        console_et.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                try {
                    with(console_et) {
                        text.toString().split("\n")
                            .run {
                                if (isNotEmpty()) {
                                    // Only the last line is run; for example "go c 42 Tom 1"
                                    // becomes args [go, c, 42, Tom, 1] and opens a chat with "42",
                                    // "Tom", 1 and null.
                                    handleCommand(this@ConsoleActivity, this[this.size - 1].split(" "))
                                }
                            }
                    }
                } catch (e: Exception) {
                    // Missing arguments, such as "host 5" without a host, or a non-numeric fifth
                    // word throw, and the exception text is appended to the input.
                    console_et.setText(StringBuilder(console_et.text.toString()).append(e))
                }

                // Returning false leaves the editor's default action handling in place.
                return false
            }
        })
    }

    override fun useDefaultTitleBar(): Boolean {
        return false
    }

    override fun onInitData() {
    }

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    companion object {
        fun handleCommand(activity: ConsoleActivity, args: List<String>) {
            if (args.isEmpty()) return
            Logger.debug(Logger.TAG, "args:$args")
            when (args[0]) {
                "go" -> when (args[1]) {
                    "c" ->
                        AppHelper.openChat(
                            activity,
                            args[2],
                            if (args.size > 3) args[3] else "",
                            if (args.size > 4) args[4].toInt() else 0,
                            if (args.size > 5) args[5] else null
                        )
                    "t" -> ActivityNavigator.start(activity, TestActivity::class.java)
                }
                "host" -> when (args[1]) {
                    "1" -> {
                        ViewUtils.setServerHost("http://v5.server.example/")
                        ViewUtils.setImAppId(ImAppIds.imAppIdProd)
                    }
                    "2" -> {
                        ViewUtils.setServerHost("http://pre.server.example/")
                        ViewUtils.setImAppId(ImAppIds.imAppIdTest)
                    }
                    "3" -> {
                        ViewUtils.setServerHost("http://gateway.server.example/")
                        ViewUtils.setImAppId(ImAppIds.imAppIdTest)
                    }
                    "4" -> {
                        ViewUtils.setServerHost("http://sparegateway.server.example")
                        ViewUtils.setImAppId(ImAppIds.imAppIdTest)
                    }
                    "5" -> {
                        // Option 5 takes any host from the third word and pairs it with the
                        // production IM app id.
                        ViewUtils.setServerHost(args[2])
                        ViewUtils.setImAppId(ImAppIds.imAppIdProd)
                    }
                    else -> {
                    }
                }.run {
                    // This toast follows every "host" command, including an unrecognised option
                    // that changed nothing, and reports whatever host is now stored.
                    AppUtils.showBottomInfoToast(
                        StringBuilder("服务器已切换：")
                            .append(ViewUtils.getServerHost()).append("，重启生效！").toString()
                    )
                }
            }
        }
    }
}
