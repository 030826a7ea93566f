package app.presenter.view

import app.base.view.BaseView

/** The advanced (悬赏主) real-name screen: face check, then the server's verdict on name and ID number. */
interface RealNameView : BaseView {
    /** The server issued the token: the face check can start. */
    fun startFaceVerify(authToken: String)

    /** The server accepted the real name and ID number. */
    fun onModifySuccess()
}
