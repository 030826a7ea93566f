package app.adapter

import android.view.View
import com.alibaba.fastjson.JSONObject
import app.helper.AppHelper

class ArticleClickListener(private val adapter: ArticleAdapter,private val data: JSONObject) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppHelper.openDetail(adapter.context, data.getIntValue("id"), null)
    }
}
