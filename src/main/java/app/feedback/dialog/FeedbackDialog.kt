/*
 * Shows a full-width dialog that collects a text description and up to three screenshots, and
 * submits them as feedback. Tapping the upload area opens an image picker from the host activity.
 * The selection comes back as an EventMessage on the default EventBus, and the dialog listens only
 * between onStart and onStop; each event refills selectedImages and the nine-grid. Submitting
 * needs both text and at least one image. It then shows the loading dialog and passes the images
 * to AppUtils.uploadImages with an UploadCallback. The presenter reports back through the
 * FeedbackView methods, which close the loading dialog.
 */
package app.feedback.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jojo.android.zxlib.view.nine.NineGridImageView
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.tim.uikit.R
import app.tips.feedback.FeedbackPresenter
import app.presenter.impl.UploadCallback
import app.tips.feedback.FeedbackView
import app.helper.EventMessage
import app.util.AppHelper
import com.zx.core.code.util.throttleClick
import app.oaid.OssManager
import app.text.DecimalTextWatcher
import app.res.ViewIds
import common.util.CommonUtils
import app.kit.android.base.ui.BaseDialog
import base.util.showBottomLightLongToast
import base.util.showBottomLightToast
import lib.util.AppUtils
import lib.widget.dialog.LoadingDialog
import base.widget.loading.LoadingDialogTool
import com.jojo.android.zxlib.view.nine.NineGridImageViewAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedbackDialog(activity: Activity) : BaseDialog(activity), FeedbackView {


    /**
     * Read only when submit is tapped, so it can be set any time before that tap.
     */
    var feedbackType = 0
    var callback: FeedbackCallback? = null
    /**
     * Holds the current picker selection. It is handed back to the picker as the preselected set,
     * and each selection event replaces it wholesale.
     */
    private val selectedImages = ArrayList<LocalMedia>()
    /**
     * Created on the first submit that passes validation, with this dialog as its view.
     */
    private val presenterLazy = lazy { FeedbackPresenter(this) }
    private val loadingDialog: LoadingDialog = LoadingDialogTool(activity)
    /**
     * Declared without a value, so it must be assigned in the init block before any use.
     */
    private var imageGrid: NineGridImageView<LocalMedia>

    override fun getContentLayoutId(): Int {
        return R.layout.feedback_layout
    }

    init {
        window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        // The hint and the upload label both colour their leading asterisk red with
        // CommonUtils.highlight, marking the two required inputs.
        findViewById<EditText>(ViewIds.explain_et)?.hint =
            CommonUtils.highlight("*请输入文字描述(0/50)", Color.parseColor("#FF453E"), "*")
        findViewById<TextView>(ViewIds.upload_tv)?.text =
            CommonUtils.highlight("*上传截图", Color.parseColor("#FF453E"), "*")

        imageGrid = findViewById(ViewIds.nineGridImageView)
        imageGrid.setAdapter(GlideImageAdapter())
        // Three here matches the picker limit of 3 and the "(n/3)" label set in onMsg.
        imageGrid.setMaxSize(3)
        imageGrid.setShowStyle(0)

        findViewById<LinearLayout>(ViewIds.upload_layout)?.throttleClick {
            // 188 is the request code the selection result comes back with
            AppHelper.createImagePicker(this.activity, 3)
                .selectionMedia(selectedImages)
                .forResult(188)
        }

        findViewById<EditText>(ViewIds.explain_et)?.addTextChangedListener(object :
            DecimalTextWatcher() {
            // Shows the current length against 50; for example, 12 characters gives "12/50". The
            // 50 is only displayed here.
            override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {
                c?.let {
                    findViewById<TextView>(ViewIds.count_tv)?.text = "${it.length}/50"
                }
            }
        })

        findViewById<TextView>(ViewIds.submit_tv)?.throttleClick {
            var isAgree = true
            // Text is checked before images, so when both are missing only the text prompt
            // appears.
            if (findViewById<EditText>(ViewIds.explain_et)?.text.isNullOrEmpty()) {
                isAgree = false
                showBottomLightToast("请添加文字描述")
            } else if (selectedImages.size < 1) {
                isAgree = false
                showBottomLightToast("请添加图片描述")
            }
            if (isAgree) {
                val presenter = presenterLazy.value
                val type = feedbackType
                val content = findViewById<EditText>(ViewIds.explain_et)?.text.toString()
                val imageUrls = ArrayList<String>()
                // The loading dialog stays up until onError or onSuccess cancels it.
                presenter.view?.showLoading("正在上传图片")
                AppUtils.uploadImages(
                    selectedImages,
                    false,
                    OssManager.ImagePathType.FEEDBACK,
                    UploadCallback(presenter, imageUrls, type, content)
                )
            }
        }
        findViewById<ImageView>(ViewIds.close_iv)?.throttleClick {
            cancel()
        }
    }

    override fun init() {}

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsg(event: EventMessage?) {
        event ?: return
        // Events of any other type are ignored.
        if (event.type === "IMAGE_SELECTED_SUCCESS") {
            selectedImages.clear()
            selectedImages.addAll(event.data as ArrayList<LocalMedia>)
            // The grid gets a copy, so a later clear of selectedImages leaves the displayed list
            // untouched.
            imageGrid.setImagesData(ArrayList(selectedImages))
            // For example, two picked images give "(2/3)".
            findViewById<TextView>(ViewIds.upload_num_tv)?.text = "(${selectedImages.size}/3)"
        }
    }

    override fun showLoading(message: String) {
        loadingDialog.setMessage(message)
        loadingDialog.show()
    }

    /**
     * The code is not used; only the message is shown, in a long toast.
     */
    override fun onError(code: Int, message: String) {
        loadingDialog.cancel()
        showBottomLightLongToast(message)
    }

    /**
     * The feedback dialog itself is not dismissed here; closing it is left to the callback holder,
     * if there is one.
     */
    override fun onSuccess() {
        loadingDialog.cancel()
        showBottomLightLongToast("反馈已提交，请耐心等待")
        callback?.onSuccess()
    }

    interface FeedbackCallback {
        fun onSuccess()
    }

    /**
     * Loads each item from its local path, showing a default placeholder image until the load
     * finishes.
     */
    class GlideImageAdapter : NineGridImageViewAdapter<LocalMedia>() {
        override fun onDisplayImage(context: Context, imageView: ImageView, media: LocalMedia) {
            Glide.with(context)
                .load(media.path)
                .placeholder(R.drawable.xui_ic_default_img)
                .into(imageView)
        }
    }


    override fun onStart() {
        super.onStart()
        // Registration is paired with unregistering in onStop, so selection events posted while
        // the dialog is stopped never reach onMsg.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

}
