package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Pop-up menu list shown under an anchor view. The rows come from the adapter; a tap on a row goes
 * to the listener, which closes the menu through dialog.dismiss(). align 2 lines the menu up with
 * the anchor's right edge, any other value with its left edge.
 */
public class PopMenuDialog {
  public final PopupWindow dialog;
  private final ListView listView;
  private final int align;

  public PopMenuDialog(Context context, int align, ListAdapter adapter) {
    this.align = align;
    listView = new ListView(context);
    listView.setAdapter(adapter);
    listView.setDivider(null);
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(Color.WHITE);
    bg.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
    listView.setBackground(bg);
    dialog = new PopupWindow(listView);
    dialog.setFocusable(true);
    dialog.setOutsideTouchable(true);
  }

  /** Size of the menu in pixels (or a LayoutParams constant) and the row tap listener. */
  public void setSizeAndListener(int width, int height, AdapterView.OnItemClickListener listener) {
    dialog.setWidth(width);
    dialog.setHeight(height);
    listView.setOnItemClickListener(listener);
  }

  public void show(View anchor) {
    int xoff = 0;
    if (align == 2) {
      dialog.showAsDropDown(anchor, xoff, 0, Gravity.END);
      return;
    }
    dialog.showAsDropDown(anchor, xoff, 0);
  }
}
