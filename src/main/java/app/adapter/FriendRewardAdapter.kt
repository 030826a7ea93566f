/*
 * Binds friend reward entries into ranked rows like FriendRankAdapter, but sizes the drawn rank
 * badge by the length of the rank. Positions 0 to 2 use medal images with the text number. Every
 * later position reuses or creates a NumberDrawable on the rank view, sets its radius from the
 * position, and draws the number with the text emptied.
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
import app.model.FriendRewardInfo
import app.taskstep.NumberDrawable
import app.util.AppHelper
import com.bumptech.glide.Glide

class FriendRewardAdapter(context: Context) : BaseRecyclerAdapter<FriendRewardInfo>(context) {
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
                var messageDrawable:NumberDrawable
                // Only a missing background, or one that is not a NumberDrawable (such as a medal
                // left by a recycled top-three row), is replaced.
                if (drawable==null||drawable !is NumberDrawable){
                    val messageDrawable = NumberDrawable()
                    messageDrawable.bgColor = Color.parseColor("#FF484D")
                    markTv.background = messageDrawable
                }
                // The thresholds test the position, not the shown number: position 99 shows 100
                // with an 11sp radius, position 100 shows 101 with 8sp, and position 1000 shows
                // 1001 with 6sp.
                if (position>999){
                    messageDrawable=markTv.background as NumberDrawable
                    messageDrawable.radius = AppHelper.spToPxFloat(6f)
                }else if (position>99){
                    messageDrawable=markTv.background as NumberDrawable
                    messageDrawable.radius = AppHelper.spToPxFloat(8f)
                }else{
                    messageDrawable=markTv.background as NumberDrawable
                    messageDrawable.radius = AppHelper.spToPxFloat(11f)
                }
                markTv.text = ""
                // Rank numbers are one-based, so position 5 is drawn as 6.
                messageDrawable.number = position + 1
                messageDrawable.invalidateSelf()
            }
        }
        Glide.with(context).load(items[position].avatar).error(R.mipmap.icon_default_head).into(mHolder.findViewById<ImageView>(R.id.iv_head))
        mHolder.findViewById<TextView>(R.id.nickname_tv).text=items[position].nickName
        mHolder.findViewById<TextView>(R.id.money_tv).text = items[position].friendReward
        mHolder.findViewById<TextView>(R.id.reward_tv).text = items[position].money
    }
}
