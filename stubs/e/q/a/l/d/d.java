// Stand-in for QMUI 1.x's QMUIListPopup under its obfuscated name (e.q.a.l.d.d; QMUI 1.x is not served by any
// registry): a pop-up list next to an anchor view. d(width, height, listener) creates it (sizes in px or
// ViewGroup.LayoutParams.WRAP_CONTENT), a(anchor) shows it above the anchor (direction 0) or below it (any other
// direction); b is its PopupWindow.
package e.q.a.l.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class d {
    public static final int DIRECTION_TOP = 0;

    public final Context context;
    public final int direction;
    public final BaseAdapter adapter;
    public PopupWindow b;

    public d(Context context, int direction, BaseAdapter adapter) {
        this.context = context;
        this.direction = direction;
        this.adapter = adapter;
    }

    public void d(int width, int height, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        list.setBackgroundColor(Color.WHITE);
        b = new PopupWindow(list, width, height, true);
        b.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        b.setOutsideTouchable(true);
    }

    public void a(View anchor) {
        if (b == null) {
            d(anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, null);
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
