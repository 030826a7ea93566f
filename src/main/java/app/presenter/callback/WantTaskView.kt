package app.presenter.callback

import app.base.view.BaseView
import com.alibaba.fastjson.JSONObject

/** The want-to-sign-up list: a loaded page (isRefresh for page 1) and a removed row. */
interface WantTaskView : BaseView {
    fun onTasksLoaded(data: ArrayList<JSONObject>?, isRefresh: Boolean)

    fun removeTask(taskId: String)
}
