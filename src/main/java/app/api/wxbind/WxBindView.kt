package app.api.wxbind

import app.base.view.BaseView
import com.alibaba.fastjson.JSONObject

/** The WeChat binding screen: the server's binding status, or onError. */
interface WxBindView : BaseView {
    /** userBindingWeChatStatus (SUCCESS, ALREADY_BINDING with userBindingWeChatTodo) and its details; may be null. */
    fun handleBindStatus(result: JSONObject?)
}
