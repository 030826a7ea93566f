package com.zx.core.code.feature.api.view

import app.base.view.BaseView
import app.model.VipConfig

/** Receives the VIP level settings (user/getUserVipConfig). */
interface VipConfigView : BaseView {
    fun onVipConfig(vipConfig: VipConfig)
}
