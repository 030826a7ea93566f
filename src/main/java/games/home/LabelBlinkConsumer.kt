/*
 * Starts a new label animation on the view at every emitted tick, ignoring its value.
 */
package games.home

import android.view.View
import app.anim.AnimUtils
import io.reactivex.functions.Consumer

class LabelBlinkConsumer<T>(private val labelView: View) : Consumer<Long> {
    override fun accept(t: Long?) {
        AnimUtils.createLabelAnimator(labelView)?.start()
    }
}
