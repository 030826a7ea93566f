/*
 * Asks for one page of the user's want-to-sign-up tasks and hands the rows to the view, flagging
 * the first page so the view replaces its list instead of appending.
 */
package app.presenter.page

import app.api.AvatarPresenter
import app.presenter.callback.WantTaskView
import app.util.AppHelper
import com.alibaba.fastjson.JSONObject
import net.rentarex.HttpObserver

/** Loads the want-to-sign-up list page by page (page from 1). */
class WantTaskPresenter(view: WantTaskView) : AvatarPresenter<WantTaskView>(view) {

    fun loadTasks(page: Int) {
        val api = model ?: return
        AppHelper.subscribeOnMain(api.listTaskIntentions(page, PAGE_SIZE), object : HttpObserver<ArrayList<JSONObject>>() {
            override fun onSuccess2(data: ArrayList<JSONObject>?) {
                // Only page 1 replaces the list; page 3, for example, is appended to what the
                // earlier pages showed.
                view?.onTasksLoaded(data, page == 1)
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onError(code, errorMsg)
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
