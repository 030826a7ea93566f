package app.presenter.impl

import app.presenter.BaseTaskPresenter
import app.presenter.view.RealNameView

/**
 * Presenter of V2SeniorRealNameActivity. The screen requests the face-check token itself
 * (AuthTokenCallback); after the check SeniorRealNameCallback applies the advanced real-name auth
 * with SeniorRealNameConsumer.
 */
class V2SeniorRealNamePresenter(view: RealNameView) : BaseTaskPresenter<RealNameView>(view)
