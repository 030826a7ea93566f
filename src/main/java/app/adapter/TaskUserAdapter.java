/*
 * Binds AuditInfo entries into item_task_user rows. Each row shows the nickname and, when an order
 * exists, the user id and order id. Each tap goes through an untagged RowClickListener that
 * carries the row's position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.AuditInfo;
import app.entity.TaskReview;

/** Rows of the users doing a task: nickname and order; a tap on the row reaches the listener (chat). */
public class TaskUserAdapter extends BaseRecyclerAdapter<AuditInfo> {

    public TaskUserAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_user;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        AuditInfo info = items.get(position);
        // Unlike the audit rows, a missing order is allowed here and leaves the info line empty.
        TaskReview order = info.getTaskOrder();
        ((TextView) holder.findViewById(R.id.task_user_nick_tv)).setText(info.getNickName());
        ((TextView) holder.findViewById(R.id.task_user_info_tv)).setText(
                order == null ? "" : "用户ID：" + order.getUserId() + "  订单号：" + order.getId());
        // A fresh listener is made on each bind, so it always carries the row's current position.
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
    }
}
