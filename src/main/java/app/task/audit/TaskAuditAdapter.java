/*
 * Shows task rows for the audit list. onBindViewHolder reads the bound TaskStats and fills in the
 * name and money. It then uses the task's state, through TaskStatus2, to choose which buttons and
 * text appear. The ViewHolder looks up its six views once, at creation, from adapter_task_audit,
 * the layout returned by getLayoutId. Every bind installs three new click listeners that carry the
 * adapter and the position.
 */
package app.task.audit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.entity.TaskStats;
import app.project.core.main.state.TaskStatus2;
import app.base.BaseRecyclerAdapter;
import com.fenberel.android.darenbang.R;

/**
 * Binds one TaskStats row per item; the shared item field is cast to TaskStats on every access, so
 * any other type stored there throws ClassCastException.
 */
public class TaskAuditAdapter extends BaseRecyclerAdapter {
    public TaskAuditAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_task_audit;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(((TaskStats) item).getTask().getName());
        // Wraps the amount in full-width parentheses with a currency suffix, so a money value of 5
        // shows as （5元）.
        viewHolder.money.setText(new StringBuilder("（").append(((TaskStats) item).getTask().getMoney()).append("元）").toString());
        // Only AUDIT_AGAIN and CARED_OFF change the views. For any other state the switch does
        // nothing, and the row keeps the visibility and text it last had.
        switch (TaskStatus2.getState(((TaskStats) item).getTask().getState())) {
            case AUDIT_AGAIN:
                viewHolder.reason.setText(((TaskStats) item).getTask().getRejectReason());
                viewHolder.waitAuditButton.setBackgroundResource(R.drawable.bg_cur_order_1);
                viewHolder.waitAuditButton.setVisibility(View.VISIBLE);
                viewHolder.appealButton.setVisibility(View.GONE);
                viewHolder.contactButton.setVisibility(View.GONE);
                // A null or empty reject reason becomes an empty string before it is shown below.
                String reason = ((TaskStats) item).getTask().getRejectReason();
                reason = TextUtils.isEmpty(reason) ? "" : reason;
                // Shows the pending count in the label; for example, a wait-audit count of 3 gives
                // 待审核(3).
                viewHolder.waitAuditButton.setText(new StringBuilder("待审核(").append(((TaskStats) item).getWaitAuditCount()).append(")").toString());
                viewHolder.reason.setText(reason);
                viewHolder.reason.setVisibility(View.VISIBLE);
                break;

            case CARED_OFF:
                // INVISIBLE, unlike GONE, keeps the button's space in the layout, and its label is
                // still updated below.
                viewHolder.waitAuditButton.setVisibility(View.INVISIBLE);
                viewHolder.waitAuditButton.setText(new StringBuilder("待审核(").append(((TaskStats) item).getWaitAuditCount()).append(")").toString());
                viewHolder.waitAuditButton.setBackgroundResource(R.drawable.bg_cur_order_1);
                viewHolder.appealButton.setVisibility(View.VISIBLE);
                viewHolder.contactButton.setVisibility(View.VISIBLE);
                viewHolder.reason.setText(new StringBuilder("下架时间:").append(((TaskStats) item).getTask().getDownTime()).toString());
                break;
        }
        // The listeners are rebuilt on each bind, so each one carries this row's position as of
        // this bind.
        viewHolder.waitAuditButton.setOnClickListener(new WaitAuditClickListener(this,position));
        viewHolder.appealButton.setOnClickListener(new DetailClickListener(this,position));
        viewHolder.contactButton.setOnClickListener(new ContactClickListener(this,position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView money;
        public TextView reason;
        public TextView waitAuditButton;
        public TextView appealButton;
        public TextView contactButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in adapter_task_audit; findViewById returns null for a missing
            // id, and the first setText in a bind then throws.
            name = itemView.findViewById(R.id.task_reiview_name);
            money = itemView.findViewById(R.id.task_audit_reprice);
            reason = itemView.findViewById(R.id.task_audit_reason);
            waitAuditButton = itemView.findViewById(R.id.task_audit_look);
            appealButton = itemView.findViewById(R.id.task_audit_appeal);
            contactButton = itemView.findViewById(R.id.task_audit_contact);
        }

    }
}
