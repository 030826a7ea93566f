/*
 * Receives the identity-verification outcome for the modify-real-name flow, and all three outcomes
 * start ModifyRealNameActivity. Failure and error also toast the message and cancel the loading
 * dialog. Success instead submits the callback's auth token, together with name and idcard read
 * from the activity, through the presenter. Success does not cancel the loading dialog here.
 */
package app.ui.listener

import android.content.Intent
import app.presenter.impl.ModifyRealNamePresenter
import app.util.AppHelper
import app.verify.VerifyCallback
import com.zx.core.code.v2.activity.ModifyRealNameActivity

class ModifyRealNameCallback(private val obj: ModifyRealNameActivity.Callback) : VerifyCallback {
    override fun onFail(s: String?) {
        obj.activity.startActivity(Intent(obj.activity, ModifyRealNameActivity::class.java))
        AppHelper.showBottomLightToast(s)
        obj.activity.loadingDialog?.cancel()
    }

    override fun onError(s: String?) {
        obj.activity.startActivity(Intent(obj.activity, ModifyRealNameActivity::class.java))
        AppHelper.showBottomLightToast(s)
        obj.activity.loadingDialog?.cancel()
    }

    override fun onSuccess() {
        obj.activity.startActivity(Intent(obj.activity, ModifyRealNameActivity::class.java))
        obj.activity.run {
            val authToken = obj.authToken
            (presenter as ModifyRealNamePresenter?)?.submitRealName("YOUR_APP_KEY", authToken, name, idcard)
        }
    }
}
