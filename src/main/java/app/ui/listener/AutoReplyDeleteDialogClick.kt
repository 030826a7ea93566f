/*
 * Confirms and performs deletion of one auto-reply entry by id. A click reuses the activity's
 * shared alert dialog: the listener is attached first, then the texts are set and the dialog is
 * shown. Only the confirm button (which == 2) shows the loading dialog and subscribes the
 * presenter's deleteCommonProblem request on the main thread. DeleteProblemConsumer handles the
 * result and receives the same id.
 */
package app.ui.listener

import android.app.Dialog
import android.view.View
import app.kit.android.base.ui.BaseDialog
import app.presenter.impl.DeleteProblemConsumer
import app.presenter.impl.TaskAutoReplyPresenter
import app.util.AppHelper
import com.zx.core.code.v2.activity.TaskAutoReplyActivity

/**
 * 删除
 */
class AutoReplyDeleteDialogClick(private val activity: TaskAutoReplyActivity, private val id: String) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        activity.apply {
            alertDialog.setOnClickListener(object : BaseDialog.DialogClickListener {
                override fun onClick(dialog: Dialog, which: Int) {
                    // 2: 确定
                    if (which == 2) {
                        // The loading dialog is shown before the model check, so a null model
                        // sends nothing but leaves the loading dialog visible. The dialog is
                        // dismissed after every button, confirm or cancel.
                        activity.loadingDialog?.show()
                        (activity.presenter as TaskAutoReplyPresenter).run {
                            model?.let {
                                AppHelper.subscribeOnMain(it.deleteCommonProblem(id), DeleteProblemConsumer(this, id))
                            }
                        }
                    }
                    dialog.dismiss()
                }
            })
            val alertDialog = alertDialog
            alertDialog.setTitle("提示")
            alertDialog.setContent("确定删除该快捷回复吗？")
            alertDialog.setSubmitText("确定")
            alertDialog.setCancelText("取消")
            alertDialog.setContainerHeight(50)
            alertDialog.show()
        }
    }

}
