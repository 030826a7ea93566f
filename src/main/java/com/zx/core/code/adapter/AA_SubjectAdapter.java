/*
 * Lists the answer options of a question and highlights at most one selected row in red, with a
 * hook mark drawn on it. selectedPosition holds that row's index, setData clears it, and
 * onBindViewHolder compares each position against it. Row clicks go to a listener that is given
 * this adapter and the position.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jojo.android.zxlib.view.DrawHookView;
import com.fenberel.android.darenbang.R;

import app.biz.core.common.listener.OptionClickListener;
import app.base.BaseRecyclerAdapter;

import java.util.List;

public class AA_SubjectAdapter extends BaseRecyclerAdapter {

    /**
     * -1 means no option is selected, since no position can match it.
     */
    public int selectedPosition = -1;

    public AA_SubjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.subject_list_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void setData(List list) {
        selectedPosition = -1;
        items = list;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            Holder viewHolder = (Holder) holder;
            if (position == selectedPosition) {
                viewHolder.selectedTv.setTextColor(Color.RED);
                viewHolder.hook.setVisibility(View.VISIBLE);
                viewHolder.hook.setColor(Color.RED);

                // reset the hook so it is drawn again from the start
                viewHolder.hook.offsetPercentX = 0;
                viewHolder.hook.offsetPercentY = 0;
                viewHolder.hook.smallHookWidth = 0;
                viewHolder.hook.longHookWidth = 0;
                viewHolder.hook.itemHeight = 0;
               viewHolder.hook.invalidate();

            } else {
                viewHolder.selectedTv.setTextColor(Color.BLACK);
                // INVISIBLE keeps the hook's space in the layout, so changing the selection does
                // not shift the row's text.
                viewHolder.hook.setVisibility(View.INVISIBLE);
            }

        // option letter A, B, C... followed by the text
        viewHolder.selectedTv.setText(((char) (position + 65)) + " " + (String) item);
        viewHolder.itemView.setOnClickListener(new OptionClickListener(AA_SubjectAdapter.this, position));


    }


    public class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.selectedTv)
        public TextView selectedTv;
        @BindView(R.id.hook)
        public DrawHookView hook;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
