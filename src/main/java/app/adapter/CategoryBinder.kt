package app.adapter

import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import app.oaid.ConfigManager
import base.adapter.HolderAdapter
import app.callback.ResultCallback

class CategoryBinder<T>(private val holder: HolderAdapter.Holder,private val data: JSONObject): ResultCallback {

    override fun onResult(result: Any?) {
        val categories = result as List<*>?
        val tvType= holder.findView<TextView>(R.id.label1)
        tvType.text=ConfigManager.CategoryHelper.findCategory(data.getIntValue("categoryId")).getString("title")
    }
}
