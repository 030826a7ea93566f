package app.sdk

import android.app.Activity
import app.verify.VerifyCallback
import com.jingmeng.sdk.android.alive.ui.api.AliveUiEngine

/** The face-liveness SDK: verification of the user for an auth token the server issued. */
object SdkLog {

    /** The engine must have been initialised (i.w.s.L0) with the app key; callback hears the outcome. */
    @JvmStatic
    fun startVerify(activity: Activity, authToken: String, callback: VerifyCallback) {
        AliveUiEngine.getInstance().startVerify(activity, authToken, object : AliveUiEngine.VerifyListener {
            override fun onSuccess() {
                callback.onSuccess()
            }

            override fun onFail(message: String?) {
                callback.onFail(message)
            }

            override fun onError(message: String?) {
                callback.onError(message)
            }
        })
    }
}
