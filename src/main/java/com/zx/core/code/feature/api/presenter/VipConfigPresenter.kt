/*
 * Requests the user's VIP configuration and hands it to the view; a null result is dropped without
 * any callback, and a failure goes to the view's onError.
 */
package com.zx.core.code.feature.api.presenter

import app.model.VipConfig
import app.presenter.BaseTaskPresenter
import com.zx.core.code.feature.api.view.VipConfigView
import common.util.CommonUtils
import net.rentarex.HttpObserver

/** Loads the VIP level settings for the view; an empty answer is not passed on. */
class VipConfigPresenter(view: VipConfigView) : BaseTaskPresenter<VipConfigView>(view) {

    fun loadVipConfig() {
        // With no model, nothing is requested and the view is never called back.
        val api = model ?: return
        CommonUtils.subscribeOnMain(api.getUserVipConfig(), object : HttpObserver<VipConfig>() {
            override fun onSuccess2(vipConfig: VipConfig?) {
                if (vipConfig != null) {
                    view?.onVipConfig(vipConfig)
                }
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onError(code, errorMsg)
            }
        })
    }
}
