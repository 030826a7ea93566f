/*
 * Binds each DailyTask to a row with its title, its reward and an action button. The button's
 * text, enabled state and color follow RewardStatus. The button and the row get listeners built on
 * each bind, which capture the final position and task. The button reports its current label as
 * the tag, so the listener decides the action from that text.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.DailyTask;
import modules.app.core.code.constant.RewardStatus;

import java.math.BigDecimal;

/**
 * Today's daily tasks: title, reward and a button that follows the task's RewardStatus: "去完成"
 * while not completed, "领取" while the reward waits, then "已领取" or "已过期" (disabled). A tap on
 * the button goes to the listener's onChildClick with the button's label; a tap on the row to
 * onItemClick.
 */
public class EverydayWelfareAdapter extends BaseRecyclerAdapter<DailyTask> {

    public EverydayWelfareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_everyday_welfare;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BaseRecyclerAdapter.ViewHolder h = (BaseRecyclerAdapter.ViewHolder) holder;
        final DailyTask task = items.get(position);
        ((TextView) h.findViewById(R.id.title_tv)).setText(task.getTitle());
        // Trailing zeros are dropped: a reward of 1.50 shows as +1.5元, 2.00 as +2元 and null as
        // +0元.
        BigDecimal money = task.getRewardMoney();
        ((TextView) h.findViewById(R.id.money_tv)).setText(
                "+" + (money == null ? "0" : money.stripTrailingZeros().toPlainString()) + "元");
        final TextView action = (TextView) h.findViewById(R.id.action_tv);
        // The status string is mapped to RewardStatus. Any value other than the three named cases
        // falls to the default and shows 已过期, disabled.
        switch (RewardStatus.getStatusByStatusStr(task.getStatus())) {
            case UN_COMPLETE:
                action.setText("去完成");
                action.setEnabled(true);
                break;
            case COMPLETE:
                action.setText("领取");
                action.setEnabled(true);
                break;
            case RECEIVED:
                action.setText("已领取");
                action.setEnabled(false);
                break;
            default:
                action.setText("已过期");
                action.setEnabled(false);
                break;
        }
        // The color is read back from the enabled state just set: white marks an active button,
        // gray a received or expired one.
        action.setTextColor(action.isEnabled() ? Color.WHITE : Color.GRAY);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The label, not a fixed tag, names the action, so changing a label here
                    // changes what the listener receives.
                    listener.onChildClick(v, action.getText().toString(), position, task);
                }
            }
        });
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, task);
                }
            }
        });
    }
}
