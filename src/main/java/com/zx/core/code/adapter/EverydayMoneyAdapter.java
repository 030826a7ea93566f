package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import java.math.BigDecimal;

import app.base.BaseRecyclerAdapter;
import app.entity.RedPackDetail;

/**
 * One red-pack task per row: who sends it, the total and the number of red packs. A tap on the row
 * goes to onItemClick, a tap on the sender to onChildClick with the tag "detail".
 */
public class EverydayMoneyAdapter extends BaseRecyclerAdapter<RedPackDetail> {

    public EverydayMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_everyday_money;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        RedPackDetail task = items.get(position);
        TextView name = row.findViewById(R.id.name_tv);
        name.setText(task.getNickName() + "的红包");
        BigDecimal total = task.getTotalMoney();
        row.<TextView>findViewById(R.id.money_tv).setText((total == null ? "0.00" : total.setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "元");
        row.<TextView>findViewById(R.id.num_tv).setText("共" + task.getMaxStock() + "个");
        row.itemView.setOnClickListener(new RowClickListener(this, position, null));
        name.setOnClickListener(new RowClickListener(this, position, "detail"));
    }
}
