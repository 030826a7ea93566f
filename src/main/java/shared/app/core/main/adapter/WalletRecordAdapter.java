/*
 * Binds WalletRecord entries to item_wallet_record rows of an adapter-backed list. getCount and
 * getView read dataList directly, so after the list is replaced or changed, notifyDataSetChanged
 * is needed before the rows show it.
 */
package shared.app.core.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;

import java.util.ArrayList;
import java.util.List;

import app.entity.WalletRecord;
import app.util.DateUtils;

/**
 * Rows of a bill list: what the entry was (WalletRecord.Tag of its code, else its remark), the
 * signed amount, the time and the task it concerns. The screen hands over its own list as dataList.
 */
public class WalletRecordAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The list starts empty, so getCount returns 0 before the screen hands over its own list.
     */
    public List<WalletRecord> dataList = new ArrayList<>();

    public WalletRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. Its text views are looked up by id on every
        // bind, not cached.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false);
        WalletRecord item = dataList.get(position);
        // TextUtils.isEmpty covers both a null and an empty label, and either one falls back to
        // the remark.
        String title = WalletRecord.Tag(item.getTag());
        ((TextView) row.findViewById(R.id.name_tv)).setText(TextUtils.isEmpty(title) ? item.getRemark() : title);
        ((TextView) row.findViewById(R.id.money_tv)).setText(item.getMoney() + "元");
        ((TextView) row.findViewById(R.id.time_tv)).setText(item.getCreateTime() == null ? ""
                : DateUtils.format(item.getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss"));
        ((TextView) row.findViewById(R.id.remark_tv)).setText(item.getTaskName() == null ? "" : item.getTaskName());
        return row;
    }
}
