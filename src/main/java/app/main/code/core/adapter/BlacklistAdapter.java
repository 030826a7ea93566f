/*
 * Binds each IM user on the blacklist to an item_blacklist row and attaches click listeners that
 * report the row's position to the adapter's listeners.
 */
package app.main.code.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenberel.android.darenbang.R;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import app.base.BaseRecyclerAdapter;

/**
 * Rows of the IM blacklist: avatar, nickname (the user id when it has none) and 移除, which reports
 * onChildClick with the tag "state"; a tap on the row reports onItemClick.
 */
public class BlacklistAdapter extends BaseRecyclerAdapter<V2TIMUserFullInfo> {

    public BlacklistAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blacklist;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) viewHolder;
        V2TIMUserFullInfo user = items.get(position);
        // A failed avatar load shows the default header icon. A nickname that is null or empty
        // falls back to the user id, so a user with nickname "" and id "u1" shows "u1".
        Glide.with(context).load(user.getFaceUrl()).error(R.mipmap.blur_default_header_icon)
                .into((ImageView) holder.findViewById(R.id.head_iv));
        ((TextView) holder.findViewById(R.id.name_tv)).setText(
                TextUtils.isEmpty(user.getNickName()) ? user.getUserID() : user.getNickName());
        TextView state = holder.findViewById(R.id.state_tv);
        state.setText("移除");
        // New listeners are made on every bind, replacing the previous ones, so a recycled row
        // reports the position it was last bound to; the whole-row listener carries a null tag.
        state.setOnClickListener(new RowClickListener(this, position, "state"));
        holder.itemView.setOnClickListener(new RowClickListener(this, position, null));
    }
}
