package com.zx.core.code.helper

import app.helper.ViewUtils

/** App-wide switches read at start-up. */
object AppFlags {

    /**
     * Analytics (Umeng) stays off while the privacy consent is still pending: the SP_PRIVACY flag
     * that ViewUtils.isPrivacyPending() reads is true until the user agrees in PrivacyDialog.
     */
    @JvmStatic
    fun isAnalyticsOff(): Boolean = ViewUtils.isPrivacyPending()
}
