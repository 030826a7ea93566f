/*
 * Binds PublishStatusItem cells into item_publish_state and turns each cell's target class path
 * into a screen launch. The adapter keeps the Activity itself rather than only a Context, because
 * it starts screens from cell clicks. Each click handler captures the item bound at that position,
 * and its path is checked when the cell is tapped.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.PublishStatusItem;

/**
 * Cells of the publish-management grid: icon, state, count and description. A cell with a target
 * class path opens that screen; an empty path does nothing.
 */
public class PublishManageAdapter extends BaseRecyclerAdapter<PublishStatusItem> {
    /**
     * Serves both as the base adapter's context and as the launcher for target screens.
     */
    public final Activity activity;

    public PublishManageAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_publish_state;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        // Final so the anonymous click listener can capture the item bound to this position.
        final PublishStatusItem item = items.get(position);
        ((ImageView) holder.findViewById(R.id.publish_state_icon_iv)).setImageResource(item.getIcon());
        ((TextView) holder.findViewById(R.id.publish_state_tv)).setText(item.getState());
        ((TextView) holder.findViewById(R.id.publish_state_num_tv)).setText(String.valueOf(item.getNum()));
        ((TextView) holder.findViewById(R.id.publish_state_depict_tv)).setText(item.getDepict());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so either leaves the cell inert.
                if (!TextUtils.isEmpty(item.getTargetClassPath())) {
                    // setClassName with the activity resolves the name inside this app's package.
                    // The path must be a fully qualified activity class declared in the manifest,
                    // or startActivity throws ActivityNotFoundException.
                    activity.startActivity(new Intent().setClassName(activity, item.getTargetClassPath()));
                }
            }
        });
    }
}
