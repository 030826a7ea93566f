/*
 * Handles the face-verification outcome for the senior real-name flow, built by SeniorRealNameView
 * with the token that started verification. Every outcome restarts V2SeniorRealNameActivity.
 * Failure and error also toast the message and cancel the loading dialog. On success, if the
 * presenter and its model exist, applyAdvancedAuthRealName is subscribed on the main thread, and
 * the same key, token, name and number are passed to SeniorRealNameConsumer.
 */
package app.ui.listener

import android.content.Intent
import app.presenter.impl.SeniorRealNameConsumer
import app.presenter.impl.V2SeniorRealNamePresenter
import app.util.AppHelper
import app.verify.VerifyCallback
import com.zx.core.code.v2.activity.V2SeniorRealNameActivity

class SeniorRealNameCallback(private val view: SeniorRealNameView, private val authToken: String) : VerifyCallback {
    override fun onFail(s: String?) {
        view.activity.startActivity(Intent(view.activity, V2SeniorRealNameActivity::class.java))
        AppHelper.showBottomLightToast(s)
        view.activity.loadingDialog?.cancel()
    }

    override fun onError(s: String?) {
        view.activity.startActivity(Intent(view.activity, V2SeniorRealNameActivity::class.java))
        AppHelper.showBottomLightToast(s)
        view.activity.loadingDialog?.cancel()
    }

    override fun onSuccess() {
        view.activity.apply {
            startActivity(Intent(this, V2SeniorRealNameActivity::class.java))
            (presenter as V2SeniorRealNamePresenter?)?.run {
                // Qualified with this@apply so both values are read from the activity, not from
                // the presenter, which run makes the nearest receiver.
                val realName = this@apply.realName
                val identityNum = this@apply.identityNum
                model?.let {
                    AppHelper.subscribeOnMain(it.applyAdvancedAuthRealName("YOUR_APP_KEY", authToken, realName, identityNum), SeniorRealNameConsumer(this, "YOUR_APP_KEY", authToken, realName, identityNum))
                }
            }
        }
    }
}
