/*
 * On any dialog button, which is ignored, opens V2ChangeWxBindActivity from the WeChat-bind screen
 * for a result with request code 9000, then dismisses the dialog.
 */
package app.ui.listener

import android.app.Dialog
import android.content.Intent
import app.kit.android.base.ui.BaseDialog
import com.zx.core.code.v2.activity.V2ChangeWxBindActivity
import com.zx.core.code.v2.activity.WxBindActivity

class GoToWxChangeClick(private val activity: WxBindActivity) : BaseDialog.DialogClickListener {
    override fun onClick(dialog: Dialog?, which: Int) {
        activity.startActivityForResult(Intent(activity, V2ChangeWxBindActivity::class.java), 9000)
        dialog?.dismiss()
    }

}
