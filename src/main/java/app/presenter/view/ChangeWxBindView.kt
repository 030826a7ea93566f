package app.presenter.view

import app.base.view.BaseView

/** The screen that moves a WeChat binding to this account after a face check. */
interface ChangeWxBindView : BaseView {
    /** The server issued the token: the face check can start. */
    fun startFaceVerify(authToken: String)

    /** The WeChat account is now bound to this account. */
    fun onRebindSuccess()
}
