/*
 * Binds friend ranking entries into rows that show a rank badge, avatar, nickname and two amount
 * fields. The badge depends on the row's position. The first three positions get image backgrounds
 * behind the plain text number. Later positions draw the number through a NumberDrawable set as
 * the view's background.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.model.UserAssetInfo
import app.taskstep.NumberDrawable
import com.bumptech.glide.Glide

class FriendRankAdapter(context: Context) : BaseRecyclerAdapter<UserAssetInfo>(context) {
    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_friend_reward
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ViewHolder
        val markTv = mHolder.findViewById<TextView>(R.id.tv_rank)
        markTv.text="${position + 1}"
        when(position){
            0->markTv.setBackgroundResource(R.mipmap.icon_one)
            1->markTv.setBackgroundResource(R.mipmap.icon_two)
            2->markTv.setBackgroundResource(R.mipmap.icon_three)
            else->{
                // Recycled rows may already hold a NumberDrawable from an earlier bind, so a new
                // one is created only when the background is missing or is a medal image.
                val drawable = markTv.background
                if (drawable==null||drawable !is NumberDrawable){
                    val messageDrawable = NumberDrawable()
                    messageDrawable.bgColor = Color.parseColor("#FF484D")
                    markTv.background = messageDrawable
                }
                // The text is cleared so the number appears only once, drawn by the drawable; for
                // position 4 the drawable shows 5.
                markTv.text = ""
                val messageDrawable=markTv.background as NumberDrawable
                messageDrawable.number = position + 1
                messageDrawable.invalidateSelf()
            }
        }
        Glide.with(context).load(items[position].avatar).error(R.mipmap.icon_default_head).into(mHolder.findViewById<ImageView>(R.id.iv_head))
        mHolder.findViewById<TextView>(R.id.nickname_tv).text=items[position].nickName
        mHolder.findViewById<TextView>(R.id.money_tv).text = items[position].reward
        mHolder.findViewById<TextView>(R.id.reward_tv).text = items[position].money
    }
}
