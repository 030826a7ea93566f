/*
 * Shows withdrawal records from JSON: a method label chosen from target, the creation time, a
 * remark that two statuses mark in red, and the amount with its currency suffix shrunk. It extends
 * HolderAdapter directly rather than BaseRecyclerAdapter, unlike the other list adapters here.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import common.util.CommonUtils
import base.adapter.HolderAdapter

class WithdrawAdapter(context: Context) : HolderAdapter<JSONObject>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_view
    }

    override fun createViewHolder(aView: View): HolderAdapter.Holder {
        return HolderAdapter.Holder(aView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val aHolder = holder as HolderAdapter.Holder
        val json = items[position]
        val target=json.getIntValue("target")

        val tvStyle= aHolder.findView<TextView>(R.id.title_tv)
        var tv=""
        // Only targets 10 and 11 have labels. Any other value, including a missing key that
        // getIntValue reads as 0, leaves the title empty.
        when(target){
            10->tv="微信提现"
            11->tv="支付宝提现"
        }
        tvStyle.text=tv

        val tvTime= aHolder.findView<TextView>(R.id.time_tv)
        tvTime.text="提现时间：" + json.getString("createTime")

        val message = json.getString("remark")
        val status = json.getIntValue("status")
        val msg: CharSequence = if (status == 4 || status == 7) {
            // These statuses show the remark highlighted in red
            val positiveInput: CharSequence = "备        注：" + message
            CommonUtils.highlight(positiveInput, Color.parseColor("#FF0310"),message)
        } else {
            "备        注：" + message
        }

        val tvDes= aHolder.findView<TextView>(R.id.remark_tv)
        tvDes.text=msg

        val tvMoney= aHolder.findView<TextView>(R.id.money_tv)
        val moneyText = json.getString("money") + "元"
        // For money 12.5 the text is 12.5元, with only the 元 drawn at three quarters size.
        tvMoney.text=CommonUtils.applyRelativeSize(moneyText, 0.75f, "元")
    }
}
