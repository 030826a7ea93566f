/*
 * Handles the verification outcome when rebinding an existing WeChat account. Every outcome
 * navigates to V2ChangeWxBindActivity through ActivityNavigator. Failure and error also toast the
 * message and cancel the loading dialog. On success it builds a map with appKey and authToken,
 * then adds realName and identityNum from the activity's name and idcard. It subscribes
 * bindExistWeChat on the main thread, and WxChangeBindConsumer receives the same values.
 */
package app.ui.listener

import app.presenter.impl.V2ChangeWxBindPresenter
import app.presenter.impl.WxChangeBindConsumer
import app.util.ActivityNavigator
import app.util.AppHelper
import app.verify.VerifyCallback
import com.zx.core.code.v2.activity.V2ChangeWxBindActivity

class WxChangeBindCallback(private val obj: V2ChangeWxBindActivity.Callback) : VerifyCallback {
    override fun onFail(s: String?) {
        ActivityNavigator.start(obj.activity, V2ChangeWxBindActivity::class.java)
        AppHelper.showBottomLightToast(s)
        obj.activity.loadingDialog?.cancel()
    }

    override fun onError(s: String?) {
        ActivityNavigator.start(obj.activity, V2ChangeWxBindActivity::class.java)
        AppHelper.showBottomLightToast(s)
        obj.activity.loadingDialog?.cancel()
    }

    override fun onSuccess() {
        obj.activity.apply {
            ActivityNavigator.start(this, V2ChangeWxBindActivity::class.java)
            (presenter as V2ChangeWxBindPresenter?)?.run {
                val authToken = obj.authToken
                // Read through this@apply so name and idcard come from the activity rather than
                // from the presenter receiver of run.
                val realName = this@apply.name
                val identityNum = this@apply.idcard
                // With a null presenter or model nothing is sent, and unlike failure the loading
                // dialog is not cancelled here.
                model?.let {
                    AppHelper.subscribeOnMain(it.bindExistWeChat(hashMapOf(
                            "appKey" to "YOUR_APP_KEY",
                            "authToken" to authToken
                    ).also { map ->
                        map["realName"] = realName
                        map["identityNum"] = identityNum
                    }), WxChangeBindConsumer(this, authToken, realName, identityNum))
                }
            }
        }
    }
}
