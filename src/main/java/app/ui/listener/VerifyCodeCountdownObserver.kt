/*
 * Countdown observer for the bind-phone screen's get-code button. It stores its Disposable on the
 * activity so the timer can be disposed from there. It rewrites the label on each value and
 * re-enables the button when the stream completes.
 */
package app.ui.listener

import android.widget.TextView
import app.res.ViewIds
import com.zx.core.code.v2.activity.V2LoginBindTelActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class VerifyCodeCountdownObserver(private val activity: V2LoginBindTelActivity) : Observer<Any> {
    override fun onComplete() {
        activity.findViewById<TextView>(ViewIds.getcode_tv)?.run {
            isEnabled = true
            text = "获取验证码"
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.timerDisposable = d
    }

    override fun onNext(value: Any) {
        val longValue = (value as Number).toLong()
        activity.findViewById<TextView>(ViewIds.getcode_tv)?.run {
            // Each value is subtracted from 60, e.g. 5 shows "55s后重新获取". A non-Number value makes
            // the cast throw.
            text = "${60 - longValue}s后重新获取"
        }
    }

    /**
     * An error leaves the button disabled with its last countdown text, because only onComplete
     * restores it.
     */
    override fun onError(e: Throwable) {

    }

}
