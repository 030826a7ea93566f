/*
 * Fills a BaseAdapter list with recharge records. It reuses a recycled row when the list passes
 * one and otherwise inflates item_recharge_history. The three static helpers turn the record's
 * numeric codes into labels. Each helper falls back to a default label for any code it doesn't
 * list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;

import java.util.ArrayList;
import java.util.List;

import app.entity.WithdrawalResult;

/**
 * Rows of the recharge history: channel and purpose ("支付宝充值 · 悬赏余额"), the amount, the time
 * and the order's state. The screen hands over its own list as items.
 */
public class HistoryAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Public and replaced wholesale by the screen; assigning null here would make getCount fail.
     */
    public List<WithdrawalResult> items = new ArrayList<>();

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids aren't stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view holder is kept, so each bind repeats the four findViewById lookups.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_recharge_history, parent, false);
        WithdrawalResult item = items.get(position);
        ((TextView) row.findViewById(R.id.name_tv)).setText(channelName(item.getPayType()) + " · " + targetName(item.getTarget()));
        ((TextView) row.findViewById(R.id.money_tv)).setText("+" + item.getMoney() + "元");
        ((TextView) row.findViewById(R.id.time_tv)).setText(item.getCreateTime());
        ((TextView) row.findViewById(R.id.remark_tv)).setText(stateName(item.getState()));
        return row;
    }

    /**
     * Only 2 means WeChat; any other code, such as 0 or 9, reads as Alipay.
     */
    static String channelName(int payType) {
        return payType == 2 ? "微信充值" : "支付宝充值";
    }

    /**
     * 3 is the deposit and 4 the membership; any other target, such as 1 or 7, reads as the reward
     * balance.
     */
    static String targetName(int target) {
        switch (target) {
            case 3:
                return "保证金";
            case 4:
                return "会员";
            default:
                return "悬赏余额";
        }
    }

    /**
     * 1 is credited and 2 cancelled; 0 or any other value shows as awaiting payment.
     */
    static String stateName(int state) {
        switch (state) {
            case 1:
                return "已到账";
            case 2:
                return "已取消";
            default:
                return "待支付";
        }
    }
}
