/*
 * Binds each refresh history item to a row: a title line built from the task title and id, and the
 * creation time as received.
 */
package app.core.common.module.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.FlushHistoryItem;

/** Rows of the refresh records: the refreshed task and when. */
public class RefreshRecordAdapter extends BaseRecyclerAdapter<FlushHistoryItem> {

    public RefreshRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pkgs_record;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createViewHolder above returns this holder type.
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        // The title line joins fixed text, the title and the id, so title Banner with task id 5
        // gives 刷新任务：Banner（ID 5）.
        FlushHistoryItem item = items.get(position);
        ((TextView) holder.findViewById(R.id.pkgs_record_title_tv)).setText(
                "刷新任务：" + item.getTitle() + "（ID " + item.getTaskId() + "）");
        ((TextView) holder.findViewById(R.id.pkgs_record_time_tv)).setText(item.getCreateTime());
    }
}
