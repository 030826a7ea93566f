/*
 * Lists reputation point changes. Each row shows the change's remark, its date to the minute, and
 * a signed point value colored by direction. Items come from the base adapter's list by position,
 * and the views come from the holder that ButterKnife fills.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenberel.android.darenbang.R;

import app.entity.ScoreChange;
import app.base.BaseRecyclerAdapter;
import app.util.Logger;
import app.util.DateUtils;

public class AA_ReputationDetailedAdapter extends BaseRecyclerAdapter {

    public AA_ReputationDetailedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.reputation_detailed_list_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            Holder viewHolder = (Holder) holder;
            // Any exception while binding is logged; the row's texts are cleared first so it does
            // not show the previous item's values.
            viewHolder.remarkTv.setText("");
            viewHolder.dateTv.setText("");
            viewHolder.valueTv.setText("");
            try {
                // If, for example, the create time is null, the exception is caught after the
                // remark is set. That row is then left with a remark but an empty date and value.
                ScoreChange bean = (ScoreChange) items.get(position);
                // Concatenating with an empty string turns a null remark into the text null.
                viewHolder.remarkTv.setText("" + bean.getRemark());
                viewHolder.dateTv.setText(DateUtils.format(bean.getCreateTime().getTime(), "yyyy-MM-dd HH:mm"));
                // Type 0 is a deduction shown in red, and any other type is an addition. A type 0
                // change of 10 shows as -10积分, and a type 1 change of 10 shows as +10积分.
                if (bean.getType() == 0) {
                    viewHolder.valueTv.setTextColor(context.getResources().getColor(R.color.tv_color_red));
                    viewHolder.valueTv.setText("-" + bean.getNum() + "积分");
                } else {
                    viewHolder.valueTv.setTextColor(context.getResources().getColor(R.color.tv_color_welfare));
                    viewHolder.valueTv.setText("+" + bean.getNum() + "积分");
                }
            } catch (Exception e) {
                Logger.error(Logger.TAG, e);
            }

    }


    public class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.remarkTv)
        public TextView remarkTv;
        @BindView(R.id.dateTv)
        public TextView dateTv;
        @BindView(R.id.valueTv)
        public TextView valueTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
