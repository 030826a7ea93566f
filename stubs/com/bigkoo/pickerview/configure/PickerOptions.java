// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure.PickerOptions; the library is not
// served by any registry): the settings of a time picker (TimePickerView).
package com.bigkoo.pickerview.configure;

import android.content.Context;

import java.util.Calendar;

public class PickerOptions {
    /** Told the picked date when the user confirms. */
    public com.bigkoo.pickerview.listener.OnTimeSelectListener timeSelectListener;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    /** The date shown first (null: now). */
    public Calendar date;
    /** The earliest date that can be picked (null: no limit). */
    public Calendar startDate;
    /** The latest date that can be picked (null: no limit). */
    public Calendar endDate;
    /** Whether a tap outside the picker closes it. */
    public boolean cancelable = true;
    public Context context;
    /** Color of the confirm button. */
    public int textColorConfirm = 0xFF057DFF;
    /** Color of the cancel button. */
    public int textColorCancel = 0xFF057DFF;

    /** buildType: the kind of picker (2, a time picker, is the only one the app builds). */
    public PickerOptions(int buildType) {
    }
}
