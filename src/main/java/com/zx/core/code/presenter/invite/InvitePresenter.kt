/*
 * A presenter with no view that sends one bind request per bindInviter call and relays the result
 * to the RequestCallback. onFinish runs after onSuccess or after onError, so it marks the end of
 * every answered request.
 */
package com.zx.core.code.presenter.invite

import app.api.TaskApi
import app.base.view.BaseView
import com.jojo.android.zxlib.mvp.core.RequestCallback
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import net.rentarex.HttpObserver

/** Binds the user's inviter (user/myInvite) and reports to callback: onSuccess or onError, then onFinish. */
class InvitePresenter(val callback: RequestCallback<Any?>) : BasePresenter<BaseView, TaskApi>(null) {

    override fun apiClass(): Class<TaskApi> = TaskApi::class.java

    fun bindInviter(inviterId: Int) {
        // Without a model the method returns silently, and the callback hears nothing, not even
        // onFinish.
        val api = model ?: return
        CommonUtils.subscribeOnMain(api.myInvite(inviterId), object : HttpObserver<Any?>() {
            override fun onSuccess2(result: Any?) {
                callback.onSuccess(result)
                callback.onFinish()
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                callback.onError(code, errorMsg)
                callback.onFinish()
            }
        })
    }
}
