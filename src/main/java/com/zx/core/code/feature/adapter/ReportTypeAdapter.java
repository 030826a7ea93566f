/*
 * Shows report types as rows with a name and a check image: the selected image on the row at
 * selectedPosition and the unselected one on every other row. A tap stores that row's position and
 * redraws the list, so selectedPosition always holds the current choice.
 */
package com.zx.core.code.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the report types (type, name) of the report screens; one is selected at a time
 * (selectedPosition, the first at start) and a tap selects its row.
 */
public class ReportTypeAdapter extends RecyclerView.Adapter<ReportTypeAdapter.Holder> {
    public final Context context;
    public List<JSONObject> data = new ArrayList<>();
    /**
     * It starts at 0, so the first row is selected before any tap; it is not reset when data
     * changes, so a shorter list may leave no row marked.
     */
    public int selectedPosition = 0;

    public ReportTypeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.nameTv.setText(data.get(position).getString("name"));
        holder.checkIv.setImageResource(position == selectedPosition ? R.drawable.ic_btn_selected : R.drawable.ic_btn_select);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time, and notifyDataSetChanged rebinds
                // every row, which both moves the check image and captures fresh positions.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameTv;
        public final ImageView checkIv;

        public Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.report_type_name_tv);
            checkIv = itemView.findViewById(R.id.report_type_check_iv);
        }
    }
}
