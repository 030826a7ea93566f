package lib.app.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;

/**
 * Rows of the contact-us list: one per kind of problem (name); a tap on a row sends the child event
 * "contact" with its item (id, commonProblemType).
 */
public class ContactAdapter extends BaseRecyclerAdapter<JSONObject> {

    public ContactAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject item = items.get(position);
        ((TextView) ((ViewHolder) holder).findViewById(R.id.contact_name_tv)).setText(item.getString("name"));
        holder.itemView.setOnClickListener(new RowClickListener(this, position, "contact"));
    }
}
