package app.feedback.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bottom list of choices (value + label). setItems fills it and shows it; a tap closes it and hands
 * the item to the listener. The item whose value equals the selected value is marked. When timeLimit is
 * above 0, items with a larger value carry the note that such a time lowers the task's weight.
 */
public class PickerDialog extends Dialog {
    public OnPickListener listener;
    public int timeLimit;
    private Integer selectedValue;
    private final LinearLayout list;

    public PickerDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        setContentView(scroll);
        Window window = getWindow();
        if (window != null) window.setGravity(Gravity.BOTTOM);
    }

    public void setSelectedValue(Integer value) {
        this.selectedValue = value;
    }

    public void setItems(ArrayList<PickerItem> items) {
        list.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics());
        for (final PickerItem item : items) {
            TextView row = new TextView(getContext());
            String text = item.label;
            if (timeLimit > 0 && item.value > timeLimit) text += "（降低权重）";
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            boolean selected = selectedValue != null && selectedValue == item.value;
            row.setSelected(selected);
            row.setTextColor(selected ? Color.parseColor("#FF5A3C") : Color.parseColor("#333333"));
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onPicked(item);
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        show();
    }

    /** One choice: the value handed back and the label shown. */
    public static class PickerItem {
        public final int value;
        public final String label;

        public PickerItem(int value, String label) {
            this.value = value;
            this.label = label;
        }
    }

    public interface OnPickListener {
        void onPicked(PickerItem item);
    }
}
