/*
 * Serializable invite summary; myIntiteCount defaults to an empty string, the rest to null.
 */
package app.model

import java.io.Serializable

class InviteInfo : Serializable {
    var myIntiteCount: String = ""
    var recentFriendReward: String? = null
    var recentStageReward: String? = null
    var distance: String? = null
}
