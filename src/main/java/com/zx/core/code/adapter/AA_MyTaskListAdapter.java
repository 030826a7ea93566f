/*
 * Fills one my-task row per TaskSubmission: name, reward, fetch time, a status label and up to
 * four action controls. Their labels and visibility follow the order's TaskStatus3. Each bind
 * first resets btn1, btn2 and lookDetail to defaults and then lets the status case adjust them, so
 * a recycled row never keeps another order's buttons. Click listeners are rebuilt on each bind
 * with the current position and a tag, and the hosting screens tell the taps apart by that tag.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.constant.TaskStatus3;
import app.entity.TaskSubmission;
import app.util.DateUtils;

/**
 * 我的任务列表adapter: one row per order of the worker (TaskSubmission). The row reports
 * onItemClick; its buttons report onChildClick with the tags the my-task fragments handle:
 * "btn1" and "btn2" (labels by status), "btn3" (the subordinate task) and "lookDetail" (why a
 * failed order was rejected).
 */
public class AA_MyTaskListAdapter extends BaseRecyclerAdapter<TaskSubmission> {

    public AA_MyTaskListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_task;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        TaskSubmission task = items.get(position);
        holder.nameTv.setText(task.getName());
        // With no reward the text stays empty; otherwise 2.50 shows as +2.50元, and toPlainString
        // avoids exponent notation.
        holder.moneyTv.setText(task.getMoney() == null ? "" : "+" + task.getMoney().toPlainString() + "元");
        holder.timeTv.setText(task.getFetchDateTime() == null ? "" : DateUtils.formatDate(task.getFetchDateTime()));
        // Defaults for a reused row: btn1 shown, btn2 and the rejection detail hidden. The status
        // cases below change only what differs from these.
        holder.btn1.setVisibility(View.VISIBLE);
        holder.btn2.setVisibility(View.GONE);
        holder.lookDetail.setVisibility(View.GONE);
        TaskStatus3 status = TaskStatus3.getStatus(task.getState());
        // An unknown state value gives no status. The label is blanked and btn1 hidden, which
        // leaves the row with btn3 at most.
        if (status == null) {
            holder.stateTv.setText("");
            holder.btn1.setVisibility(View.GONE);
        } else {
            switch (status) {
                case TASK_STATUS_TAKE:
                    holder.stateTv.setText("进行中");
                    holder.btn1.setText("取消报名");
                    holder.btn2.setText("去完成");
                    holder.btn2.setVisibility(View.VISIBLE);
                    break;
                case TASK_STATUS_TIMEOUT:
                    holder.stateTv.setText("已超时");
                    holder.btn1.setText("查看任务");
                    holder.btn2.setText("删除记录");
                    holder.btn2.setVisibility(View.VISIBLE);
                    break;
                // Orders waiting for review and passed orders show btn1 alone, because btn2 keeps
                // its hidden default.
                case TASK_STATUS_SUBMIT:
                    holder.stateTv.setText("待审核");
                    holder.btn1.setText("任务详情");
                    break;
                case TASK_STATUS_PASS:
                    holder.stateTv.setText("已通过");
                    holder.btn1.setText("评价");
                    break;
                case TASK_STATUS_FAIL:
                    holder.stateTv.setText("未通过");
                    holder.btn1.setText("重新提交");
                    // Two submissions in all; the resubmit dialog counts the chances left.
                    holder.btn1.setVisibility(task.getSubmitCounter() < 2 ? View.VISIBLE : View.GONE);
                    holder.btn2.setText("举报");
                    holder.btn2.setVisibility(View.VISIBLE);
                    // Only a failed order shows lookDetail, the way to read the rejection reason.
                    holder.lookDetail.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // btn3 depends only on whether a subordinate task id exists, whatever the status.
        holder.btn3.setVisibility(task.getSubordinateTaskId() != null ? View.VISIBLE : View.GONE);
        // A null tag marks the whole-row tap. The button tags stay the same whatever label the
        // status gave them, so a tag alone does not say which action was shown; the handler has to
        // read the order's state as well.
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
        holder.btn1.setOnClickListener(new RowClickListener(this, position, "btn1"));
        holder.btn2.setOnClickListener(new RowClickListener(this, position, "btn2"));
        holder.btn3.setOnClickListener(new RowClickListener(this, position, "btn3"));
        holder.lookDetail.setOnClickListener(new RowClickListener(this, position, "lookDetail"));
    }

    /**
     * Finds the eight views of item_my_task once per inflated row, so a bind only sets their
     * content.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameTv;
        public final TextView moneyTv;
        public final TextView stateTv;
        public final TextView timeTv;
        public final TextView btn1;
        public final TextView btn2;
        public final TextView btn3;
        public final TextView lookDetail;

        public Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.my_task_name_tv);
            moneyTv = itemView.findViewById(R.id.my_task_money_tv);
            stateTv = itemView.findViewById(R.id.my_task_state_tv);
            timeTv = itemView.findViewById(R.id.my_task_time_tv);
            btn1 = itemView.findViewById(R.id.my_task_btn1);
            btn2 = itemView.findViewById(R.id.my_task_btn2);
            btn3 = itemView.findViewById(R.id.my_task_btn3);
            lookDetail = itemView.findViewById(R.id.my_task_look_detail);
        }
    }
}
