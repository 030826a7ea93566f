/*
 * Starts the application: onCreate registers the WeChat API and a receiver for its refresh
 * broadcast, configures logging, restores the cached user and UUID from shared preferences and,
 * unless privacy consent is pending, calls initTUIKit. initTUIKit then sets up the IM kit, OSS,
 * crash reporting and OAID lookup in that order. The companion's userInfo and userUuid are
 * in-memory copies of the "SPUserInfo" and "SPUserUUID" preferences, and the save helpers set the
 * field before writing the preference.
 */
package com.fenberel.android.darenbang

import android.content.Context
import android.content.IntentFilter
import android.os.Process
import android.text.TextUtils
import app.build.config.im.ImAppIds
import common.util.CommonUtils
import app.util.AppHelper
import app.util.DbManager
import app.util.Logger
import app.entity.UserAccount
import app.oaid.OaidHelper
import app.oaid.OssManager
import app.helper.ViewUtils
import app.velsaza.VelsaZaReceiver
import com.google.gson.Gson
import com.jojo.android.zxlib.base.BaseApplication
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.crashreport.CrashReport.UserStrategy
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.umeng.analytics.MobclickAgent
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class App : BaseApplication() {
    override fun getDatabaseName(): String {
        return "jiuBang_db"
    }

    override fun onCreate() {
        super.onCreate()
        // AppHelper's helpers (fetchOaid, dpToPx, ...) read the application through getAppContext().
        AppHelper.appContext = this
        ViewUtils.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        ViewUtils.wxApi.registerApp("YOUR_WECHAT_APP_ID")
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        registerReceiver(VelsaZaReceiver(), filter)
        Logger.writeToFile = false
        Logger.printToConsole = true
        // Any failure here, such as a stored value that is not a String or JSON that does not
        // parse, leaves userInfo null instead of stopping startup.
        userInfo = try {
            val json = CommonUtils.getSp(BaseApplication.appContext, "SPUserInfo", "") as String
            Gson().fromJson(json, UserAccount::class.java)
        } catch (e: Exception) {
            null
        }
        userUuid = CommonUtils.getSp(BaseApplication.appContext, "SPUserUUID", "") as String?
        DbManager.version = 7
        // While privacy consent is pending, IM, OSS, crash reporting and OAID stay uninitialised
        // here; initTUIKit is public and can be called later.
        if (!ViewUtils.isPrivacyPending()) {
            initTUIKit()
        }
    }

    override fun onTerminate() {
        Logger.debug(Logger.TAG, "APP被杀")
        // 程序终止的时候执行
        MobclickAgent.onKillProcess(this) // 结束友盟的本地日志录制
        super.onTerminate()
    }

    override fun onForegroundStateChange(foreground: Boolean) {
        Logger.debug(Logger.TAG, "onForegroundStateChange:$foreground")
    }

    fun initTUIKit() {
        val configs = TUIKit.getConfigs()
        configs.setSdkConfig(V2TIMSDKConfig())
        configs.setCustomFaceConfig(CustomFaceConfig())
        configs.setGeneralConfig(GeneralConfig())
        // The production IM app id is used only when the stored host is exactly the production
        // URL, as the console's "host 1" command sets it; any other host, including a custom one,
        // gets the test id.
        val id =
            if ("http://v5.server.example/" == ViewUtils.getServerHost()) ImAppIds.imAppIdProd else ImAppIds.imAppIdTest
        TUIKit.init(this, id, configs)
        OssManager.instance = OssManager(this)
        if (!TextUtils.isEmpty("YOUR_BUGLY_APP_ID")) {
            val mContext: Context = BaseApplication.appContext.getApplicationContext()
            val packageName = mContext.getPackageName()
            val pid = Process.myPid()
            // 从 /proc 读取当前进程名
            var processName: String? = null
            var reader: BufferedReader? = null
            try {
                // The first line of /proc/<pid>/cmdline holds the running process name; a read
                // failure leaves processName null.
                reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                val line = reader.readLine()
                processName = if (!TextUtils.isEmpty(line)) line.trim() else line
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // 初始化Bugly
            val strategy = UserStrategy(mContext)
            // Crash upload is on in the main process, whose name equals the package name, and also
            // when the name could not be read; other processes of the app do not upload.
            strategy.setUploadProcess(processName == null || processName == packageName)
            CrashReport.initCrashReport(
                mContext,
                "YOUR_BUGLY_APP_ID",
                true,
                strategy
            )
        }
        // The helper is stored as OaidHelper.instance before the lookup starts, and the result is
        // delivered to DeviceInfoCallback.
        OaidHelper(this).also { OaidHelper.instance = it }.initOaid(DeviceInfoCallback)
    }

    companion object {
        @JvmField
        var userInfo: UserAccount? = null
        @JvmField
        var userUuid: String? = null

        /**
         * A null user clears only the in-memory copy; the stored JSON stays, so the next onCreate
         * restores the previous user.
         */
        @JvmStatic
        fun saveUserInfo(user: UserAccount?) {
            userInfo = user
            if (user != null) {
                val json = Gson().toJson(user)
                CommonUtils.putSp(BaseApplication.appContext, "SPUserInfo", json)
            }
        }

        @JvmStatic
        fun saveUuid(uuid: String?) {
            userUuid = uuid
            if (!TextUtils.isEmpty(uuid)) CommonUtils.putSp(BaseApplication.appContext, "SPUserUUID", uuid)
        }
    }

    object UserPrefs {
        /**
         * Sets the same fields as the companion helpers, but writes the JSON even for a null user,
         * which Gson serialises as "null".
         */
        fun saveUserInfo(user: UserAccount?) {
            userInfo = user
            val json = Gson().toJson(user)
            CommonUtils.putSp(BaseApplication.appContext, "SPUserInfo", json)
        }

        fun saveUuid(uuid: String?) {
            userUuid = uuid
            if (!TextUtils.isEmpty(uuid)) CommonUtils.putSp(BaseApplication.appContext, "SPUserUUID", uuid)
        }
    }
}
