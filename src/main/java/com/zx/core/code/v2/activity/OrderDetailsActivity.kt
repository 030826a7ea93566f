package com.zx.core.code.v2.activity

import android.widget.FrameLayout
import android.widget.TextView
import app.api.AvatarPresenter
import app.base.view.BaseView
import app.util.AppHelper
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.util.throttleClick
import lib.base.mvp.BasePresenter
import net.rentarex.HttpObserver

/**
 * 订单详情: one order (a worker's claim of a task; extras "orderId" and "taskId", the latter possibly "null"),
 * as task/orderDetail/{orderId} gives it: the order number, its task and when it was taken.
 */
class OrderDetailsActivity : BaseActivity<BasePresenter<*, *>?>(), BaseView {

    override fun getLayoutId(): Int = R.layout.activity_order_details

    override fun createPresenter(): BasePresenter<*, *> = AvatarPresenter<BaseView>(this)

    override fun initView() {
        findViewById<TextView>(R.id.order_no_tv)?.text = "订单号：" + (intent.getStringExtra("orderId") ?: "")
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.back)?.throttleClick { finish() }
    }

    override fun onInitData() {
        val orderId = intent.getStringExtra("orderId") ?: return
        val api = (presenter as AvatarPresenter<*>).model ?: return
        AppHelper.subscribeOnMain(api.getTaskOrderDetail(orderId), object : HttpObserver<JSONObject>() {
            override fun onSuccess2(order: JSONObject?) {
                order ?: return
                findViewById<TextView>(R.id.order_task_tv)?.text =
                    "任务ID：" + order.getString("taskId") + "  " + (order.getString("taskName") ?: "")
                findViewById<TextView>(R.id.order_time_tv)?.text = "领取时间：" + (order.getString("createTime") ?: "")
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                AppHelper.showBottomInfoToast(errorMsg)
            }
        })
    }
}
