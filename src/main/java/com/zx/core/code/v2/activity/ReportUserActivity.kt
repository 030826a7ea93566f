/*
 * Builds a form for reporting another user. The presenter's model supplies the report types, and
 * ReportTypesCallback passes them to showReportTypes to fill the RecyclerView. An image picker
 * adds up to two screenshots, coming back through onActivityResult with request code 188. The
 * submit button checks the description, the images and the chosen type, then passes everything to
 * AppHelper.compressImages with an UploadImagesCallback. The loading dialog opened on submit is
 * closed by onReportSuccess or onError. userId comes from the launching intent, and without it
 * submit does nothing.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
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
import app.oaid.OssManager
import com.zx.core.code.feature.mvp.presenter.ReportTypesCallback
import com.zx.core.code.feature.mvp.presenter.ReportUserPresenter
import com.zx.core.code.feature.mvp.presenter.UploadImagesCallback
import com.zx.core.code.feature.mvp.view.ReportUserView
import app.util.AppHelper
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import common.util.CommonUtils
import base.util.showBottomLightLongToast
import base.util.showBottomLightToast
import base.util.showCenterSuccessToast
import lib.base.mvp.BasePresenter
import com.jojo.android.zxlib.view.nine.NineGridImageViewAdapter

/**
 * 举报
 */
@Suppress("UNCHECKED_CAST")
class ReportUserActivity : BaseActivity<BasePresenter<*, *>>(), ReportUserView {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Assigned first thing in initView; onActivityResult fills it later, so it must not be
     * touched before initView runs.
     */
    private lateinit var nineGridView: NineGridImageView<LocalMedia>
    /**
     * Holds the report-type rows and the selected row index, and submit reads both. A type can
     * only be chosen after showReportTypes has set the data.
     */
    private val typeAdapter = ReportTypeAdapter(this)
    /**
     * Passed back to the picker as the preselection, replaced as a whole on each picker result,
     * and compressed and uploaded on submit.
     */
    private val selectedImages = ArrayList<LocalMedia>()
    /**
     * Null when the launching intent has no "userId", and then submit silently does nothing.
     */
    private var userId: String? = null

    override fun initView() {
        nineGridView = findViewById(ViewIds.nineGridImageView)
        userId = intent.getStringExtra("userId")
        findViewById<TextView>(ViewIds.type_tv)?.text =
            CommonUtils.highlight("*举报类型", Color.parseColor("#FF453E"), "*")
        findViewById<EditText>(ViewIds.explain_et)?.hint =
            CommonUtils.highlight("*请输入文字描述(0/50)", Color.parseColor("#FF453E"), "*")
        findViewById<TextView>(ViewIds.upload_tv)?.text =
            CommonUtils.highlight("上传聊天截图*", Color.parseColor("#FF453E"), "*")
        // Defaults to 1 when the caller passes no limit. The number is coloured inside the tip, so
        // a limit of 3 puts a highlighted "3" in the sentence.
        val maxNumDay = intent.getIntExtra("maxNumDay", 1)
        findViewById<TextView>(ViewIds.tips_tv)?.text = CommonUtils.highlight(
            "温馨提示：举报有奖，一旦核实，奖励第一个举报的用户。每人每天仅可提交举报${maxNumDay}次，请填写准确",
            Color.parseColor("#FF433B"), maxNumDay.toString(), "温馨提示："
        )
        findViewById<RecyclerView>(ViewIds.recyclerView)?.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = typeAdapter
        // The grid holds at most two images, matching the picker limit of 2 and the "(n/2)"
        // counter.
        nineGridView.setAdapter(ImageLoader())
        nineGridView.setMaxSize(2)
        nineGridView.setShowStyle(0)
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.throttleClick { finish() }
        findViewById<LinearLayout>(ViewIds.upload_layout)?.throttleClick {
            // The current selection is passed in so the picker reopens with earlier picks checked.
            // The code 188 must match the one checked in onActivityResult.
            AppHelper.createImagePicker(this, 2).selectionMedia(selectedImages)
                .forResult(188)
        }
        findViewById<TextView>(ViewIds.button_tv)?.throttleClick {
            // The checks run in order: description, then at least one image, then, inside the
            // presenter block, a selected type. Only the first failing check shows a toast.
            var allow = true
            if (TextUtils.isEmpty(findViewById<EditText>(ViewIds.explain_et)?.text)) {
                showBottomLightToast("请添加文字描述")
                allow = false
            } else if (selectedImages.size < 1) {
                showBottomLightToast("请添加图片描述")
                allow = false
            }
            if (allow && userId != null) {
                (presenter as ReportUserPresenter?)?.let {
                    // getOrNull turns a missing type list or an out-of-range selectedPosition,
                    // such as -1, into the "select a type" toast instead of a crash.
                    val row = typeAdapter.data?.getOrNull(typeAdapter.selectedPosition)
                    if (row == null) {
                        showBottomLightToast("请选择举报类型")
                        return@let
                    }
                    val type = row.getString("type")
                    val desc = findViewById<EditText>(ViewIds.explain_et)?.text.toString()
                    // Starts empty and goes to UploadImagesCallback together with the type, userId
                    // and description.
                    val urls = ArrayList<String>()
                    // The dialog opened here is closed only by onReportSuccess or onError.
                    it.view?.showLoading("正在上传图片")
                    AppHelper.compressImages(
                        selectedImages,
                        false,
                        OssManager.ImagePathType.REPORT,
                        UploadImagesCallback(it, urls, type, userId!!, desc)
                    )
                }
            }
        }
    }

    class ImageLoader : NineGridImageViewAdapter<LocalMedia>() {
        override fun onDisplayImage(context: Context, imageView: ImageView, t: LocalMedia) {
            // Loads each picked item from its local path, showing a default image until it loads.
            Glide.with(context).load(t.path).placeholder(R.drawable.xui_ic_default_img).into(imageView)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showReportTypes(data: List<JSONObject>?) {
        // The whole list is replaced, so a full refresh is used instead of item-level updates.
        typeAdapter.data = data
        typeAdapter.notifyDataSetChanged()
    }

    override fun onReportSuccess() {
        loadingDialog?.cancel()
        showCenterSuccessToast("举报信息已提交")
        // RESULT_OK tells the calling screen that a report was submitted.
        setResult(RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // The picker returns the full selection, so the list is cleared rather than appended
            // to; picking 1 image after having 2 leaves 1.
            selectedImages.clear()
            with(data?.getSerializableExtra("extra_result_media") as ArrayList<LocalMedia>) {
                selectedImages.addAll(this)
            }
            // The grid gets its own copy, so it does not share the mutable selectedImages list.
            nineGridView.setImagesData(ArrayList(selectedImages))
            findViewById<TextView>(ViewIds.upload_num_tv)?.text = "(${selectedImages.size}/2)"
        }
    }

    override fun showLoading(msg: String?) {
        loadingDialog?.setMessage(msg)
        loadingDialog?.show()
    }

    override fun onError(errorCode: Int, errMsg: String?) {
        loadingDialog?.cancel()
        showBottomLightLongToast(errMsg)
    }

    override fun getLayoutId() = 2131492983

    override fun useDefaultTitleBar() = false

    override fun onInitData() {
        (presenter as ReportUserPresenter?)?.let {
            it.model?.run {
                // Runs only when both the presenter and its model exist. Otherwise the type list
                // stays empty and submit keeps asking for a type.
                CommonUtils.subscribeOnMain(listUserReportTypes(), ReportTypesCallback(it))
            }
        }
    }

    override fun createPresenter() = ReportUserPresenter(this)
}
