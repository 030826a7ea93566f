/*
 * Drives the label of the forget-password screen's send-code button. Each tick greys the text and
 * shows the remaining whole seconds. onTick never touches isEnabled; only onFinish turns it back
 * on and restores the prompt.
 */
package app.ui.listener

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import app.res.ViewIds
import com.zx.core.code.v2.activity.ForgetPasswordActivity

/**
 * 倒计时
 */
class CodeCountDownTimer(private val activity: ForgetPasswordActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.findViewById<TextView>(ViewIds.send_code_tv)?.run {
            isEnabled = true
            setTextColor(0xFFFF4040.toInt())
            text = "发送验证码"
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.findViewById<TextView>(ViewIds.send_code_tv)?.run {
            setTextColor(Color.parseColor("#9E9E9E"))
            // Integer division truncates, e.g. 59,400 ms remaining shows "剩余59s".
            text = "剩余${millisUntilFinished / 1000}s"
        }
    }

}
