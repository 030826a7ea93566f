/*
 * Lists users by avatar, nickname and userId, loading the avatar through AppHelper rather than
 * calling Glide directly. A tap on remove goes to the base adapter's listener as a remove child
 * click that carries the row's position and JSON.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberel.android.darenbang.R
import app.util.AppHelper
import com.zx.core.code.util.throttleClick
import base.adapter.HolderAdapter

class TipUserAdapter(context: Context) : BaseRemoveAdapter(context) {
    override fun getLayoutId(): Int {
        return R.layout.layout_remove_supervisor_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val aHolder = holder as HolderAdapter.Holder
        val json = items[position]

        val imageView= aHolder.findView<ImageView>(R.id.albumImage)
        AppHelper.loadImage(json.getString("avatar"), imageView)

        val tvName= aHolder.findView<TextView>(R.id.user_tv)
        tvName.text=json.getString("nickname")

        val tvId= aHolder.findView<TextView>(R.id.user_id_tv)
        tvId.text=   "悬赏主ID:" + json.getString("userId")

        val tvRemove= aHolder.findView<TextView>(R.id.remove_tv)
        tvRemove.throttleClick {
            // The call is null-safe, so when no listener is set the tap does nothing.
            listener?.onChildClick(it, "remove", position, json)
        }
    }
}
