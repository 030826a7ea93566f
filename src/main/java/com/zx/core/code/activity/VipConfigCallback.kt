package com.zx.core.code.activity

import com.jojo.android.zxlib.utils.Global
import com.zx.core.code.feature.api.view.VipConfigView
import app.model.VipConfig

class VipConfigCallback : VipConfigView {
    override fun onVipConfig(vipConfig: VipConfig) {
        val map: MutableMap<String, Any?>? = Global.getInstance().cache
        map?.put("vipConfig", vipConfig)
    }

    override fun onError(code: Int, msg: String) {}
}
