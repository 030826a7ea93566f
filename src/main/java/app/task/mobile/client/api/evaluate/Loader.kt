package app.task.mobile.client.api.evaluate

import app.base.view.BaseView

/** The rating dialog while a rating is sent: loading, then success or the server's failure. */
interface Loader : BaseView {
    override fun showLoading()

    override fun onFailure(errcode: Int, msg: String?)

    fun onSuccess()
}
