/*
 * Lists JSON relation candidates in item_relation with a single mark driven by selectedPosition.
 * The field is public and read only while binding, so a new choice shows only after the adapter is
 * notified.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;

/** Tasks to link a new task to; a row without an id is "不关联". The row at selectedPosition is marked. */
public class RelationAdapter extends BaseRecyclerAdapter<JSONObject> {
    /**
     * -1 matches no row, so nothing is marked until a choice is set.
     */
    public int selectedPosition = -1;

    public RelationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_relation;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        JSONObject relation = items.get(position);
        // fastjson's getString returns null for an absent key, and that null selects the "不关联"
        // label.
        String id = relation.getString("id");
        TextView name = h.findViewById(R.id.tv_name);
        name.setText(id == null ? "不关联" : relation.getString("name") + "（ID：" + id + "）");
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether a row
        // is marked or not.
        h.findViewById(R.id.check_iv).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        h.itemView.setOnClickListener(new RowClickListener(this, position, null));
    }
}
