/*
 * Serializable friend reward record whose string fields all start as null.
 */
package app.model

import java.io.Serializable

class FriendRewardInfo : Serializable {
    var friendReward: String? = null
    var money: String? = null
    var userId: String? = null
    var nickName: String? = null
    var avatar: String? = null
}
