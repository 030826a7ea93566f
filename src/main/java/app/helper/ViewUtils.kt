package app.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import app.oaid.OssManager
import com.jojo.android.zxlib.base.BaseApplication
import com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity
import lib.widget.dialog.LoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import common.util.CommonUtils

/** View and app-setting helpers; the server host is kept in SharedPreferences and read at the next start. */
object ViewUtils {
    private const val SP_NAME = "SP_SERVER"
    private const val KEY_HOST = "SP_SERVER_HOST"
    private const val KEY_IM_APP_ID = "SP_IM_APP_ID"
    private const val KEY_OSS_ENDPOINT = "SP_OSS_ENDPOINT"
    private const val KEY_FILTER_TYPE = "SP_FILTER_TYPE"
    private const val DEFAULT_HOST = "http://v5.server.example/"

    /** Clicks on one view closer together than this are dropped. */
    private const val CLICK_INTERVAL_MS = 500L

    /** The shared WeChat API, created and registered by App.onCreate. */
    lateinit var wxApi: IWXAPI

    private fun prefs() = BaseApplication.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getServerHost(): String = prefs().getString(KEY_HOST, DEFAULT_HOST) ?: DEFAULT_HOST

    @JvmStatic
    fun setServerHost(host: String) {
        prefs().edit().putString(KEY_HOST, host).apply()
    }

    /** The OSS endpoint pictures are uploaded to (OssManager.OSS_ENDPOINT unless set), read when the client is built. */
    @JvmStatic
    fun getOssEndpoint(): String = prefs().getString(KEY_OSS_ENDPOINT, OssManager.OSS_ENDPOINT) ?: OssManager.OSS_ENDPOINT

    @JvmStatic
    fun setOssEndpoint(endpoint: String) {
        prefs().edit().putString(KEY_OSS_ENDPOINT, endpoint).apply()
        OssManager.instance = null // the next upload builds its client on this endpoint
    }

    /** The Retrofit base URL: the same stored host. */
    @JvmStatic
    fun getBaseUrl(): String = getServerHost()

    /** Stores the IM app id chosen together with the host (read at the next start). */
    @JvmStatic
    fun setImAppId(appId: Int) {
        prefs().edit().putInt(KEY_IM_APP_ID, appId).apply()
    }

    /** The task device filter: 0 all, 1 Android, 2 iOS. */
    @JvmStatic
    fun getFilterType(): Int = prefs().getInt(KEY_FILTER_TYPE, 0)

    @JvmStatic
    fun setFilterType(type: Int) {
        prefs().edit().putInt(KEY_FILTER_TYPE, type).apply()
    }

    /**
     * True while the privacy consent is still pending: the SP_PRIVACY flag starts true and
     * PrivacyDialog writes false when the user agrees.
     */
    @JvmStatic
    fun isPrivacyPending(): Boolean = CommonUtils.getSp(BaseApplication.appContext, "SP_PRIVACY", true) as Boolean

    /** Asks WeChat for an auth code; the answer arrives as the USER_WX_RESULT event (WXEntryActivity). */
    @JvmStatic
    fun startLogin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        wxApi.sendReq(req)
    }

    @JvmStatic
    fun showToast(msg: String?) {
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show()
    }

    /** Runs block on a click of view, dropping clicks that follow the previous one within 500 ms. */
    @JvmStatic
    fun setDebouncedClickListener(view: View, block: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= CLICK_INTERVAL_MS) {
                lastClick = now
                block(v)
            }
        }
    }

    /** The app's loading dialog (spinner and message) on context. */
    @JvmStatic
    fun createLoadingDialog(context: Context): LoadingDialog = LoadingDialog(context)

    /** Opens the full-screen preview of the image at url (a one-image list, shown at position). */
    @JvmStatic
    fun openImageViewer(activity: Activity?, url: String?, position: Int) {
        if (activity == null || url == null) return
        val infos = ArrayList<ImageViewInfo>()
        infos.add(ImageViewInfo(url))
        val intent = Intent(activity, PreviewActivity::class.java)
        intent.putParcelableArrayListExtra(PreviewActivity.KEY_IMAGE_PATHS, infos)
        intent.putExtra(PreviewActivity.KEY_POSITION, position)
        activity.startActivity(intent)
    }

    /** True when editText is null or holds no text. */
    @JvmStatic
    fun isEditEmpty(editText: EditText?): Boolean = editText == null || TextUtils.isEmpty(editText.text)

    /** A dialog without title whose window shows only contentView on a transparent background. */
    @JvmStatic
    fun createDialog(activity: Activity, contentView: View): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /** A focusable popup of the given size around contentView, dismissed by a touch outside. */
    @JvmStatic
    fun createPopupWindow(context: Context, contentView: View, width: Int, height: Int): PopupWindow {
        val window = PopupWindow(contentView, width, height, true)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        return window
    }
}
