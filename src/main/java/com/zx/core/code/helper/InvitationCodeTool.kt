package com.zx.core.code.helper

import android.content.Context
import common.util.CommonUtils

/**
 * The invitation code: the id of the user who invited this install, as the install attribution
 * (InviteInstallListener) reported it. It is kept in SharedPreferences and, after the first read,
 * in memory.
 */
object InvitationCodeTool {
    private const val SP_INVITATION_CODE = "SP_INVITATION_CODE"

    private var code: String? = null

    /** The saved code, "" when none was reported. The first call loads it from SharedPreferences. */
    @JvmStatic
    fun getInvitationCode(context: Context): String {
        return code ?: (CommonUtils.getSp(context, SP_INVITATION_CODE, "") as String? ?: "").also { code = it }
    }

    @JvmStatic
    fun saveInvitationCode(context: Context, invitationCode: String) {
        code = invitationCode
        CommonUtils.putSp(context, SP_INVITATION_CODE, invitationCode)
    }
}
