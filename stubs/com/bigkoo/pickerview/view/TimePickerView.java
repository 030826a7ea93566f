// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view.TimePickerView; the library is not
// served by any registry): a dialog with one number wheel per enabled field (options type), starting at options date
// and limited to options startDate..endDate. Confirm gives the picked date (kept within the limits; hidden fields come
// from the start date, hidden time fields are 0) to options timeSelectListener and closes; cancel only closes. show()
// shows it, setDate(calendar) sets the date shown, h() moves the wheels to options date; d is its options. d and h()
// keep their obfuscated names: their counterparts (the options field and setTime()) are not public in the library.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public final com.bigkoo.pickerview.configure.PickerOptions d;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Dialog dialog;

    public TimePickerView(com.bigkoo.pickerview.configure.PickerOptions options) {
        this.d = options;
    }

    /** Shows the picker. */
    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        h();
        dialog.show();
    }

    /** Sets the date shown. */
    public void setDate(Calendar date) {
        d.date = date;
        h();
    }

    /** Moves the wheels to options date (now when unset). */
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
        return d.date == null ? Calendar.getInstance() : (Calendar) d.date.clone();
    }

    private Dialog build() {
        Dialog dlg = new Dialog(d.context);
        dlg.setCanceledOnTouchOutside(d.cancelable);
        LinearLayout root = new LinearLayout(d.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(d.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", d.textColorCancel);
        cancel.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView confirm = button("确定", d.textColorConfirm);
        confirm.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = picked();
                dialog.dismiss();
                if (d.timeSelectListener != null) {
                    d.timeSelectListener.onTimeSelect(picked.getTime(), confirm);
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout row = new LinearLayout(d.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (d.type == null || i >= d.type.length || !d.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(d.context);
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
            TextView label = new TextView(d.context);
            label.setText(LABELS[i]);
            row.addView(label);
        }
        root.addView(row);
        dlg.setContentView(root);
        return dlg;
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(d.context);
        int pad = Math.round(12 * d.context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    private void setRange(NumberPicker wheel, int field) {
        switch (field) {
            case Calendar.YEAR:
                wheel.setMinValue(d.startDate == null ? 1900 : d.startDate.get(Calendar.YEAR));
                wheel.setMaxValue(d.endDate == null ? 2100 : d.endDate.get(Calendar.YEAR));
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
        if (d.startDate != null && date.before(d.startDate)) {
            return (Calendar) d.startDate.clone();
        }
        if (d.endDate != null && date.after(d.endDate)) {
            return (Calendar) d.endDate.clone();
        }
        return date;
    }
}
