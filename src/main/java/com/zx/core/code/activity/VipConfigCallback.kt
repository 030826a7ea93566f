package com.zx.core.code.activity

import app.util.AppConfig
import com.zx.core.code.feature.api.view.VipConfigView
import app.model.VipConfig

class VipConfigCallback : VipConfigView {
    override fun onVipConfig(vipConfig: VipConfig) {
        // Kept where AppHelper.getVipConfig() reads it.
        val map: MutableMap<String, Any?>? = AppConfig.getInstance().extras
        map?.put("vipConfig", vipConfig)
    }

    override fun onError(code: Int, msg: String) {}
}
