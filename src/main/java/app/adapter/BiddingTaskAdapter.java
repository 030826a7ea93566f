/*
 * Binds each Task2 of the base adapter's items into one item_bidding_task row: the title line,
 * then a line with the id and price. The base adapter supplies the list, the inflation and the
 * listener. Each row's click goes through an untagged RowClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.Task2;

/**
 * Rows of the bidding task picker (BiddingTaskListActivity): the task's title, id and price; a tap on
 * a row reports onItemClick with its Task2.
 */
public class BiddingTaskAdapter extends BaseRecyclerAdapter<Task2> {

    public BiddingTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bidding_task;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        // The price uses toPlainString, so a money such as 1E+1 reads 10, not in exponent form. A
        // null money leaves just "ID:… 单价：元".
        Task2 task = items.get(position);
        ((TextView) holder.findViewById(R.id.bidding_item_title_tv)).setText(task.getTitle());
        ((TextView) holder.findViewById(R.id.bidding_item_info_tv)).setText("ID:" + task.getId() + "  单价："
                + (task.getMoney() == null ? "" : task.getMoney().toPlainString()) + "元");
        // The null third argument marks a tap on the whole row, unlike a tagged view such as
        // CheckListAdapter's "failDetails".
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
    }
}
