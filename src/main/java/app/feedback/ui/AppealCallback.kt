/*
 * Relays the appeal request outcome to the presenter's view, and does nothing when that view is
 * null.
 */
package app.feedback.ui

import app.feedback.ui.AppealDialog.AppealPresenter
import net.rentarex.HttpObserver

internal class AppealCallback(private val request: AppealPresenter, account: String, phone: String): HttpObserver<Any>(){
    override fun onFailure(errCode: Int, msg: String) {
        request.view?.onFailure(errCode, msg)
    }

    override fun onSuccess2(t: Any) {
        request.view?.onSuccess(t)
    }

}
