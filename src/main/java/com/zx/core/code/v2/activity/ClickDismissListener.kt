/*
 * Stateless click listener that calls dismissAll on every click, whichever view was tapped.
 */
package com.zx.core.code.v2.activity

import android.view.View
import app.helper.dismissAll

object ClickDismissListener : View.OnClickListener {

    override fun onClick(view: View?) {
        dismissAll()
    }
}
