/*
 * Lists system notice messages as rows with an expandable content text and a time to the minute,
 * reusing the announcement item layout. The message is read from the base adapter's item field.
 * The holder sets the collapse and expand labels once when it is created, so each bind only
 * changes the text and the date.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.fenberel.android.darenbang.R;

import app.entity.ChatMessage;
import app.base.BaseRecyclerAdapter;
import app.util.DateUtils;

public class AA_SystemNoticeAdapter extends BaseRecyclerAdapter {
    public AA_SystemNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.system_announcement_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        viewHolder.contentTv.setText(((ChatMessage) item).getContent());
        viewHolder.dateTv.setText(DateUtils.format(((ChatMessage) item).getTime().getTime(), "yyyy-MM-dd HH:mm"));

    }


    public class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.dateTv)
        public TextView dateTv;
        @BindView(R.id.contentTv)
        public ReadMoreTextView contentTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These labels are the same for every row, so setting them once per holder covers
            // every later bind of that holder.
            contentTv.setTrimCollapsedText("展开");
            contentTv.setTrimExpandedText("收起");
        }
    }
}
