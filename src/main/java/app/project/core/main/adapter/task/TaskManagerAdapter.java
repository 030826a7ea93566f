/*
 * Binds each publisher task row from its TaskStats. The text fields come from the wrapped task and
 * its counts, and two labels flip with the task's state. Every tap, on the row or on one of its
 * action views, goes through a RowClickListener that carries the row position and the action's
 * tag.
 */
package app.project.core.main.adapter.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.Task2;
import app.entity.TaskStats;
import app.project.core.main.state.TaskStatus2;

/**
 * Rows of the publisher's showing tasks (TaskManagerFragment): title, id, unit price, places left,
 * in progress and waiting for audit. Each action view reports onChildClick with its tag: check, top,
 * refresh, redpack, addmoney, count, fast, stop, refresh_package, timer_recommend, auto_refresh; a tap
 * on the row reports onItemClick.
 */
public class TaskManagerAdapter extends BaseRecyclerAdapter<TaskStats> {
    /** The action views of a row, with the tag each reports. */
    public static final int[] ACTION_IDS = {R.id.manage_check_tv, R.id.manage_top_tv, R.id.manage_refresh_tv,
            R.id.manage_redpack_tv, R.id.manage_addmoney_tv, R.id.manage_count_tv, R.id.manage_fast_tv,
            R.id.manage_stop_tv, R.id.manage_refresh_package_tv, R.id.manage_timer_recommend_tv,
            R.id.manage_auto_refresh_tv};
    /**
     * Paired by index with ACTION_IDS: the bind loop walks ACTION_IDS and reads ACTIONS at the
     * same index, so both arrays must keep the same length and order.
     */
    public static final String[] ACTIONS = {"check", "top", "refresh", "redpack", "addmoney", "count", "fast",
            "stop", "refresh_package", "timer_recommend", "auto_refresh"};

    public TaskManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_manage_task;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        TaskStats stats = items.get(position);
        Task2 task = stats.getTask();
        ((TextView) holder.findViewById(R.id.manage_title_tv)).setText(task.getTitle());
        ((TextView) holder.findViewById(R.id.manage_id_tv)).setText("任务ID：" + task.getId());
        ((TextView) holder.findViewById(R.id.manage_money_tv)).setText(
                task.getMoney() == null ? "" : task.getMoney().toPlainString() + "元/单");
        ((TextView) holder.findViewById(R.id.manage_stock_tv)).setText("剩余：" + task.getCurrentStock() + "/" + task.getMaxStock());
        ((TextView) holder.findViewById(R.id.manage_count_info_tv)).setText(
                "进行中：" + stats.getRunningCount() + "  待审核：" + stats.getWaitAuditCount());
        // A null state counts as not stopped, and the null check also keeps the Integer from being
        // unboxed into a NullPointerException. Only state 2 shows 恢复; any other state shows 暂停.
        boolean stopped = task.getState() != null && task.getState() == TaskStatus2.TASK_STATE_STOP.getState();
        ((TextView) holder.findViewById(R.id.manage_stop_tv)).setText(stopped ? "恢复" : "暂停");
        // Same null guard: only an auditFast of 1 offers to switch fast audit off.
        boolean fast = task.getAuditFast() != null && task.getAuditFast() == 1;
        ((TextView) holder.findViewById(R.id.manage_fast_tv)).setText(fast ? "关闭极速审核" : "极速审核");
        // Listeners are set on every bind because a recycled row keeps the listeners of the row it
        // showed before. A null tag marks a tap on the row itself.
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
        for (int i = 0; i < ACTION_IDS.length; i++) {
            holder.findViewById(ACTION_IDS[i]).setOnClickListener(new RowClickListener(this, position, ACTIONS[i]));
        }
    }
}
