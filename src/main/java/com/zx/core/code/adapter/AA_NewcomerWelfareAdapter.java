/*
 * Shows the newcomer task list. Each row gets a task's sort index, title, remark and reward
 * amount, plus a claim button whose text, color and enabled state follow the task's reward status.
 * The base adapter inflates the row from getLayoutId and wraps it through createViewHolder, and
 * ButterKnife then fills the holder's views through the matching binding class. Clicks on the
 * amount and on the button go to listener objects that receive this adapter and the task.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenberel.android.darenbang.R;

import app.biz.core.common.listener.RewardReasonClickListener;
import app.biz.core.common.listener.RedPackClickListener;
import modules.app.core.code.constant.RewardStatus;
import app.entity.FreshUserTask;
import app.util.AppHelper;
import app.base.BaseRecyclerAdapter;
import app.util.StrUtils;

public class AA_NewcomerWelfareAdapter extends BaseRecyclerAdapter {
    public boolean loadFinished;
    public AA_NewcomerWelfareAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId(){
        return R.layout.newcomer_welfare_item;
    }
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new NewcomerWelfareHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NewcomerWelfareHolder viewHolder = (NewcomerWelfareHolder) holder;
            final FreshUserTask bean = (FreshUserTask) items.get(position);
             viewHolder.numTv.setText(bean.getSortIdx());
             viewHolder.titleTv.setText(bean.getTitle());
             viewHolder.contentTv.setText(bean.getRemark());
             // A reward of 5 is shown as +5元.
             viewHolder.money_tv.setText(String.format("+%s元", bean.getRewardMoney()));
        // A non-empty reason adds an icon to the right of the amount and makes the amount
        // clickable. The else branch removes both, so a recycled row does not keep them from an
        // earlier task.
        if (!TextUtils.isEmpty(bean.getReason())) {
            Drawable drawable = AppHelper.getDrawableById(R.drawable.huoqu);
            // setCompoundDrawables draws with the drawable's own bounds, which start at zero size.
            // Setting them to the minimum size first is what makes the icon visible.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.money_tv.setCompoundDrawables(null, null, drawable, null);
            viewHolder.money_tv.setCompoundDrawablePadding(AppHelper.dpToPx(5));

            viewHolder.money_tv.setOnClickListener(new RewardReasonClickListener(AA_NewcomerWelfareAdapter.this, bean));
          } else {
            viewHolder.money_tv.setCompoundDrawables(null, null, null, null);
            viewHolder.money_tv.setOnClickListener(null);
        }
        RewardStatus s = RewardStatus.getStatusByStatusStr(bean.getStatus());
        // 0: not completed, 1: red pack to claim, 2: claimed, 3: expired
        switch (s.ordinal()) {
            case 0:
                viewHolder.getRedPack.setTextColor(Color.WHITE);
                viewHolder.getRedPack.setText("去完成");
                viewHolder.getRedPack.setEnabled(true);
                break;
            case 1:
                viewHolder.getRedPack.setTextColor(Color.WHITE);
                viewHolder.getRedPack.setText("领红包");
                viewHolder.getRedPack.setEnabled(true);
                break;
            case 2:
                StrUtils.setTextColorRes(context, R.color.tv_color_indicator, viewHolder.getRedPack);
                viewHolder.getRedPack.setText("已领取");

                viewHolder.getRedPack.setEnabled(false);
                break;
            case 3:
                StrUtils.setTextColorRes(context, R.color.tv_color_indicator, viewHolder.getRedPack);
                viewHolder.getRedPack.setText("已过期");
                viewHolder.getRedPack.setEnabled(false);
                break;
        }

        // The listener is attached in every state. For claimed and expired tasks the button is
        // disabled, and Android does not deliver clicks to a disabled view.
        viewHolder.getRedPack.setOnClickListener(new RedPackClickListener(AA_NewcomerWelfareAdapter.this, position, bean));

    }
    public class  NewcomerWelfareHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.numTv)
        public TextView numTv;
        @BindView(R.id.titleTv)
        public TextView titleTv;
        @BindView(R.id.contentTv)
        public TextView contentTv;
        @BindView(R.id.getRedPack)
        public TextView getRedPack;
        @BindView(R.id.money_tv)
        public TextView money_tv;

        public NewcomerWelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
