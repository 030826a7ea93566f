/*
 * Handles the back and export clicks of ExportDataActivity, chosen by type. Type 0 finishes the
 * activity, type 1 starts an export for the selected range, and any other type throws. Types 0 and
 * 1 both cast target to ExportDataActivity.
 */
package com.zx.core.code.activity

import android.view.View
import app.api.TaskApi
import lib.app.core.code.mvp.export.ExportPresenter
import lib.app.core.code.mvp.export.ExportTaskObserver
import app.util.AppHelper
import lib.zx.android.kit.tool.ZxTimeTool

/**
 * 点击事件
 */
class ExportDataClickListener(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as ExportDataActivity).finish()
            1 -> {
                val activity = target as ExportDataActivity
                // Without both times the user gets a toast and nothing is sent.
                if ((activity.startTime != null && activity.endTime != null)) {
                    // With no managerTask the click does nothing, not even a toast.
                    activity.managerTask?.run {
                        val exportPresenter = activity.presenter as ExportPresenter
                        val taskId: Int = task.id
                        // The times are turned into text before the request; ExportTaskObserver
                        // then reports back through the presenter.
                        val startText = ZxTimeTool.date2String(activity.startTime)
                        val endText = ZxTimeTool.date2String(activity.endTime)
                        exportPresenter.view?.showLoadingWithMessage("正在处理...")
                        AppHelper.subscribeOnMain(
                            (exportPresenter.model as TaskApi).successDataToExcel(taskId, startText, endText),
                            ExportTaskObserver(exportPresenter)
                        )
                    }

                } else {
                    AppHelper.showBottomInfoToast("请先选择时间范围！")
                }
            }

            else -> throw NullPointerException()
        }
    }
}
