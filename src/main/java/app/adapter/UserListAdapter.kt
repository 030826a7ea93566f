package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.entity.Subscriber
import app.util.AppHelper
import com.fenberel.android.darenbang.R

/**
 * Rows of the follow and fans lists (UserListFragment): avatar, nickname and member id. A tap on
 * the row reports onItemClick with the user.
 */
class UserListAdapter(context: Context) : BaseRecyclerAdapter<Subscriber>(context) {
    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_user
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ViewHolder
        val user = items[position]
        AppHelper.loadImage(user.avatar, mHolder.findViewById<ImageView>(R.id.user_avatar_iv))
        mHolder.findViewById<TextView>(R.id.user_name_tv).text = user.nickName
        mHolder.findViewById<TextView>(R.id.user_id_tv).text = "ID：" + (user.userId ?: "")
        mHolder.itemView.setOnClickListener { listener?.onItemClick(position, user) }
    }
}
