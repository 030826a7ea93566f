package app.presenter.view

import app.base.view.BaseView
import com.alibaba.fastjson.JSONObject

/**
 * View of BindPresenter (V2BindRealNameActivity, V2BindAliPayActivity): the ID-number check's
 * answer {permitUse, exist}, then the bind's success or failure.
 */
interface BindView2 : BaseView {
    fun onCheckResult(result: JSONObject?)

    fun onBindSuccess(code: Int)

    fun onBindFailed(code: Int, message: String?)
}
