/*
 * Binds each TaskStats to its inner Task2 and shows the refused task's title, id, price per order
 * and rejection reason. The whole row and four action views each get a RowClickListener with the
 * position and a fixed tag. Through these tags the publisher screen tells reedit, refund,
 * add-money and feedback taps apart.
 */
package com.zx.core.code.adapter.taskmanage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.Task2;
import app.entity.TaskStats;

/**
 * Rows of the publisher's tasks refused by the review (FailedTaskPage): title, id, unit price and the
 * reason. The actions report onChildClick with the tags reedit, apply_refund, addMoney_tv and feedback;
 * a tap on the row reports onItemClick.
 */
public class TaskManagerFailAdapter extends BaseRecyclerAdapter<TaskStats> {

    public TaskManagerFailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fail_task;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        // Everything in the row is read from getTask(), so each item has to carry a task.
        Task2 task = items.get(position).getTask();
        ((TextView) holder.findViewById(R.id.fail_title_tv)).setText(task.getTitle());
        ((TextView) holder.findViewById(R.id.fail_id_tv)).setText("任务ID：" + task.getId());
        ((TextView) holder.findViewById(R.id.fail_money_tv)).setText(
                task.getMoney() == null ? "" : task.getMoney().toPlainString() + "元/单");
        // A null or empty reason still shows the 原因： prefix, with nothing after it.
        String reason = task.getRejectReason();
        ((TextView) holder.findViewById(R.id.fail_reason_tv)).setText("原因：" + (TextUtils.isEmpty(reason) ? "" : reason));
        // Listeners are recreated on each bind, so a recycled row reports its current position.
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
        holder.findViewById(R.id.fail_reedit_tv).setOnClickListener(new RowClickListener(this, position, "reedit"));
        holder.findViewById(R.id.fail_refund_tv).setOnClickListener(new RowClickListener(this, position, "apply_refund"));
        holder.findViewById(R.id.fail_addmoney_tv).setOnClickListener(new RowClickListener(this, position, "addMoney_tv"));
        holder.findViewById(R.id.fail_feedback_tv).setOnClickListener(new RowClickListener(this, position, "feedback"));
    }
}
