/*
 * Binds stage reward tiers into rows with a stage number badge, a goal text, the reward, a
 * progress bar and a receive button. Every row reads two adapter-wide fields, progress and stage,
 * at bind time, so the caller sets them before rows are bound. Button taps go through
 * ItemClickListener to the adapter's listener.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.R
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.model.StageRewardInfo
import app.taskstep.NumberDrawable
import app.util.StrUtils
import java.text.NumberFormat

class StageRewardAdapter(context: Context) : BaseRecyclerAdapter<StageRewardInfo>(context) {
    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_stage_award
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ViewHolder
        val numTv = mHolder.findViewById<View>(R.id.iv_stage)
        val drawable = numTv.background
        if (drawable==null||drawable !is NumberDrawable){
            val messageDrawable = NumberDrawable()
            messageDrawable.bgColor = Color.parseColor("#FF4040")
            messageDrawable.textColor = Color.WHITE
            numTv.background = messageDrawable
        }
        // The badge drawable is reused when a recycled row is rebound, and it shows the tier's
        // stageNum.
        val messageDrawable=numTv.background as NumberDrawable
        messageDrawable.number = items[position].stageNum
        messageDrawable.invalidateSelf()

        mHolder.findViewById<TextView>(R.id.content_tv).text = StrUtils.newBuilder("一级好友提现").append(items[position].maxNum).append('人').toString()
        mHolder.findViewById<TextView>(R.id.money_tv).text = "${items[position].reward}元"
        val progressBar = mHolder.findViewById<ProgressBar>(R.id.pb_progress)
        progressBar.max = items[position].maxNum
        progressBar.progress = progress
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 2
        // Example: progress 3 of maxNum 7 gives 42.857..., shown as 42.86%; progress 10 of 5 gives
        // 200, which is capped to 100%.
        val progressNum = progress.toDouble() / items[position].maxNum.toDouble() * 100
        mHolder.findViewById<TextView>(R.id.progress_tv).text = "${numberFormat.format(if (progressNum >= 100) 100 else progressNum)}%"
        val button = mHolder.findViewById<TextView>(R.id.btn_receive)
        button.setOnClickListener(ItemClickListener(this, position))
        // A tier whose stageNum is at or below the reached stage is disabled and labelled as
        // received; once disabled, the button delivers no taps to the listener set above.
        if (stage >= items[position].stageNum) {
            button.isEnabled = false
            button.textSize = 9f
            button.text = "已领取"
        } else {
            button.isEnabled = true
            button.textSize = 12f
            button.text = "领取"
        }
    }

    /**
     * This count toward each tier's maxNum is shared by all rows; rows bound before a change keep
     * the old value.
     */
    var progress: Int = 0
    var stage: Int = 0
}
