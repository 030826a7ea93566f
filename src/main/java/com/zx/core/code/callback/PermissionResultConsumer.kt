package com.zx.core.code.callback

import common.util.CommonUtils
import io.reactivex.functions.Consumer

/** The answer to the camera and storage permission request a web page asked for. */
class PermissionResultConsumer : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (!granted) {
            CommonUtils.showToast("请在系统设置中开启相机和存储权限")
        }
    }

    companion object {
        @JvmField
        val INSTANCE: PermissionResultConsumer = PermissionResultConsumer()
    }
}
