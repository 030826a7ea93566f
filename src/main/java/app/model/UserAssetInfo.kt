/*
 * Serializable user asset record; its five string fields all start as null.
 */
package app.model

import java.io.Serializable

class UserAssetInfo : Serializable {
    var reward: String? = null
    var money: String? = null
    var userId: String? = null
    var nickName: String? = null
    var avatar: String? = null
}
