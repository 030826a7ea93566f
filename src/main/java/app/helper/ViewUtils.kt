package app.helper

import android.content.Context
import com.jojo.android.zxlib.base.BaseApplication

/** View and app-setting helpers; the server host is kept in SharedPreferences and read at the next start. */
object ViewUtils {
    private const val SP_NAME = "SP_SERVER"
    private const val KEY_HOST = "SP_SERVER_HOST"
    private const val DEFAULT_HOST = "http://v5.server.example/"

    private fun prefs() = BaseApplication.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getServerHost(): String = prefs().getString(KEY_HOST, DEFAULT_HOST) ?: DEFAULT_HOST

    @JvmStatic
    fun setServerHost(host: String) {
        prefs().edit().putString(KEY_HOST, host).apply()
    }

    /** The Retrofit base URL: the same stored host. */
    @JvmStatic
    fun getBaseUrl(): String = getServerHost()
}
