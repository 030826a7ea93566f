/*
 * Binds TaskSubmission entries into rows that show the name, an avatar loaded with Glide and an
 * optional cancel date. A tap on a row opens the task detail through TaskClickListener.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenberel.android.darenbang.R
import app.entity.TaskSubmission
import app.base.BaseRecyclerAdapter
import base.adapter.HolderAdapter
import app.util.DateUtils

class TaskAdapter(context: Context) : BaseRecyclerAdapter<TaskSubmission>(context) {
    override fun getLayoutId(): Int {

        return R.layout.layout_item
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? {

        return HolderAdapter.Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val aHolder = holder as HolderAdapter.Holder
        val task = items[position]

        val tvTitle= aHolder.findView<TextView>(R.id.title_tv)
        tvTitle.text=task.name

        val albumImage= aHolder.findView<ImageView>(R.id.albumImage)
        Glide.with(context).load(task.avatar).into(albumImage)

        val tvDate= aHolder.findView<TextView>(R.id.date_tv)
        // Both branches set visibility, so a recycled row that showed a date hides it again.
        // INVISIBLE keeps the date's space in the layout.
        if (task.cancelTime!=null) {
            tvDate.visibility=View.VISIBLE
            tvDate.text = DateUtils.formatDate(task.cancelTime)
        }else{
            tvDate.visibility=View.INVISIBLE
        }

        // Each bind installs a listener for the task the row now holds.
        aHolder.rootView.setOnClickListener(TaskClickListener(this,task))
    }
}
