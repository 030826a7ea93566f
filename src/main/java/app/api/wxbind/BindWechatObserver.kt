package app.api.wxbind

import com.alibaba.fastjson.JSONObject
import net.rentarex.HttpObserver

/** Gives the answer of the bind-WeChat request (user/info/v2/bindingWx) to the presenter's view. */
class BindWechatObserver(val presenter: WxBindPresenter) : HttpObserver<JSONObject>() {
    override fun onSuccess2(result: JSONObject?) {
        presenter.view?.handleBindStatus(result)
    }

    override fun onFailure(code: Int, errorMsg: String?) {
        presenter.view?.onError(code, errorMsg)
    }
}
