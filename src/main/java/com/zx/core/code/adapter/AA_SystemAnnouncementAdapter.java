/*
 * Lists system announcements. Each row shows the notice message, its time to the minute and a
 * title, with a more control that reports the row position to a listener. After the content text
 * is set, a runnable that receives this adapter and the holder is posted to the content view. The
 * notice is read from the base adapter's item field, not looked up by position.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenberel.android.darenbang.R;

import app.biz.core.common.listener.ContentMeasureRunnable;
import app.biz.core.common.listener.MoreClickListener;
import app.entity.SystemNotice;
import app.base.BaseRecyclerAdapter;
import app.util.DateUtils;

public class AA_SystemAnnouncementAdapter extends BaseRecyclerAdapter {
    public AA_SystemAnnouncementAdapter(Context context) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            Holder viewHolder = (Holder) holder;
            viewHolder.contentTv.setText(((SystemNotice) item).getMessage());
            // post puts the runnable on the view's message queue, so it runs after this bind
            // returns and after the new text is already in place.
            viewHolder.contentTv.post(new ContentMeasureRunnable(AA_SystemAnnouncementAdapter.this, viewHolder));
            viewHolder.dateTv.setText(DateUtils.format(((SystemNotice) item).getCreateTime().getTime(), "yyyy-MM-dd HH:mm"));
            // TextUtils.isEmpty is true for a null title as well as an empty one, so both fall
            // back to the default heading.
            if (TextUtils.isEmpty(((SystemNotice) item).getTittle())) {
                viewHolder.titleTv.setText("系统公告");
            } else {
                viewHolder.titleTv.setText(((SystemNotice) item).getTittle());
            }
            viewHolder.more_layout.setOnClickListener(new MoreClickListener(AA_SystemAnnouncementAdapter.this, position));

    }


    public class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.titleTv)
        public TextView titleTv;
        @BindView(R.id.dateTv)
        public TextView dateTv;
        @BindView(R.id.contentTv)
        public TextView contentTv;
        @BindView(R.id.more_layout)
        public LinearLayout more_layout;
        @BindView(com.king.zxing.R.id.line)
        public View line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
