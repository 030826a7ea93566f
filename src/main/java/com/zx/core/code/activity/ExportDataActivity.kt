/*
 * Lets the user pick a time range and export a task's data for it, and lists the task's past
 * exports and remaining daily export count. The TaskStats comes from the "managerTask" intent
 * extra in initView. onInitData uses its task id to request export info through ExportPresenter's
 * model and ExportRecordsObserver, and the results return through showRecords and
 * showRemainingCount. Choosing a start clears the end, and the end picker only opens once a start
 * exists, with its range beginning at that start. ExportDataClickListener handles the export
 * button by reading startTime, endTime and managerTask from this activity, and onExportSuccess
 * reloads the records afterwards.
 */
package com.zx.core.code.activity

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.fenberel.android.darenbang.R
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import lib.app.core.code.adapter.ExportAdapter
import lib.app.core.code.entity.ExportRecord
import app.entity.TaskStats
import app.api.TaskApi
import lib.app.core.code.mvp.export.ExportPresenter
import lib.app.core.code.mvp.export.ExportRecordsObserver
import lib.app.core.code.mvp.export.ExportView
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import app.util.AppHelper
import lib.zx.android.kit.tool.ZxTimeTool
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 数据导出
 */
class ExportDataActivity : BaseActivity<BasePresenter<*, *>?>(), ExportView {

    /**
     * Read by ExportDataClickListener when exporting; both must be set before an export is sent.
     */
    var startTime: Date? = null
    var endTime: Date? = null
    var adapter: ExportAdapter? = null
    val items = ArrayList<ExportRecord>()
    /**
     * Stays null if the extra is missing; the title then keeps its layout text and onInitData
     * requests nothing.
     */
    var managerTask: TaskStats? = null

    override fun getLayoutId(): Int = 2131492920

    override fun initView() {
        managerTask = intent.getSerializableExtra("managerTask") as TaskStats?
        managerTask?.run {
            findViewById<TextView>(R.id.title_tv).text = "数据导出（${this.task.name}）"
        }

        findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView).setEmptyView(findViewById(R.id.layout_empty))
        adapter = ExportAdapter(this)
        adapter?.items = items
        findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView).adapter = adapter

    }

    /**
     * 显示时间选择框；type 为 1 时可选范围从 30 天前开始，为 2 时从已选的开始时间开始
     */
    private fun showDatePicker(listener: OnTimeSelectListener, date: Date?, type: Int) {
        // The upper bound of every picker is the current moment.
        val endCalendar = Calendar.getInstance()
        val rangStartCalendar = Calendar.getInstance()
        // A type other than 1 or 2 leaves the range start at now as well.
        if (type != 1) {
            if (type == 2) {
                // Type 2 relies on startTime being set; the end-time click handler only calls this
                // after checking it.
                rangStartCalendar.time = startTime
            }
        } else {
            rangStartCalendar.add(Calendar.DAY_OF_MONTH, -30)
        }
        val options = PickerOptions(2)
        options.context = this
        options.timeSelectListener = listener
        // Year, month, day, hour and minute columns are shown and seconds are hidden, which
        // matches the displayed format.
        options.type = booleanArrayOf(true, true, true, true, true, false)
        options.textColorCancel = AppHelper.getThemeColor()
        options.textColorConfirm = AppHelper.getThemeColor()
        options.startDate = rangStartCalendar
        options.endDate = endCalendar
        options.cancelable = true
        val pickerView = TimePickerView(options)
        val time = Calendar.getInstance()
        // Example: the first start pick opens at now; reopening it opens at the start chosen
        // before.
        if (date == null) {
            time.time = Date()
        } else {
            time.time = date
        }
        pickerView.setDate(time)
        pickerView.show()
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener(ExportDataClickListener(0, this)) //返回监听
        findViewById<LinearLayout>(R.id.start_time_ll).setOnClickListener {
            //显示开始时间选择框
            showDatePicker(object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    startTime = date
                    findViewById<TextView>(R.id.start_time_tv).text = ZxTimeTool.formatTime(date.time, "yyyy年MM月dd日 HH:mm")
                    // The old end is dropped because it could now be earlier than the new start.
                    endTime = null
                    findViewById<TextView>(R.id.end_time_tv).text = "请选择时间段的结束时间"
                }
            }, startTime, 1)
        }

        findViewById<LinearLayout>(R.id.end_time_ll).setOnClickListener {
            // The outer date is startTime, so the end picker opens on the start and cannot go
            // below it.
            startTime?.let { date ->
                showDatePicker(object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View?) {
                        endTime = date
                        findViewById<TextView>(R.id.end_time_tv).text = ZxTimeTool.formatTime(date.time, "yyyy年MM月dd日 HH:mm")
                    }
                }, date, 2)
            } ?: AppHelper.showBottomInfoToast("请先选择开始时间！")
        }
        findViewById<TextView>(R.id.addTimer_tv).setOnClickListener(ExportDataClickListener(1, this))
    }

    override fun showError(code: Int, message: String) {
        loadingDialog.cancel()
        AppHelper.showBottomInfoToast(message)
    }

    override fun showRecords(records: ArrayList<ExportRecord>?) {
        items.clear()
        items.addAll(records!!)
        loadingDialog.cancel()
        adapter?.notifyDataSetChanged()
    }

    override fun showLoadingWithMessage(message: String) {
        loadingDialog.setMessage(message)
        loadingDialog.show()

    }

    override fun onExportSuccess() {
        loadingDialog.cancel()
        // Reloads the records so the new export and the updated remaining count appear.
        onInitData()
        AppHelper.showBottomInfoToast("操作成功！")
    }

    override fun onInitData() {
        managerTask?.let {
            it.task?.id?.run {
                val taskId = this.toInt()
                val exportPresenter = presenter as ExportPresenter
                // The view is this activity, so this shows the loading dialog with the message.
                exportPresenter.view?.showLoadingWithMessage("请稍候...")
                AppHelper.subscribeOnMain(
                    (exportPresenter.model as TaskApi).getExportInfo(taskId),
                    ExportRecordsObserver(exportPresenter)
                )
            }
        }
    }

    override fun showRemainingCount(num: Int) {
        // Example: num = 3 gives "今日剩余导出次数:3次"; the prefix has no digits, so start = 9 and end =
        // 10, and only "3" turns red.
        val totalText = "今日剩余导出次数:${num}次"
        val start = totalText.indexOf(num.toString())
        val end = start + num.toString().length
        findViewById<TextView>(R.id.numTv).text = CommonUtils.highlight(totalText, start, end, Color.RED)

    }

    override fun createPresenter(): BasePresenter<*, *> = ExportPresenter(this)

}
