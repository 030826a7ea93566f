/*
 * Passes one rating request's outcome to the presenter's Loader: any success becomes onSuccess, a
 * failure keeps its code and message, and a null view hears nothing.
 */
package app.task.mobile.client.api.evaluate

import app.entity.Comment
import net.rentarex.HttpObserver

/** The answer to task/comment/add for one comment. */
class EvaluateCallback(private val state: EvaluateState, private val comment: Comment) : HttpObserver<Any>() {
    override fun onSuccess2(o: Any?) {
        state.view?.onSuccess()
    }

    override fun onFailure(code: Int, errorMsg: String?) {
        state.view?.onFailure(code, errorMsg)
    }
}
