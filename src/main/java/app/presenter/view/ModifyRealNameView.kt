package app.presenter.view

import app.base.view.BaseView

/** The screen that changes the account's real name after a face check. */
interface ModifyRealNameView : BaseView {
    /** The server issued the token: the face check can start. */
    fun startFaceVerify(authToken: String)

    /** The new real name is stored. */
    fun onRealNameUpdated()
}
