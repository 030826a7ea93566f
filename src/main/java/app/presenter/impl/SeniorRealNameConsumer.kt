package app.presenter.impl

import net.rentarex.HttpObserver

/**
 * The answer to the advanced real-name auth (user/v2/advancedAuthRealName) sent with authToken for
 * realName and identityNum.
 */
class SeniorRealNameConsumer(
    val presenter: V2SeniorRealNamePresenter,
    val appKey: String,
    val authToken: String,
    val realName: String?,
    val identityNum: String?
) : HttpObserver<Any?>() {
    override fun onSuccess2(result: Any?) {
        presenter.view?.onModifySuccess()
    }

    override fun onFailure(code: Int, errorMsg: String?) {
        presenter.view?.onError(code, errorMsg)
    }
}
