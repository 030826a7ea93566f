/*
 * Binds user reward ranking entries into rows with a rank badge, avatar, nickname and two amount
 * fields, using the same item layout as the friend ranking adapters. Ranks 1 to 3 show the text
 * number on medal images. Lower ranks draw the number through a red-filled NumberDrawable on the
 * rank view.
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
import app.model.UserRewardInfo
import app.taskstep.NumberDrawable
import com.bumptech.glide.Glide

class RankAdapter(context: Context) : BaseRecyclerAdapter<UserRewardInfo>(context) {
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
                val drawable = markTv.background
                // A drawable left on a recycled row by an earlier bind is reused, so a new one is
                // created only when the background is absent or is a medal image.
                if (drawable==null||drawable !is NumberDrawable){
                    val messageDrawable = NumberDrawable()
                    messageDrawable.bgColor = Color.parseColor("#FF484D")
                    markTv.background = messageDrawable
                }
                markTv.text = ""
                val messageDrawable=markTv.background as NumberDrawable
                // Numbers are one-based: position 3, the first row past the medals, shows 4.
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
