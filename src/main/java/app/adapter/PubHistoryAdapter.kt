package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import app.base.BaseRecyclerAdapter
import app.entity.TaskInfo
import com.fenberel.android.darenbang.R

/**
 * Rows of a user's published tasks (PubHistoryListFragment): title, project name and the reward.
 * A tap on the row reports onItemClick with the task.
 */
class PubHistoryAdapter(context: Context) : BaseRecyclerAdapter<TaskInfo>(context) {
    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_home_task
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ViewHolder
        val task = items[position]
        mHolder.findViewById<TextView>(R.id.title_tv).text = task.title
        mHolder.findViewById<TextView>(R.id.name_tv).text = task.name
        mHolder.findViewById<TextView>(R.id.money_tv).text =
            task.money?.let { "+" + it.stripTrailingZeros().toPlainString() + "元" } ?: ""
        // History rows have no claim action.
        mHolder.findViewById<TextView>(R.id.claim_tv).visibility = View.GONE
        mHolder.itemView.setOnClickListener { listener?.onItemClick(position, task) }
    }
}
