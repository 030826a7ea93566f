// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter; not served by any registry): the
// rows of a pop-up menu. Each row is a RelativeLayout holding a LinearLayout with the action name in a TextView of
// id tv_pop_menu (subclasses resize and restyle these).
package com.tencent.qcloud.tim.uikit.component.action;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class PopMenuAdapter extends BaseAdapter {
    private final List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> actions) {
        dataSource.clear();
        if (actions != null) {
            dataSource.addAll(actions);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            Context context = parent.getContext();
            int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
            RelativeLayout frame = new RelativeLayout(context);
            frame.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            content.setGravity(Gravity.CENTER_VERTICAL);
            content.setPadding(pad, 0, pad, 0);
            frame.addView(content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(context);
            name.setId(R.id.tv_pop_menu);
            name.setTextColor(Color.BLACK);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            name.setPadding(0, pad, 0, pad);
            content.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row = frame;
        }
        TextView name = row.findViewById(R.id.tv_pop_menu);
        name.setText(getItem(position).getActionName());
        return row;
    }
}
