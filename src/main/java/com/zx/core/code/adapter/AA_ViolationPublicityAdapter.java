/*
 * Lists public violation records (ViolateItem) as rows. onBindViewHolder picks each row's
 * background and divider from its position, so the first, last and only rows differ from middle
 * ones. It then fills the user id, reason, result and date from the item. getLayoutId and
 * createViewHolder supply the row layout and the Holder.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.tim.uikit.R;

import app.entity.ViolateItem;
import app.base.BaseRecyclerAdapter;
import app.util.DateUtils;

public class AA_ViolationPublicityAdapter extends BaseRecyclerAdapter {
    public AA_ViolationPublicityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131493246;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder olderHolder, int pos) {
        Holder holder = (Holder) olderHolder;
        // Last row of a list with two or more items gets its own background and no divider; with 3
        // items, pos 2 lands here.
        if (pos == items.size()-1 && pos != 0){
            holder.bgLayout.setBackgroundResource(2131230955);
            holder.line.setVisibility(View.GONE);
        }else if (pos == 0 && items.size() == 1){
            holder.bgLayout.setBackgroundResource(2131230966);
            holder.line.setVisibility(View.GONE);
        }else if (pos == 0 ){
            holder.bgLayout.setBackgroundResource(2131230965);
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.bgLayout.setBackgroundResource(R.color.white);
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.userTv.setText("违规ID：" + ((ViolateItem) item).getUserId());
//        content 可能为空
        if (TextUtils.isEmpty(((ViolateItem) item).getRemark())){
            holder.contentTv.setVisibility(View.GONE);
        }else {
            holder.contentTv.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden; an empty or null remark changes only its
        // visibility.
        holder.contentTv.setText("原因：" + ((ViolateItem) item).getRemark());
        holder.stateTv.setText(((ViolateItem) item).getResult());
        holder.date_tv.setText(DateUtils.formatDate(((ViolateItem) item).getCreateTime()));
    }

    public class Holder extends RecyclerView.ViewHolder{
        /**用户id*/
        @BindView(2131298088)
        public TextView userTv;

        /**处罚的原因*/
        @BindView(2131296621)
        public TextView contentTv;
        /**禁言的状态*/
        @BindView(2131297796)
        public TextView stateTv;
        @BindView(2131296437)
        public ConstraintLayout bgLayout;
        /**日期*/
        @BindView(2131296660)
        public TextView date_tv;

        @BindView(com.king.zxing.R.id.line)
        public View line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
