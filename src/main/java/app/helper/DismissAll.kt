package app.helper

/**
 * Called by the WeChat button of the bind screen (ClickDismissListener on WxBindActivity's
 * login_wx_ll): leaves the screen for WeChat's authorisation, whose answer comes back as the
 * USER_WX_RESULT event that WxBindActivity turns into the binding request.
 */
fun dismissAll() {
    ViewUtils.startLogin()
}
