/*
 * Presenter-facing view for the senior real-name screen. startFaceVerify first requests camera and
 * storage permissions. It then hands itself and the token to SeniorRealNameCallback, which
 * restarts the activity and submits the data. onModifySuccess cancels loading, shows a success
 * toast and posts "REQUEST_USER_UPDATE" on EventBus for any subscriber.
 */
package app.ui.listener

import android.Manifest
import app.helper.EventMessage
import app.presenter.view.RealNameView
import app.sdk.SdkLog
import app.util.AppHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zx.core.code.v2.activity.V2SeniorRealNameActivity
import org.greenrobot.eventbus.EventBus

class SeniorRealNameView(val activity: V2SeniorRealNameActivity) : RealNameView {
    override fun onModifySuccess() {
        activity.apply {
            loadingDialog?.cancel()
            AppHelper.showBottomSuccessToast("验证成功！")
            EventBus.getDefault().post(EventMessage("REQUEST_USER_UPDATE", null))
        }
    }

    override fun onError(code: Int, msg: String?) {
        activity.apply {
            loadingDialog?.cancel()
            // A null message only cancels loading, with no toast.
            if (msg != null) {
                AppHelper.showBottomLightLongToast(msg)
            }
        }
    }

    // 启动刷脸流程
    override fun startFaceVerify(authToken: String) {
        activity.apply {
            RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        // RxPermissions emits true only when both permissions are granted. Any
                        // denial shows the error toast and verification never starts.
                        if (it) SdkLog.startVerify(this@apply, authToken, SeniorRealNameCallback(this@SeniorRealNameView, authToken))
                        else AppHelper.showBottomErrorToast("没有获取到相机权限！无法进行认证！")
                    }
        }
    }

}
