/*
 * Serializable recent task summary; recentTaskCount defaults to an empty string, the others to
 * null.
 */
package app.model

import java.io.Serializable

class RecentTaskInfo : Serializable {
    var recentTaskCount: String = ""
    var recentReward: String? = null
    var recentStageReward: String? = null
    var distance: String? = null
}
