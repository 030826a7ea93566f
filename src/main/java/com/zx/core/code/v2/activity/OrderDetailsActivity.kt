/*
 * The order number is shown at once from the extra, and the rest once task/orderDetail answers.
 * onInitData fills the task and time lines, turns content into a list of picture urls and hands it
 * to showImage for the two slots. Both slots' click listeners get the same full list.
 * openImagePreview turns such a list into PreviewActivity's parcelable entries with a start
 * position.
 */
package com.zx.core.code.v2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.api.AvatarPresenter
import app.base.view.BaseView
import app.util.AppHelper
import app.ui.listener.OrderImageFirstClick
import app.ui.listener.OrderImageSecondClick
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.util.throttleClick
import lib.base.mvp.BasePresenter
import net.rentarex.HttpObserver

/**
 * 订单详情: one order (a worker's claim of a task; extras "orderId" and "taskId", the latter possibly "null"),
 * as task/orderDetail/{orderId} gives it: the order number, its task, when it was taken and the first two
 * submitted pictures, each opening the preview of all of them.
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
        // Without orderId, nothing is requested and only the order number line is filled.
        val orderId = intent.getStringExtra("orderId") ?: return
        val api = (presenter as AvatarPresenter<*>).model ?: return
        AppHelper.subscribeOnMain(api.getTaskOrderDetail(orderId), object : HttpObserver<JSONObject>() {
            override fun onSuccess2(order: JSONObject?) {
                // A null body leaves the lines and slots as the layout has them.
                order ?: return
                findViewById<TextView>(R.id.order_task_tv)?.text =
                    "任务ID：" + order.getString("taskId") + "  " + (order.getString("taskName") ?: "")
                findViewById<TextView>(R.id.order_time_tv)?.text = "领取时间：" + (order.getString("createTime") ?: "")
                // content is the submitted items as JSON: {img, content}; the pictures are their imgs.
                val imgs = ArrayList<String>()
                // A missing content counts as no pictures. Entries without an img are skipped, so
                // imgs counts only pictures: [{img:a},{content:x},{img:b}] gives [a, b], and the
                // second slot shows b.
                JSON.parseArray(order.getString("content") ?: "[]").forEach {
                    val img = (it as JSONObject).getString("img")
                    if (!img.isNullOrEmpty()) imgs.add(img)
                }
                showImage(R.id.first_img_iv, imgs, 0, OrderImageFirstClick(this@OrderDetailsActivity, imgs))
                showImage(R.id.second_img_iv, imgs, 1, OrderImageSecondClick(this@OrderDetailsActivity, imgs))
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                AppHelper.showBottomInfoToast(errorMsg)
            }
        })
    }

    private fun showImage(id: Int, imgs: List<String>, index: Int, click: (View) -> Unit) {
        val view = findViewById<ImageView>(id) ?: return
        // Fewer pictures than the slot's index leaves that slot untouched: with one picture, only
        // the first slot is made visible and clickable.
        if (index >= imgs.size) return
        view.visibility = View.VISIBLE
        Glide.with(this).load(imgs[index]).into(view)
        view.throttleClick(click)
    }

    companion object {
        /** Opens the preview of imgs at index, starting from the tapped image's place on screen. */
        @JvmStatic
        fun openImagePreview(activity: Activity, view: ImageView, imgs: List<String>, index: Int) {
            val infos = ArrayList<ImageViewInfo>()
            for (img in imgs) {
                val info = ImageViewInfo(img)
                // Every entry gets the same bounds, those of the tapped view, whichever picture
                // the preview opens on or swipes to.
                view.getGlobalVisibleRect(info.bounds)
                infos.add(info)
            }
            val intent = Intent(activity, PreviewActivity::class.java)
            intent.putParcelableArrayListExtra(PreviewActivity.KEY_IMAGE_PATHS, infos)
            // index is a position in imgs, matching the order of infos.
            intent.putExtra(PreviewActivity.KEY_POSITION, index)
            activity.startActivity(intent)
        }
    }
}
