/*
 * Load errors arrive through BaseView's onError, while a failed claim has its own onClaimFailed.
 */
package com.zx.core.code.ui.fragment.reward

import app.base.view.BaseView
import com.alibaba.fastjson.JSONObject

/** View of FissionRewardPresenter. */
interface FissionRewardView : BaseView {
    fun showStages(info: JSONObject)

    fun onClaimed(stageNum: Int)

    fun onClaimFailed(message: String?)
}
