/*
 * Shared base for the JSON-backed lists whose rows offer a remove action. It fixes the view holder
 * as HolderAdapter.Holder, so each subclass here supplies just a layout and binding.
 */
package app.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import app.base.BaseRecyclerAdapter
import base.adapter.HolderAdapter

abstract class BaseRemoveAdapter(context: Context) : BaseRecyclerAdapter<JSONObject>(context) {

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? {
        return HolderAdapter.Holder(view)
    }

}
