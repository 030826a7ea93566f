package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rows of the city picker, one per area of the dictionary (code, name; isParent marks a province heading
 * whose cities follow as their own rows). A tap toggles the row. selectedItems maps each selected code
 * to its isParent flag, so the picker can send the cities alone; selectListener hears whether every row
 * is selected whenever that may have changed.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {

    public interface OnSelectAllChangeListener {
        void onSelectAllChanged(boolean selected);
    }

    public final Context context;
    public ArrayList<JSONObject> areas = new ArrayList<>();
    public final Map<String, Boolean> selectedItems = new LinkedHashMap<>();
    public OnSelectAllChangeListener selectListener;

    public CityAdapter(Context context) {
        this.context = context;
    }

    /** True when there are rows and every one is selected. */
    public boolean getAllSelected() {
        if (areas == null || areas.isEmpty()) {
            return false;
        }
        for (JSONObject area : areas) {
            if (!selectedItems.containsKey(area.getString("code"))) {
                return false;
            }
        }
        return true;
    }

    public void setSelected(JSONObject area, boolean selected) {
        if (selected) {
            selectedItems.put(area.getString("code"), area.getBooleanValue("isParent"));
        } else {
            selectedItems.remove(area.getString("code"));
        }
        if (selectListener != null) {
            selectListener.onSelectAllChanged(getAllSelected());
        }
    }

    /** Selects the row of this code, if the dictionary has it. */
    public void selectItem(String code) {
        if (areas == null) {
            return;
        }
        for (JSONObject area : areas) {
            if (area.getString("code").equals(code)) {
                setSelected(area, true);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final JSONObject area = areas.get(position);
        final boolean selected = selectedItems.containsKey(area.getString("code"));
        holder.nameTv.setText(area.getString("name"));
        holder.checkIv.setImageResource(selected ? R.drawable.ic_btn_selected : R.drawable.ic_btn_select);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(area, !selected);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return areas == null ? 0 : areas.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameTv;
        public final ImageView checkIv;

        public Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.city_name_tv);
            checkIv = itemView.findViewById(R.id.city_check_iv);
        }
    }
}
