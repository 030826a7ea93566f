/*
 * Serializable ranking for one period, generic over the element type D of rankAgent.
 */
package app.model

import java.io.Serializable

class RankInfo<D> : Serializable {
    var period: String? = null
    var rankAgent: List<D>? = null
}
