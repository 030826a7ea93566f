/*
 * Replaces a rating of 0 with 1, so the bar does not stay at zero.
 */
package app.feedback.ui

import com.iarcuschin.simpleratingbar.SimpleRatingBar

object MinRatingListener : SimpleRatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(bar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
        if (rating == 0f) {
            bar.rating = 1f
        }
    }

}
