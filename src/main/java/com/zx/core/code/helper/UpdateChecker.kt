package com.zx.core.code.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.entity.AppVersion
import app.feedback.dialog.MessageDialog
import com.zx.core.code.callback.UpdateCheckCallback
import common.util.CommonUtils
import net.rentarex.HttpObserver

/**
 * Asks the server for the latest app version (app/getAppVersion) and, when it is newer than the
 * installed one, offers the update in a dialog whose button opens the download url. A version
 * with forceUpdate 1 can only be taken: the dialog has no cancel button and stays up.
 */
class UpdateChecker(val activity: Activity) {

    /** Gets the server's answer; an UpdateCheckCallback of this checker when none is set. */
    var callback: HttpObserver<AppVersion>? = null

    /**
     * 1: the check made at start, silent when the app is up to date. Any other value: the user
     * asked, and is told so.
     */
    var source: Int = 0

    fun check(source: Int) {
        this.source = source
        CommonUtils.subscribeOnMain(ApiProvider.api.getAppVersion(), callback ?: UpdateCheckCallback(this))
    }

    /** The answer of the check: null or not newer than the installed version means up to date. */
    fun onVersion(version: AppVersion?) {
        if (version == null || compareVersions(version.version, installedVersion()) <= 0) {
            if (source != 1) {
                CommonUtils.showToast("已是最新版本")
            }
            return
        }
        if (activity.isFinishing) return
        val force = version.forceUpdate == 1
        val dialog = MessageDialog(activity)
        dialog.setTitleText("发现新版本 " + version.version)
            .setContent(version.content ?: "")
            .setSubmitText("立即更新")
            .setCancelText(if (force) "" else "以后再说")
        dialog.setCancelable(!force)
        dialog.setOnClickListener { d, which ->
            // 2 is the submit button, 1 the cancel button.
            if (which == 2 && !version.url.isNullOrEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.url)))
            }
            if (!force) d?.dismiss()
        }
        dialog.show()
    }

    private fun installedVersion(): String? =
        try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }

    companion object {
        /**
         * Compares dotted version names part by part as numbers, so "1.10" is newer than "1.9";
         * a missing or non-numeric part counts as 0, and a null name as "0".
         */
        @JvmStatic
        fun compareVersions(a: String?, b: String?): Int {
            val pa = (a ?: "0").split(".")
            val pb = (b ?: "0").split(".")
            for (i in 0 until maxOf(pa.size, pb.size)) {
                val x = pa.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                val y = pb.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                if (x != y) return x.compareTo(y)
            }
            return 0
        }
    }
}
