// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter; not served by any registry):
// the rows of a pop-up dialog, one TextView with the action name each.
package com.tencent.qcloud.tim.uikit.component.action;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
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
        TextView row = (TextView) convertView;
        if (row == null) {
            Context context = parent.getContext();
            int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
            row = new TextView(context);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(Color.BLACK);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        row.setText(getItem(position).getActionName());
        return row;
    }
}
