/*
 * Opens the cached task detail screen for an article row, using the integer id key of that row's
 * JSON.
 */
package app.adapter

import android.view.View
import com.alibaba.fastjson.JSONObject
import app.util.AppHelper

class ArticleClickListener(private val adapter: ArticleAdapter,private val data: JSONObject) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppHelper.openTaskDetailWithCache(adapter.context, data.getIntValue("id"), null)
    }
}
