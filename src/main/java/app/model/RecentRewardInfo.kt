/*
 * Serializable holder of recent reward, stage reward and distance, each a nullable string.
 */
package app.model

import java.io.Serializable

class RecentRewardInfo : Serializable {
    var recentReward: String? = null
    var recentStageReward: String? = null
    var distance: String? = null
}
