/*
 * Receives the OAID lookup result and only writes it to the debug log.
 */
package com.fenberel.android.darenbang

import app.util.Logger
import app.oaid.OaidHelper

object DeviceInfoCallback : OaidHelper.OaidListener {
    override fun onResult(oaid: String?) {
        Logger.debug("设备信息获取成功", oaid)
    }
}
