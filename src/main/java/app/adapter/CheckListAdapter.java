/*
 * Binds AuditInfo submissions into item_check_list rows and keeps the batch selection alongside
 * them. editMode and selectedItems are plain public fields that callers change before notifying
 * the adapter. The observer registered in the constructor turns each such notification into a
 * posted event. Row ids are the order ids, which are also the keys of the selection map, so a row
 * and its checked state always line up.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;
import com.jojo.android.zxlib.view.checkbox.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseRecyclerAdapter;
import app.constant.TaskStatus3;
import app.entity.AuditInfo;
import app.entity.TaskReview;
import app.helper.EventMessage;
import app.util.DateUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rows of the audit lists (CheckListFragment): the worker and the order; a failed order offers its
 * rejection ("failDetails"). In edit (batch) mode each row shows whether it is selected; the
 * selection (selectedItems, by order id) is changed by the list and the screen, which then notify
 * this adapter, and each such change is posted as TASK_CHECK_SELECT_UPDATE for the count.
 */
public class CheckListAdapter extends BaseRecyclerAdapter<AuditInfo> {
    /**
     * Read only while binding and in postSelection, so switching it shows nothing until the
     * adapter is notified.
     */
    public boolean editMode;
    /**
     * A LinkedHashMap keeps orders in the sequence they were picked. A present key means the row
     * is checked, so one order is never counted twice.
     */
    public final Map<Long, AuditInfo> selectedItems = new LinkedHashMap<>();

    public CheckListAdapter(Context context) {
        super(context);
        // Only full and ranged change notifications are watched; inserts, removals and moves post
        // nothing. A selection change must therefore be followed by notifyDataSetChanged or
        // notifyItemRangeChanged.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                postSelection();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                postSelection();
            }
        });
    }

    /**
     * The event carries no data. Outside edit mode nothing is posted at all.
     */
    private void postSelection() {
        if (editMode) {
            EventBus.getDefault().post(new EventMessage("TASK_CHECK_SELECT_UPDATE", null));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_check_list;
    }

    @Override
    public long getItemId(int position) {
        // Requires every AuditInfo to have an order with a non-null id, since longValue unboxes
        // it.
        return items.get(position).getTaskOrder().getId().longValue();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        AuditInfo info = items.get(position);
        TaskReview order = info.getTaskOrder();
        ((TextView) holder.findViewById(R.id.check_item_nick_tv)).setText(info.getNickName());
        String time = order.getSubmitDateTime() == null ? "" : DateUtils.formatDate(order.getSubmitDateTime());
        ((TextView) holder.findViewById(R.id.check_item_info_tv)).setText("订单号：" + order.getId() + "  " + time);
        SmoothCheckBox box = holder.findViewById(R.id.check_item_box);
        box.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The second argument false sets the state without the box's animation, so rebinding a
        // recycled row doesn't animate.
        box.setChecked(selectedItems.containsKey(getItemId(position)), false);
        View failView = holder.findViewById(R.id.check_item_fail_tv);
        // The null check runs before the boxed state is compared, so an order without a state
        // counts as not failed.
        boolean failed = order.getState() != null && order.getState() == TaskStatus3.TASK_STATUS_FAIL.getStatus();
        failView.setVisibility(failed ? View.VISIBLE : View.GONE);
        // The fail label gets its own tagged listener, so the screen can tell a request for the
        // rejection from a plain row tap.
        failView.setOnClickListener(new RowClickListener(this, position, "failDetails"));
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
    }
}
