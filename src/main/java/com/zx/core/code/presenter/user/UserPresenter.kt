package com.zx.core.code.presenter.user

import app.api.TaskApi
import app.base.view.BaseView
import app.entity.UserAccount
import app.helper.EventMessage
import com.fenberel.android.darenbang.App
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import net.rentarex.HttpObserver
import org.greenrobot.eventbus.EventBus

/**
 * Reloads the signed-in user's account (user/getUserInfo), keeps it as App.userInfo and tells
 * the screens with USER_UPDATE_OK. view may be null: failures then go nowhere.
 */
class UserPresenter(view: BaseView?) : BasePresenter<BaseView, TaskApi>(view) {

    override fun apiClass(): Class<TaskApi> = TaskApi::class.java

    /** Does nothing while no user is signed in. */
    fun loadUserInfo() {
        val user = App.userInfo ?: return
        val api = model ?: return
        CommonUtils.subscribeOnMain(api.getUserInfo(user.id), object : HttpObserver<UserAccount>() {
            override fun onSuccess2(account: UserAccount?) {
                // A reply that arrives after log out does not sign the user in again.
                if (account != null && App.userInfo != null) {
                    App.saveUserInfo(account)
                }
                EventBus.getDefault().post(EventMessage("USER_UPDATE_OK", null))
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onError(code, errorMsg)
            }
        })
    }
}
