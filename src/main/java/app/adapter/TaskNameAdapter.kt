/*
 * Rows show a task's taskName and taskId behind fixed prefixes. The remove button sends a remove
 * child click, with the position and JSON, to the base adapter's listener, just as
 * NameRemoveAdapter does with a different layout.
 */
package app.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberel.android.darenbang.R
import com.zx.core.code.util.throttleClick
import base.adapter.HolderAdapter

class TaskNameAdapter(context: Context) : BaseRemoveAdapter(context) {
    override fun getLayoutId(): Int {
        return R.layout.layout_remove_supervisor_task_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val aHolder = holder as HolderAdapter.Holder
        val json = items[position]

        val tvName= aHolder.findView<TextView>(R.id.name_tv)
        tvName.text= "项目名称:" + json.getString("taskName")

        val tvId= aHolder.findView<TextView>(R.id.task_id_tv)
        tvId.text="任务ID:" + json.getString("taskId")

        val tvRemove= aHolder.findView<TextView>(R.id.remove_tv)
        tvRemove.throttleClick {
            listener?.onChildClick(it, "remove", position, json)
        }
    }
}
