// Stand-in for QMUI 1.x's QMUIListPopup (com.qmuiteam.qmui.widget.popup.QMUIListPopup; QMUI 1.x is not served by any
// registry, and the served QMUI 2.0.1 has no QMUIListPopup): a pop-up list next to an anchor view. create(width,
// height, listener) creates it (sizes in px or ViewGroup.LayoutParams.WRAP_CONTENT), show(anchor) shows it above the
// anchor (direction 0) or below it (any other direction); b is its PopupWindow, keeping its obfuscated name because
// its counterpart (mWindow) is not public in the library.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class QMUIListPopup {
    public static final int DIRECTION_TOP = 0;

    public final Context context;
    public final int direction;
    public final BaseAdapter adapter;
    public PopupWindow b;

    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        this.context = context;
        this.direction = direction;
        this.adapter = adapter;
    }

    public void create(int width, int height, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        list.setBackgroundColor(Color.WHITE);
        b = new PopupWindow(list, width, height, true);
        b.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        b.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        if (b == null) {
            create(anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, null);
        }
        if (direction == DIRECTION_TOP) {
            View content = b.getContentView();
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = b.getHeight() > 0 ? b.getHeight() : content.getMeasuredHeight();
            b.showAsDropDown(anchor, 0, -(anchor.getHeight() + height));
        } else {
            b.showAsDropDown(anchor);
        }
    }
}
