/*
 * Callback that runs when a result arrives. It writes the title of the category matching the row
 * JSON's categoryId into the label1 text view of the held row, taking that title from
 * CategoryHelper by id.
 */
package app.adapter

import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import app.config.CategoryHelper
import base.adapter.HolderAdapter
import app.callback.ResultCallback

class CategoryBinder<T>(private val holder: HolderAdapter.Holder,private val data: JSONObject): ResultCallback<Any?> {

    override fun onResult(result: Any?) {
        val categories = result as List<*>?
        val tvType= holder.findView<TextView>(R.id.label1)
        tvType.text=CategoryHelper.getCategory(data.getIntValue("categoryId"))?.getString("title")
    }
}
