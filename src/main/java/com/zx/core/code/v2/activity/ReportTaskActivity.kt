/*
 * Runs the screen for reporting a task. The task comes from the launching intent. The presenter's
 * model loads the report types into a list, and the user picks up to three screenshots and writes
 * a text before submitting. On submit, the selected images are compressed and uploaded with a
 * ReportUploadCallback that carries the report type, the task id and the text. The ReportTaskView
 * callbacks below fill the list, rewrite the tips, disable the button or close the screen with
 * RESULT_OK. All view lookups go through one id-keyed cache, so repeated lookups for an id reuse
 * the stored view.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.jojo.android.zxlib.view.nine.NineGridImageView
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.tim.uikit.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.feature.adapter.ReportTypeAdapter
import modules.app.core.common.task.mvp.presenter.ReportTaskObserver
import modules.app.core.common.task.mvp.presenter.ReportTaskPresenter
import modules.app.core.common.task.mvp.presenter.ReportUploadCallback
import modules.app.core.common.task.mvp.view.ReportTaskView
import app.entity.Task
import app.oaid.OssManager
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import app.util.AppHelper
import com.jojo.android.zxlib.view.nine.NineGridImageViewAdapter

class ReportTaskActivity : BaseActivity<BasePresenter<*, *>?>(), ReportTaskView {
    /**
     * Holds the report-type JSON objects and the chosen position; submit reads the "type" string
     * of the chosen entry.
     */
    private val adapter = ReportTypeAdapter(this)
    private var task: Task? = null

    private lateinit var nineGridview: NineGridImageView<LocalMedia>

    /**
     * Replaced as a whole after each picker result and handed back to the picker to show earlier
     * picks; submit needs at least one entry.
     */
    private val selectedImages = ArrayList<LocalMedia>() // 已选择的图片列表
    /**
     * A null result is not kept, because getOrPut treats a stored null as missing and calls
     * findViewById again on the next lookup.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun getLayoutId(): Int = R.layout.activity_report_task
    override fun useDefaultTitleBar(): Boolean = false

    override fun initView() {
        nineGridview = findViewByIdCached(ViewIds.nineGridImageView) as NineGridImageView<LocalMedia>
        // Stays null if the extra is absent, and then submit returns without any toast.
        task = intent.getSerializableExtra("task") as Task?

        (findViewByIdCached(ViewIds.type_tv) as TextView?)
            ?.text = CommonUtils.highlight("*举报类型", Color.parseColor("#FF453E"), "*")

        (findViewByIdCached(ViewIds.explain_et) as EditText?)
            ?.hint = CommonUtils.highlight("*请输入文字描述(0/50)", Color.parseColor("#FF453E"), "*")

        (findViewByIdCached(ViewIds.upload_tv) as TextView?)
            ?.text = CommonUtils.highlight("上传截图*", Color.parseColor("#FF453E"), "*")

        // Uses 1 when the intent has no "maxNumDay"; onReportConfig may later overwrite this tip
        // with the configured value.
        showMaxNumTips(intent.getIntExtra("maxNumDay", 1))

        (findViewByIdCached(ViewIds.recyclerView) as RecyclerView?)?.layoutManager = LinearLayoutManager(this)
        (findViewByIdCached(ViewIds.recyclerView) as RecyclerView?)?.adapter = adapter

        nineGridview.setAdapter(ReportTaskImageLoader())
        // The limit of 3 matches the picker's maximum of 3 and the "/3" counter set after picking.
        nineGridview.setMaxSize(3)
        nineGridview.setShowStyle(0)
    }

    override fun initListener() {
        (findViewByIdCached(ViewIds.back) as FrameLayout?)
            ?.throttleClick(block = { this.finish() })

        (findViewByIdCached(ViewIds.upload_layout) as LinearLayout?)
            ?.throttleClick(block = {
                AppHelper.createImagePicker(this@ReportTaskActivity, 3)
                    .selectionMedia(selectedImages) // 设置要回显的图片
                    .forResult(188)
            })

        (findViewByIdCached(ViewIds.button_tv) as TextView?)
            ?.throttleClick(block = {
                var next = true

                val explain = (findViewByIdCached(ViewIds.explain_et) as EditText?)?.text
                if (TextUtils.isEmpty(explain)) {
                    // The text is checked before the images, so a tap with both missing shows only
                    // the text toast.
                    AppHelper.showBottomLightToast("请添加文字描述")
                    next = false
                } else if (selectedImages.size < 1) {
                    AppHelper.showBottomLightToast("请添加图片描述")
                    next = false
                }

                if (!next) return@throttleClick

                if (task == null) return@throttleClick
                val id = task!!.id

                val reportPresenter = presenter as ReportTaskPresenter?
                if (reportPresenter == null) return@throttleClick

                if (adapter.selectedPosition !in adapter.data.indices) {
                    // Covers any position outside the loaded list, including every position while
                    // the list is still empty.
                    AppHelper.showBottomLightToast("请选择举报类型")
                    return@throttleClick
                }
                val reportType = adapter.data[adapter.selectedPosition].getString("type")
                val content = (findViewByIdCached(ViewIds.explain_et) as EditText?)?.text.toString()
                val imageUrls = ArrayList<LocalMedia>()

                reportPresenter.view?.showLoading("正在上传图片")
                AppHelper.compressImages(selectedImages, false, OssManager.ImagePathType.REPORT
                    , ReportUploadCallback(reportPresenter, imageUrls, reportType, id.toString(), content))
            })
    }

    /**
     * Starts the report-type request only when both the presenter and its model exist; otherwise
     * the list stays empty and submit keeps showing the type toast.
     */
    override fun onInitData() {
        val reportPresenter = presenter as ReportTaskPresenter?
        if (reportPresenter != null) {
            val api = reportPresenter.model
            if (api != null) {
                // Results of this request arrive through the observer, which is built around this
                // screen's presenter.
                AppHelper.subscribeOnMain(api.listTaskReportTypes(), ReportTaskObserver(reportPresenter))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onListLoaded(list: List<JSONObject>) {
        // The list is replaced, not merged, so a full refresh is needed.
        adapter.data = list
        adapter.notifyDataSetChanged()
    }

    override fun onReportConfig(config: JSONObject) {
        // For example, a "maxNumDay" of 5 makes the tip read 5 times per day, with the 5
        // highlighted.
        val taskReportConfig = config.getJSONObject("taskReportConfig")
        showMaxNumTips(taskReportConfig.getIntValue("maxNumDay"))

        val taskReportCheckStates = config.getString("taskReportCheckStates")
        // Any string containing "PERMIT" keeps the button enabled, and a missing value also leaves
        // it enabled; anything else disables submit for this screen.
        if (taskReportCheckStates != null && !taskReportCheckStates.contains("PERMIT")) {
            (findViewByIdCached(ViewIds.button_tv) as TextView?)?.text = "当前不满足举报条件"
            (findViewByIdCached(ViewIds.button_tv) as TextView?)?.isEnabled = false
        }
    }

    override fun createPresenter(): BasePresenter<*, *> = ReportTaskPresenter(this)

    override fun onError(code: Int, message: String?) {
        // Closes the dialog that showLoading opened before the upload, so an upload error does not
        // leave it spinning.
        loadingDialog?.cancel()
        AppHelper.showBottomErrorToast(message)
    }

    /**
     * 显示提示
     */
    fun showMaxNumTips(num: Int) {
        // With num 2, the text becomes "每人每天仅可提交举报2次…", and highlight colours both "2" and
        // "温馨提示：".
        val s = "每人每天仅可提交举报$num" + "次，请填写准确" +
                "\n温馨提示：如果您反馈的任务存在严重违规行为，我们将会进行现金奖励(奖励第一个举报的用户)"
        val maxNumTips = CommonUtils.highlight(s, Color.parseColor("#FF433B"), num.toString(), "温馨提示：")
        (findViewByIdCached(ViewIds.tips_tv) as TextView?)?.text = maxNumTips
    }

    override fun onReportSuccess() {
        loadingDialog?.cancel()
        AppHelper.showCenterSuccessToast("举报信息已提交")
        // Lets the calling screen know through its result that a report was submitted.
        setResult(RESULT_OK)
        finish()
    }
    override fun showLoading(message: String) {
        loadingDialog?.setMessage(message)
        loadingDialog?.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code passed to forResult in the upload click handler, so only picker
        // results are handled here.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // The picker result replaces the old selection instead of adding to it, so images
            // picked again do not appear twice.
            selectedImages.clear()
            val imgs = data?.getSerializableExtra("extra_result_media") as java.util.ArrayList<LocalMedia>
            selectedImages.addAll(imgs)
            // The grid gets its own copy, so later clearing of selectedImages does not empty the
            // list it holds.
            nineGridview.setImagesData(ArrayList(selectedImages))
            (findViewByIdCached(ViewIds.upload_num_tv) as TextView?)
                ?.text = "(" + selectedImages.size.toString() + "/3)"
        }
    }

    /**
     * 自定义图片加载器
     */
    class ReportTaskImageLoader : NineGridImageViewAdapter<LocalMedia>() {
        /**
         * Loads the image from the media's local path, showing the placeholder drawable until it
         * is ready.
         */
        override fun onDisplayImage(context: Context, imageView: ImageView, data: LocalMedia) {
            val media: LocalMedia = data as LocalMedia
            Glide.with(context)
                .load(media.path)
                .placeholder(R.drawable.xui_ic_default_img)
                .into(imageView)
        }
    }

    /**
     * 自定义 findViewById ，缓存View，避免重复查找
     */
    private fun findViewByIdCached(id: Int) = viewCache.getOrPut(id) { findViewById(id) }

    companion object {
        private const val INITIAL_POSITION: Int = 0
    }
}
