/*
 * Shows one icon per Integer item, each item being a drawable resource id set directly on the
 * row's ImageView. The length and order of the list decide how many icons appear and in what
 * order.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;

/**
 * The reputation stars of ReputationActivity: one icon per item, each item the drawable to show (a full
 * or an empty star).
 */
public class AA_ReputationAdapter extends BaseRecyclerAdapter<Integer> {

    public AA_ReputationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reputation_icon;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).iconIv.setImageResource(items.get(position));
    }

    /**
     * Keeps the icon view found at creation, so a bind only swaps the image.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView iconIv;

        public Holder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iconIv);
        }
    }
}
