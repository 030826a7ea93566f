package app.config

import app.base.view.BaseView
import app.callback.ResultCallback
import app.presenter.TaskApi
import app.util.Logger
import com.alibaba.fastjson.JSONObject
import common.util.CommonUtils
import lib.base.mvp.BasePresenter
import net.rentarex.HttpObserver

/**
 * The task categories (task/category/listAll), loaded once and then looked up by id. Each category
 * is a JSONObject with its "id" and "title".
 */
object CategoryHelper {
    private var categories: List<JSONObject>? = null

    val instance: CategoryHelper
        get() = this

    @JvmStatic
    fun isLoaded(): Boolean = categories != null

    /** Requests the categories; once they arrive they are kept and callback gets the list. */
    @JvmStatic
    fun loadCategories(callback: ResultCallback<in List<@JvmSuppressWildcards JSONObject>>?) {
        val api = CategoryLoader().model
        CommonUtils.subscribeOnMain(api.listAllTaskCategories(), object : HttpObserver<List<JSONObject>?>() {
            override fun onSuccess2(list: List<JSONObject>?) {
                val loaded = list ?: emptyList()
                categories = loaded
                callback?.onResult(loaded)
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                Logger.error(Logger.TAG, "loadCategories failed: $code $errorMsg")
            }
        })
    }

    /** The loaded categories, or null before they are loaded. */
    @JvmStatic
    fun getCategories(): List<JSONObject>? = categories

    /** The category with this id, or null when it is not among the loaded ones. */
    @JvmStatic
    fun getCategory(id: Int): JSONObject? = categories?.firstOrNull { it.getIntValue("id") == id }

    /** Gives loadCategories its TaskApi service; it has no view. */
    private class CategoryLoader : BasePresenter<BaseView, TaskApi>(null) {
        override fun apiClass(): Class<TaskApi> = TaskApi::class.java
    }
}
