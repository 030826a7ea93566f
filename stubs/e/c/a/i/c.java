// Stand-in for Android-PickerView's TimePickerView under its obfuscated name (e.c.a.i.c; the library is not served by
// any registry): a dialog with one number wheel per enabled field (options b), starting at options c and limited to
// options d..e. Confirm gives the picked date (kept within the limits; hidden fields come from the start date, hidden
// time fields are 0) to options a and closes; cancel only closes. e() shows it, f(calendar) sets the date shown,
// h() moves the wheels to options c; d is its options.
package e.c.a.i;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

public class c {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public final e.c.a.f.a d;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Dialog dialog;

    public c(e.c.a.f.a options) {
        this.d = options;
    }

    /** Shows the picker. */
    public void e() {
        if (dialog == null) {
            dialog = build();
        }
        h();
        dialog.show();
    }

    /** Sets the date shown. */
    public void f(Calendar date) {
        d.c = date;
        h();
    }

    /** Moves the wheels to options c (now when unset). */
    public void h() {
        if (dialog == null) {
            return;
        }
        Calendar date = clamp(start());
        for (int i = 0; i < FIELDS.length; i++) {
            if (i == 2) {
                updateDayRange();
            }
            if (wheels[i] != null) {
                wheels[i].setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
    }

    private Calendar start() {
        return d.c == null ? Calendar.getInstance() : (Calendar) d.c.clone();
    }

    private Dialog build() {
        Dialog dlg = new Dialog(d.i);
        dlg.setCanceledOnTouchOutside(d.f);
        LinearLayout root = new LinearLayout(d.i);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(d.i);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", d.k);
        cancel.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView confirm = button("确定", d.j);
        confirm.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = picked();
                dialog.dismiss();
                if (d.a != null) {
                    d.a.a(picked.getTime(), confirm);
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout row = new LinearLayout(d.i);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (d.b == null || i >= d.b.length || !d.b[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(d.i);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            setRange(wheel, FIELDS[i]);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDayRange();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(d.i);
            label.setText(LABELS[i]);
            row.addView(label);
        }
        root.addView(row);
        dlg.setContentView(root);
        return dlg;
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(d.i);
        int pad = Math.round(12 * d.i.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    private void setRange(NumberPicker wheel, int field) {
        switch (field) {
            case Calendar.YEAR:
                wheel.setMinValue(d.d == null ? 1900 : d.d.get(Calendar.YEAR));
                wheel.setMaxValue(d.e == null ? 2100 : d.e.get(Calendar.YEAR));
                break;
            case Calendar.MONTH:
                wheel.setMinValue(1);
                wheel.setMaxValue(12);
                break;
            case Calendar.DAY_OF_MONTH:
                wheel.setMinValue(1);
                wheel.setMaxValue(31);
                break;
            case Calendar.HOUR_OF_DAY:
                wheel.setMinValue(0);
                wheel.setMaxValue(23);
                break;
            default:
                wheel.setMinValue(0);
                wheel.setMaxValue(59);
                break;
        }
    }

    /** Keeps the day wheel within the days of the picked month. */
    private void updateDayRange() {
        if (wheels[2] != null) {
            int[] values = values();
            wheels[2].setMaxValue(daysInMonth(values[0], values[1]));
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Year, month (0-based), day, hour, minute, second on the wheels; hidden ones from the start date (time: 0). */
    private int[] values() {
        Calendar base = start();
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                values[i] = wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            } else {
                values[i] = i < 3 ? base.get(FIELDS[i]) : 0;
            }
        }
        return values;
    }

    /** The date on the wheels, kept within the limits. */
    private Calendar picked() {
        int[] v = values();
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(v[0], v[1], Math.min(v[2], daysInMonth(v[0], v[1])), v[3], v[4], v[5]);
        return clamp(date);
    }

    private Calendar clamp(Calendar date) {
        if (d.d != null && date.before(d.d)) {
            return (Calendar) d.d.clone();
        }
        if (d.e != null && date.after(d.e)) {
            return (Calendar) d.e.clone();
        }
        return date;
    }
}
