/*
 * On any dialog button, posts "REQUEST_MAIN_SWITCH_FRAGMENT" with argument 1 on EventBus, then
 * navigates to MainActivity. The dialog is not dismissed here.
 */
package app.ui.listener

import android.app.Dialog
import app.kit.android.base.ui.BaseDialog
import app.helper.EventMessage
import app.util.ActivityNavigator
import com.zx.core.code.activity.MainActivity
import com.zx.core.code.v2.activity.WxBindActivity
import org.greenrobot.eventbus.EventBus

class WxBindMainClick(private val activity: WxBindActivity) : BaseDialog.DialogClickListener {
    override fun onClick(dialog: Dialog?, which: Int) {
        EventBus.getDefault().post(EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1))
        ActivityNavigator.start(activity, MainActivity::class.java)
    }

}
