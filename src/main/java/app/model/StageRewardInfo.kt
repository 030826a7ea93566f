/*
 * Serializable stage reward: nullable reward text, with stageNum and maxNum both starting at zero.
 */
package app.model

import java.io.Serializable

class StageRewardInfo : Serializable {
    var reward: String? = null
    var stageNum: Int = 0
    var maxNum: Int = 0
}
