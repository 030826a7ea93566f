/*
 * Two independent requests, each delivered on the main thread through UiUtils.subscribeOnMain.
 * When view is null the answer is dropped.
 */
package com.zx.core.code.ui.fragment.reward

import app.presenter.BaseTaskPresenter
import app.util.UiUtils
import com.alibaba.fastjson.JSONObject
import net.rentarex.HttpObserver

/**
 * Loads the user's promotion info (GET user/getUserPromoteInfoById) and claims a stage reward
 * (GET user/getStageReward?stageNum=).
 */
class FissionRewardPresenter(view: FissionRewardView) : BaseTaskPresenter<FissionRewardView>(view) {

    fun load() {
        // With no model, no request is sent and no view method is called.
        val api = model ?: return
        UiUtils.subscribeOnMain(api.getUserPromoteInfo(), object : HttpObserver<JSONObject?>() {
            override fun onSuccess2(o: JSONObject?) {
                // A null body becomes an empty JSONObject, so showStages still runs: the page
                // shows its empty state with progress 0.
                view?.showStages(o ?: JSONObject())
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onError(code, errorMsg)
            }
        })
    }

    fun claim(stageNum: Int) {
        val api = model ?: return
        UiUtils.subscribeOnMain(api.getStageReward(stageNum), object : HttpObserver<Any?>() {
            override fun onSuccess2(o: Any?) {
                // stageNum is echoed from the request, not read from the reply.
                view?.onClaimed(stageNum)
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onClaimFailed(errorMsg)
            }
        })
    }
}
