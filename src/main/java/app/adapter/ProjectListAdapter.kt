/*
 * Binds each project JSON object to a row that shows its "projectName" and makes the whole row
 * clickable.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.R
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.alibaba.fastjson.JSONObject

class ProjectListAdapter(context: Context) : BaseRecyclerAdapter<JSONObject>(context) {
    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_project
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ViewHolder
        mHolder.findViewById<TextView>(R.id.tv_name).text = items[position].getString("projectName")
        // The handler is rebuilt on each bind so it carries this row's current position; the third
        // argument is null.
        mHolder.itemView.setOnClickListener(RowClickListener(this, position, null))
    }
}
