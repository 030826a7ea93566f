package com.zx.core.code.activity

import common.util.CommonUtils
import com.zx.core.code.callback.UpdateCheckCallback
import app.main.module.core.api.ApiService
import com.zx.core.code.helper.ApiProvider
import com.zx.core.code.helper.InvitationCodeTool
import com.zx.core.code.helper.NewUserConfigCallback
import com.zx.core.code.helper.NewUserPresenter
import com.zx.core.code.helper.NewUserStatusCallback
import com.zx.core.code.helper.UpdateChecker
import app.task.list2.TaskListCallback
import app.task.list2.TaskListPresenter

class DelayedTask(
        /**
         * 延时任务ID
         */
        val taskId: Int,
        /**
         * 任务源指针
         */
        val target: Any
) : Runnable {
    override fun run() {
        when (taskId) {
            DELAYED_CHECK_UPDATE -> {
                val checker: UpdateChecker = UpdateChecker(target as MainActivity)
                checker.callback = UpdateCheckCallback(checker)
                checker.check(1)
            }
            DELAYED_INIT_REG_CODE -> InvitationCodeTool.getInvitationCode(target as MainActivity)
            DELAYED_NEW_USER -> {
                if (NewUserPresenter.instance == null) {
                    NewUserPresenter.instance = NewUserPresenter(ApiProvider.api)
                }
                val presenter = NewUserPresenter.instance
                if (presenter.model != null) {
                    CommonUtils.subscribeOnMain(presenter.model.listAllTask(), NewUserStatusCallback(presenter))
                    CommonUtils.subscribeOnMain((presenter.model as ApiService).fetchNewUserConfig(), NewUserConfigCallback(presenter))
                }
                (target as MainActivity).dataPresenter?.loadVipConfig()
            }
            DELAYED_SHOW_RECEIVE_TASKS -> {
                val activity = target as MainActivity
                val listPresenter: TaskListPresenter? =
                        activity.presenter as TaskListPresenter?
                if (listPresenter != null) {
                    val model = listPresenter.model
                    if (model != null) {
                        CommonUtils.subscribeOnMain(
                                model.listEjectNotices(),
                                TaskListCallback(listPresenter)
                        )
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        const val DELAYED_CHECK_UPDATE = 0
        const val DELAYED_NEW_USER = 1
        const val DELAYED_INIT_REG_CODE = 2
        const val DELAYED_SHOW_RECEIVE_TASKS = 3
    }
}
