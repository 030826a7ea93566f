package com.zx.core.code.callback

import android.text.TextUtils
import app.util.Logger
import com.alibaba.fastjson.JSON
import com.xinstall.XInstallListener
import com.zx.core.code.activity.MainActivity
import com.zx.core.code.helper.InvitationCodeTool
import com.xinstall.model.XAppData

/**
 * The install attribution's answer after login. Its custom data (uo) is a JSON object whose
 * "inviteCode" is the inviting user's id: the code is saved and the inviter bound. No data, or
 * data without a code, binds nothing.
 */
class InviteInstallListener(val activity: MainActivity) : XInstallListener {
    override fun onInstall(data: XAppData?) {
        val custom = data?.uo
        if (TextUtils.isEmpty(custom)) return
        val code = try {
            JSON.parseObject(custom)?.getString("inviteCode")
        } catch (e: Exception) {
            Logger.error(Logger.TAG, e)
            null
        }
        if (TextUtils.isEmpty(code)) return
        InvitationCodeTool.saveInvitationCode(activity, code!!)
        MainActivity.syncInvitation(activity)
    }
}
