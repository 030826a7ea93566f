package app.api.wxbind

import app.presenter.BaseTaskPresenter

/** Presenter of WxBindActivity; the bind request itself is made by the activity with BindWechatObserver. */
class WxBindPresenter(view: WxBindView) : BaseTaskPresenter<WxBindView>(view)
