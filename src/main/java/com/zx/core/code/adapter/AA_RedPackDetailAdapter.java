/*
 * Lists red pack draw records. Each row shows the drawer's avatar, nickname, time and amount, and
 * the rows that belong to the signed-in user are colored red. The record is read from the base
 * adapter's item field rather than looked up by position, and the holder's views come from the
 * matching ButterKnife binding class.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jojo.android.zxlib.view.CircleImageView;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;

import app.entity.PullRecord;
import app.base.BaseRecyclerAdapter;
import app.util.DateUtils;

public class AA_RedPackDetailAdapter extends BaseRecyclerAdapter {

    public AA_RedPackDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_pack_detail_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Holder viewHolder = (Holder) holder;
            // Glide loads the avatar into the circular image asynchronously, so the image may
            // appear after the texts.
            Glide.with(context).load( ((PullRecord) item).getAvatar()).into(viewHolder.headIv);
            viewHolder.nameTv.setText(((PullRecord) item).getNickName());
            viewHolder.timeTv.setText(DateUtils.format(((PullRecord) item).getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
            // setScale(2) with no rounding mode pads the amount to two decimals, so an amount of
            // 3.5 is shown as 3.50元, but it throws if digits would be lost.
            viewHolder.moneyTv.setText(((PullRecord) item).getMoney().setScale(2).toString() + "元");
            // The current user's id is parsed from a string on every bind, and a non-numeric id
            // throws NumberFormatException. Both branches set all three colors, so a recycled row
            // does not stay red.
            if (((PullRecord) item).getUserId() == Integer.parseInt(App.userInfo.getId())) {
                viewHolder.nameTv.setTextColor(Color.RED);
                viewHolder.moneyTv.setTextColor(Color.RED);
                viewHolder.timeTv.setTextColor(Color.RED);
            } else {
                viewHolder.nameTv.setTextColor(Color.BLACK);
                viewHolder.moneyTv.setTextColor(Color.BLACK);
                viewHolder.timeTv.setTextColor(Color.BLACK);
            }

    }


    public class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.headIv)
        public CircleImageView headIv;
        @BindView(R.id.nameTv)
        public TextView nameTv;
        @BindView(R.id.timeTv)
        public TextView timeTv;
        @BindView(R.id.money_tv)
        public TextView moneyTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
