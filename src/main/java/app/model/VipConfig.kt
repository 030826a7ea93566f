/*
 * Serializable VIP tier settings: vipLevel and top default to zero, and every other field stays
 * null until set.
 */
package app.model

import java.io.Serializable
import java.math.BigDecimal

class VipConfig : Serializable {
    var id: Int? = null
    var vipLevel: Int = 0

    /**
     * BigDecimal keeps these prices exact, avoiding floating-point rounding.
     */
    var originalPrice: BigDecimal? = null
    var price: BigDecimal? = null
    // 推荐折扣
    var recommendDiscount: BigDecimal? = null
    var newTaskCharge: BigDecimal? = null
    // 置顶
    var top: Int = 0
    // 天数
    var days: Int? = null
    // 发布任务的的最多数量
    var releaseTaskLimit: Int? = null
    // 任务置顶时间
    var topTimeLimit: Int? = null
    // 同一账号可登录设备数量
    var loginDeviceLimit: Int? = null
    // vip 状态
    var state: Int? = null
}
