/*
 * Binds each ExportRecord to an item_export_record row, building two display strings from its
 * fields.
 */
package lib.app.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import lib.app.core.code.entity.ExportRecord;

/**
 * Rows of a task's past exports: the exported time range and when the export was made.
 */
public class ExportAdapter extends BaseRecyclerAdapter<ExportRecord> {

    public ExportAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_export_record;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExportRecord record = items.get(position);
        // The range line joins start and end with " 至 ", so start A and end B give "A 至 B". The
        // time line puts a fixed label before createTime. Java string concatenation turns a null
        // field into the text "null".
        ViewHolder viewHolder = (ViewHolder) holder;
        ((TextView) viewHolder.findViewById(R.id.export_range_tv)).setText(record.getStart() + " 至 " + record.getEnd());
        ((TextView) viewHolder.findViewById(R.id.export_time_tv)).setText("导出时间：" + record.getCreateTime());
    }
}
