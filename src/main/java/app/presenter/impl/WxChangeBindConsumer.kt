package app.presenter.impl

import net.rentarex.HttpObserver

/**
 * The answer to the rebinding (user/info/v2/bindingExistWeChat) sent with authToken for the
 * checked realName and identityNum.
 */
class WxChangeBindConsumer(
    val presenter: V2ChangeWxBindPresenter,
    val authToken: String,
    val realName: String,
    val identityNum: String
) : HttpObserver<Any?>() {
    override fun onSuccess2(result: Any?) {
        presenter.view?.onRebindSuccess()
    }

    override fun onFailure(code: Int, errorMsg: String?) {
        presenter.view?.onError(code, errorMsg)
    }
}
