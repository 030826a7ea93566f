package app.presenter.impl

import app.presenter.BaseTaskPresenter
import app.presenter.view.ChangeWxBindView
import common.util.CommonUtils
import net.rentarex.HttpObserver

/**
 * Presenter of V2ChangeWxBindActivity. The token for the face check is of type BINDING; the
 * rebinding itself (bindExistWeChat) is sent by WxChangeBindCallback with WxChangeBindConsumer.
 */
class V2ChangeWxBindPresenter(view: ChangeWxBindView) : BaseTaskPresenter<ChangeWxBindView>(view) {

    fun requestAuthToken(appKey: String) {
        val api = model ?: return
        CommonUtils.subscribeOnMain(api.getAdvancedAuthRealNameToken(appKey, "BINDING"), object : HttpObserver<String>() {
            override fun onSuccess2(token: String?) {
                if (token.isNullOrEmpty()) {
                    view?.onError(-1, "认证令牌获取失败")
                } else {
                    view?.startFaceVerify(token)
                }
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onError(code, errorMsg)
            }
        })
    }
}
