package app.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.entity.TaskInfo
import com.fenberel.android.darenbang.R

/**
 * Rows of the new users' reward task list (RewardTaskListFragment): title, project name and the
 * reward. A tap on the row or on its button reports onItemClick with the task.
 */
class RewardTaskAdapter(context: Context) : BaseRecyclerAdapter<TaskInfo>(context) {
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
        val click = View.OnClickListener { listener?.onItemClick(position, task) }
        mHolder.itemView.setOnClickListener(click)
        mHolder.findViewById<TextView>(R.id.claim_tv).setOnClickListener(click)
    }
}
