/*
 * Handles the header button of BlacklistActivity: ACTION_ADD shows loading and asks the IM SDK to
 * blacklist the activity's userId, with the result routed through the presenter, and ACTION_DELETE
 * hands removal to the presenter. Without a userId a click does nothing.
 */
package com.zx.core.code.activity

import android.view.View
import app.main.code.core.presenter.blacklist.AddBlacklistCallback
import com.tencent.imsdk.v2.V2TIMManager

class BlacklistClickListener(
    private val kind: Int,
    private val host: BlacklistActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            ACTION_ADD -> {
                host.userId?.let {
                    val presenter = host.presenter
                    presenter.view?.showLoading()
                    V2TIMManager.getFriendshipManager().addToBlackList(listOf(it), AddBlacklistCallback(presenter))
                }
            }
            ACTION_DELETE -> {
                host.userId?.let {
                    host.presenter.removeFromBlacklist(it)
                }
            }
        }
    }

    companion object {
        const val ACTION_ADD = 1 //加入黑名单
        const val ACTION_DELETE = 0 //移除黑名单
    }

}
