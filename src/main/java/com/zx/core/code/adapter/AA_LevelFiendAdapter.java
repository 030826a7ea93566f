/*
 * Binds each FriendInfo to one item_level_friend row with four text views: nickname with id, the
 * date they became a friend, and today's and total earnings in yuan. Both amounts go through
 * money, so a missing amount shows as 0.00 instead of failing.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import java.math.BigDecimal;

import app.base.BaseRecyclerAdapter;
import app.entity.FriendInfo;
import app.util.DateUtils;

/**
 * One promoted friend per row: nickname and id, since when they are a friend, and what they
 * brought in today and in total.
 */
public class AA_LevelFiendAdapter extends BaseRecyclerAdapter<FriendInfo> {

    public AA_LevelFiendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_level_friend;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        FriendInfo friend = items.get(position);
        row.<TextView>findViewById(R.id.name_tv).setText(friend.getFriendNickName() + "（ID：" + friend.getFriendId() + "）");
        // A missing create time leaves the date empty instead of passing null to
        // DateUtils.formatDate.
        row.<TextView>findViewById(R.id.time_tv).setText(friend.getFriendCreateTime() == null ? "" : DateUtils.formatDate(friend.getFriendCreateTime()));
        row.<TextView>findViewById(R.id.today_tv).setText("今日收益：" + money(friend.getTodayShare()) + "元");
        row.<TextView>findViewById(R.id.total_tv).setText("累积收益：" + money(friend.getTotalShare()) + "元");
    }

    /**
     * Cuts to two decimals without rounding up: 1.239 shows as 1.23 and null as 0.00.
     * toPlainString keeps exponent form out of the text, so 1E+3 prints as 1000.00.
     */
    private static String money(BigDecimal value) {
        return value == null ? "0.00" : value.setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
