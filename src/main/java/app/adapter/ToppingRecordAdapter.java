/*
 * Builds a two-line row for each topping record held as a JSON object. The base adapter inflates
 * the layout named by getLayoutId and wraps it in the plain base ViewHolder made here.
 * onBindViewHolder then fills the title line and the time line by view id.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;

/** Rows of the topping records {title, taskId, hours, createTime}: the topped task, its hours and when. */
public class ToppingRecordAdapter extends BaseRecyclerAdapter<JSONObject> {

    public ToppingRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The row reuses the package-record layout, so the ids bound below are its pkgs_record_*
        // views.
        return R.layout.item_pkgs_record;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        // items is the base adapter's list. The title line joins title, the taskId in parentheses
        // and hours: title "A", taskId 7 and hours 24 give "置顶任务：A（ID 7） 24小时". getIntValue yields
        // 0 for a missing hours key, while getString yields null, which is concatenated as "null".
        JSONObject record = items.get(position);
        ((TextView) holder.findViewById(R.id.pkgs_record_title_tv)).setText(
                "置顶任务：" + record.getString("title") + "（ID " + record.getString("taskId") + "） "
                        + record.getIntValue("hours") + "小时");
        ((TextView) holder.findViewById(R.id.pkgs_record_time_tv)).setText(record.getString("createTime"));
    }
}
