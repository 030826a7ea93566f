/*
 * Renders each TaskStats row from the Task2 it wraps and sends its clicks through
 * RowClickListener. Each listener carries the adapter, the row position and a tag: null for the
 * whole row, "cancel" for the cancel label. Holder looks up its five views once per inflated row,
 * so binding only sets text and listeners.
 */
package app.adapter.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.Task2;
import app.entity.TaskStats;

/**
 * Rows of the publisher's tasks waiting for the platform's audit (WaitingTaskPage): title, task
 * id, unit price and places. The only action is cancelling the audit, reported as onChildClick
 * with the tag "cancel"; a tap on the row reports onItemClick.
 */
public class WaitingTaskAdapter extends BaseRecyclerAdapter<TaskStats> {

    public WaitingTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_waiting_task;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        TaskStats stats = items.get(position);
        Task2 task = stats.getTask();
        holder.titleTv.setText(task.getTitle());
        holder.idTv.setText("任务ID：" + task.getId());
        // A null price leaves the label empty rather than showing "null". toPlainString avoids
        // scientific notation, so a value such as 1E+1 prints as "10".
        holder.moneyTv.setText(task.getMoney() == null ? "" : task.getMoney().toPlainString() + "元/单");
        // A missing maxStock shows as 0 places.
        holder.countTv.setText("名额：" + (task.getMaxStock() == null ? 0 : task.getMaxStock()));
        // Listeners are set again on every bind because a recycled holder would otherwise keep the
        // position of the row it showed before.
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
        holder.cancelTv.setOnClickListener(new RowClickListener(this, position, "cancel"));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView titleTv;
        public final TextView idTv;
        public final TextView moneyTv;
        public final TextView countTv;
        public final TextView cancelTv;

        public Holder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.waiting_task_title_tv);
            idTv = itemView.findViewById(R.id.waiting_task_id_tv);
            moneyTv = itemView.findViewById(R.id.waiting_task_money_tv);
            countTv = itemView.findViewById(R.id.waiting_task_count_tv);
            cancelTv = itemView.findViewById(R.id.waiting_task_cancel_tv);
        }
    }
}
