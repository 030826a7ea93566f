/*
 * Shows an account appeal form with a reason box, a live character counter and a phone field, and
 * checks them on submit before a network request is sent. Each submit builds a fresh presenter
 * whose anonymous view drives the loading dialog, and the request result reaches that view through
 * AppealCallback. On success the form closes, and a separate info dialog built on the host
 * activity explains what happens next.
 */
package app.feedback.ui

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import common.util.CommonUtils
import app.entity.AppealRequest
import app.helper.UiHelper
import com.zx.core.code.util.throttleClick
import app.presenter.BaseTaskPresenter
import app.text.DecimalTextWatcher
import app.kit.android.base.ui.BaseDialog
import app.base.PromotionView
import app.util.AppHelper
import app.util.ValidateUtils
import lib.widget.dialog.LoadingDialog
import com.jojo.android.zxlib.view.dialog.LoadingDialogImpl
import com.zx.core.code.dialog.InfoDialog

class AppealDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Kept so the success tips dialog can still be built after this dialog is dismissed.
     */
    val hostActivity: Activity = activity

    var loadingDialog: LoadingDialog? = LoadingDialogImpl(activity)

    init {
        findViewById<TextView>(R.id.account_tv)?.setText(CommonUtils.highlight("申述账号*:", Color.parseColor("#FF4040"),"*"))
        findViewById<LinearLayout>(R.id.cancel)?.throttleClick { dismiss() }
        findViewById<EditText>(R.id.text_et)?.addTextChangedListener(object :DecimalTextWatcher(){

            // Rewrites the counter on every change as the current length over 200, e.g. 37
            // characters gives 37/200; the edit text is looked up again on each change.
            override fun onTextChanged(s: CharSequence?, start: Int, befor: Int, count: Int) {
                findViewById<EditText>(R.id.text_et)?.let {
                    findViewById<TextView>(R.id.font_num_tv)?.let { textNum ->
                        textNum.text = String.format("%d/200", it.length())
                    }
                }
            }

        })
        // Checks run in this order: reason present, account present, phone format. The first
        // failure shows a toast and stops the submit.
        findViewById<LinearLayout>(R.id.submit)?.throttleClick { v ->
            val reason = UiHelper.getTrimmedText(findViewById<EditText>(R.id.text_et))
            val account = UiHelper.getTrimmedText(findViewById<EditText>(R.id.phone_et))
            if (TextUtils.isEmpty(reason)){
                AppHelper.showBottomLightLongToast("请填写申述材料")
                return@throttleClick;
            }
            if (TextUtils.isEmpty(account)){
                AppHelper.showBottomLightLongToast("请填写申述账号（手机号）")
                return@throttleClick;
            }
            if (!ValidateUtils.isValidPhone(account)){
                AppHelper.showBottomLightLongToast("请输入正确的手机号")
                return@throttleClick;
            }
            val presenter = AppealPresenter(object : PromotionView<Any> {
                override fun showLoading() {
                    loadingDialog?.show()
                }

                override fun onFailure(errCode: Int, msg: String) {
                    loadingDialog?.cancel()
                    AppHelper.showBottomLightLongToast(msg)
                }

                override fun onSuccess(t: Any) {
                    loadingDialog?.cancel()
                    // Dismisses before the tips appear, which is why the tips dialog uses
                    // hostActivity rather than this dialog.
                    dismiss()
                    showSubmitSuccessTips()
                }
            })

            // With no model nothing is sent and no loading dialog appears, so the button has no
            // visible effect.
            val api = presenter.model
            if (api != null) {
                presenter.view?.showLoading()
                AppHelper.subscribeOnMain(
                    api.submitAccountAppeal(
                        AppealRequest(
                            reason,
                            account
                        )
                    ),
                    AppealCallback(presenter, reason, account)
                )
            }
        }
    }

    /**
     * Adds no members; AppealCallback reaches the view through it.
     */
    internal class AppealPresenter(view: PromotionView<Any>) : BaseTaskPresenter<PromotionView<Any>>(view) {

    }

    private fun showSubmitSuccessTips(){
        InfoDialog(hostActivity).apply {
            title_tv?.setText("提示")
            content_tv?.setText("账号已提交申诉，若提交材料后超过72小时未解封，说明您违规行为确凿，需继续执行封禁处罚，不予解封！")
        }.show()
    }

    override fun getContentLayoutId(): Int = R.layout.dialog_appeal

    override fun init() {
    }
}
