package app.core.client.common.module.mvp.presenter

import app.presenter.impl.V2SeniorRealNamePresenter
import net.rentarex.HttpObserver

/**
 * The token for the advanced real-name face check (user/v2/getAdvancedAuthRealNameToken), asked
 * for with appKey: a token starts the check on the presenter's view, anything else is an error.
 */
class AuthTokenCallback(val presenter: V2SeniorRealNamePresenter, val appKey: String) : HttpObserver<String?>() {
    override fun onSuccess2(token: String?) {
        if (token.isNullOrEmpty()) {
            presenter.view?.onError(-1, "认证令牌获取失败")
        } else {
            presenter.view?.startFaceVerify(token)
        }
    }

    override fun onFailure(code: Int, errorMsg: String?) {
        presenter.view?.onError(code, errorMsg)
    }
}
