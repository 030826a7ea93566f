package com.zx.core.code.v2.activity

import android.view.View
import app.helper.ViewUtils

/**
 * Stateless singleton. Every click asks WeChat for an auth code (ViewUtils.startLogin), whatever
 * the view; the answer comes back as the USER_WX_RESULT event.
 */
object ClickDismissListener : View.OnClickListener {

    override fun onClick(view: View?) {
        ViewUtils.startLogin()
    }
}
