/*
 * Binds sign-up record JSON objects into rows with avatar, title, wanted time and a money amount,
 * and wires three action views to ActionClickListener. Each listener gets an action code, the row
 * position, this adapter and the record, so one listener type can tell the actions apart.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.util.StrUtils
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import unnamed.ActionClickListener

class SignUpRecordAdapter(context: Context) : BaseRecyclerAdapter<JSONObject>(context) {
    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_signup_record
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = items[position]
        val mHolder = holder as ViewHolder
        Glide.with(context).load(record.getString("avatar")).into(mHolder.findViewById<ImageView>(R.id.iv_head))
        mHolder.findViewById<TextView>(R.id.title_tv).text = record.getString("title")
        mHolder.findViewById<TextView>(R.id.date_tv).text = StrUtils.newBuilder("想报名时间:").append(record.getString("setTime")).toString()
        // The money is shown as a signed amount: a "money" of 20 reads +20元.
        mHolder.findViewById<TextView>(R.id.money_tv).text = StrUtils.newCharBuilder('+').append(record.getString("money")).append('元').toString()
        // The first argument tells the listener which action was chosen: 0 delete, 1 sign up (open
        // the task), 2 the tips view.
        mHolder.findViewById<TextView>(R.id.tv_edit).setOnClickListener(ActionClickListener(0, position, this, record))
        mHolder.findViewById<TextView>(R.id.tv_delete).setOnClickListener(ActionClickListener(1, position, this, record))
        val tips = mHolder.findViewById<TextView>(R.id.tv_tips)
        // Only the last row shows the tips view. The else branch is needed because a recycled row
        // that was last before would otherwise keep the view visible.
        if (position == items.size - 1) {
            tips.visibility = View.VISIBLE
            tips.setOnClickListener(ActionClickListener(2, position, this, record))
        } else {
            tips.visibility = View.GONE
        }
    }
}
