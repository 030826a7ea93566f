/*
 * Collects a star rating and optional keyword tags for a submitted task. Each preset tag carries a
 * star value, and picking one moves the star bar to that value; MinRatingListener keeps the bar at
 * 1 or more. The dialog is also the Loader view for EvaluateState: showLoading, onFailure and
 * onSuccess drive its loading dialog. On success the dialog closes and posts an event asking for
 * the task list to update.
 */
package app.feedback.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenberel.android.darenbang.R
import app.task.mobile.client.api.evaluate.EvaluateState
import app.task.mobile.client.api.evaluate.Loader
import app.constant.TaskStatus3
import app.entity.TaskSubmission
import app.helper.EventMessage
import app.helper.ViewUtils
import app.model.CommentType
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import app.kit.android.base.ui.BaseDialog
import app.util.AppHelper
import com.jojo.android.zxlib.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus
import unnamed.RatingClickListener

class RatingDialog(fragment: Fragment, @JvmField var task: TaskSubmission):BaseDialog(fragment), Loader {
    @JvmField val tags = listOf(
        CommentType(5, "审核快"),
        CommentType(5, "悬赏主态度好"),
        CommentType(5, "任务简单"),
        CommentType(5, "要求明确"),
        CommentType(3, "要求不明确"),
        CommentType(3, "超时风险"),
        CommentType(2, "审核久"),
        CommentType(5, "闪图不好截屏"),
        CommentType(1, "态度恶劣")
    )

    /**
     * EvaluateState is created only when the lazy value is first read, not when the dialog is
     * built.
     */
    @JvmField val presenterLazy = lazy{
        EvaluateState(this)
    }

    private val loadingDialog = ViewUtils.createLoadingDialog(activity)

    init {
        findViewById<SimpleRatingBar>(R.id.simpleRatingBar).setOnRatingBarChangeListener(MinRatingListener)
        val paddingUnit = AppHelper.getOneDpPixels()
        findViewById<TagFlowLayout>(R.id.flowLayout)?.adapter = KeywordTagAdapter(this, paddingUnit, tags)
        findViewById<TagFlowLayout>(R.id.flowLayout).setOnTagClickListener(RatingTagClickListener(this))
        findViewById<ImageView>(R.id.cancel_iv).setOnClickListener(RatingClickListener(0, this))
        // The cancel icon and the submit text share RatingClickListener and are told apart by the
        // codes 0 and 1.
        findViewById<TextView>(R.id.submit_tv).setOnClickListener(RatingClickListener(1,this))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_evaluate
    }

    override fun init() {
    }

    /**
     * 评价失败
     */
    override fun onFailure(errcode: Int, msg: String?) {
        loadingDialog.cancel()
        AppHelper.showBottomErrorToast(msg)
    }

    /**
     * 显示加载Loading框
     */
    override fun showLoading() {
        loadingDialog.show()
    }

    /**
     * 评价成功
     */
    override fun onSuccess() {
        loadingDialog.cancel()
        dismiss()
        AppHelper.showBottomSuccessToast("评价成功！")
        // Posted after dismiss, with the pass status alongside the update key.
        EventBus.getDefault().post(EventMessage("REQUEST_MY_TASK_LIST_UPDATE", TaskStatus3.TASK_STATUS_PASS))
    }

}
