/*
 * Serializable reward progress: a nullable decimal reward plus stage and count integers that start
 * at zero.
 */
package app.model

import java.io.Serializable
import java.math.BigDecimal

class ProgressInfo : Serializable {
    var currentReward: BigDecimal? = null
    var currentStage: Int = 0
    var friendGetMoneyCount: Int = 0
}
