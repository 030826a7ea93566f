/*
 * Binds each refresh package to a cell showing its count and price, marks the cell at
 * selectedPosition as selected and attaches a new click listener that carries the cell's position.
 */
package app.core.common.module.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.FlushItem;

/** Cells of the refresh packages: count and price; the cell at selectedPosition is highlighted; a tap reports onItemClick. */
public class RefreshPackageAdapter extends BaseRecyclerAdapter<FlushItem> {
    /**
     * Starts at 0, so the first cell is selected until this changes; the mark is set only on bind,
     * so a change shows once the cells are rebound.
     */
    public int selectedPosition;

    public RefreshPackageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pkgs_package;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        // A package of 10 with money 9.90 shows 10次 and 9.90元. A null money shows only 元, and
        // toPlainString keeps 10 from appearing as 1E+1.
        FlushItem item = items.get(position);
        ((TextView) holder.findViewById(R.id.pkgs_num_tv)).setText(item.getNum() + "次");
        ((TextView) holder.findViewById(R.id.pkgs_money_tv)).setText(
                (item.getMoney() == null ? "" : item.getMoney().toPlainString()) + "元");
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
    }
}
