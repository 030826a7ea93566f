/*
 * Runs the two server steps around a face check that changes the real name. requestAuthToken
 * fetches a token and hands it to the view to start the check, and submitRealName later sends the
 * new identity with that token. Both steps do nothing while model is null, and both report
 * failures through onError.
 */
package app.presenter.impl

import app.presenter.BaseTaskPresenter
import app.presenter.view.ModifyRealNameView
import common.util.CommonUtils
import net.rentarex.HttpObserver

/**
 * Presenter of ModifyRealNameActivity: a face-check token (type BINDING), then, once the face check
 * passed (ModifyRealNameCallback), the new name and ID number with that token (PUT user/updateAuthRealName).
 */
class ModifyRealNamePresenter(view: ModifyRealNameView) : BaseTaskPresenter<ModifyRealNameView>(view) {

    fun requestAuthToken(appKey: String) {
        val api = model ?: return
        CommonUtils.subscribeOnMain(api.getAdvancedAuthRealNameToken(appKey, "BINDING"), object : HttpObserver<String>() {
            override fun onSuccess2(token: String?) {
                // A null or empty token counts as a failure with code -1, so the face check starts
                // only with a non-empty token.
                if (token.isNullOrEmpty()) view?.onError(-1, "认证令牌获取失败") else view?.startFaceVerify(token)
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onError(code, errorMsg)
            }
        })
    }

    fun submitRealName(appKey: String, authToken: String, name: String, idcard: String) {
        val api = model ?: return
        CommonUtils.subscribeOnMain(api.updateAuthRealName(appKey, authToken, name, idcard), object : HttpObserver<Any?>() {
            override fun onSuccess2(o: Any?) {
                view?.onRealNameUpdated()
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onError(code, errorMsg)
            }
        })
    }
}
