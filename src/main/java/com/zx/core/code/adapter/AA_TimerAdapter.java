/*
 * Shows a list of TimerItem entries, one row per item: its start time, its start day, an optional
 * duration line, a daily-or-once label and an on/off switch. getLayoutId and createViewHolder
 * supply the row layout and the Holder. onBindViewHolder fills each holder from the item at its
 * position and routes switch changes to a TimerSwitchListener built for that position and item.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.entity.TimerItem;
import app.listener.TimerSwitchListener;
import app.base.BaseRecyclerAdapter;

public class AA_TimerAdapter extends BaseRecyclerAdapter<TimerItem> {

    public AA_TimerAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return 2131493243;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder olderHolder, int pos) {
        Holder holder = (Holder) olderHolder;
        // Any exception while filling the row, such as no item at pos, is caught and ignored,
        // which leaves the row partly filled.
        try {
            final TimerItem timerItem = items.get(pos);
            holder.timeTv.setText(timerItem.getStartTime());
            holder.dateTv.setText("设置日期 " + timerItem.getStartDay());
            int hours = timerItem.getHours();
            // A duration under one hour, for example 0, hides the duration line, while 2 shows it
            // as 2 hours; the text is set either way.
            if (hours < 1){
                holder.time_length_tv.setVisibility(View.GONE);
            } else {
                holder.time_length_tv.setVisibility(View.VISIBLE);
            }
            holder.time_length_tv.setText("置顶时长:"+timerItem.getHours()+"小时");
            // isLoop 1 labels the timer daily, and any other value labels it once.
            holder.typeTv.setText(timerItem.getIsLoop()==1 ? "每天" : "一次");
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not fire the listener of the row it showed before. State 0 means checked.
            holder.switchOnOff.setOnCheckedChangeListener(null);
            holder.switchOnOff.setChecked(timerItem.getState()==0 ? true : false);
            holder.switchOnOff.setOnCheckedChangeListener(new TimerSwitchListener(this, pos, timerItem));
        } catch (Exception e) {

        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        /**
         * 时间
         */
        @BindView(2131297924)
        public TextView timeTv;
        //设置日期
        @BindView(2131296660)
        public TextView dateTv;
        //一次/每天
        @BindView(2131298066)
        public TextView typeTv;
        //打开/关闭
        @BindView(2131297832)
        public Switch switchOnOff;
        //置顶时长:2小时
        @BindView(2131297922)
        public TextView time_length_tv;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
