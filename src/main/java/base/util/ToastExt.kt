package base.util

import android.view.Gravity
import android.widget.Toast
import com.jojo.android.zxlib.base.BaseApplication

/** A short plain toast at the bottom. */
fun showBottomLightToast(msg: String?) {
    Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show()
}

/** A long plain toast at the bottom. */
fun showBottomLightLongToast(msg: String?) {
    Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_LONG).show()
}

/** A short plain toast at the bottom. */
fun showBottomDarkToast(msg: String?) {
    Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show()
}

/** A short plain toast at the bottom. */
fun showBottomErrorToast(msg: String?) {
    Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show()
}

/** A short plain toast in the middle of the screen. */
fun showCenterSuccessToast(msg: String?) {
    val toast = Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
