// Stand-in for Android-PickerView's PickerOptions under its obfuscated name (e.c.a.f.a; the library,
// com.bigkoo.pickerview, is not served by any registry): the settings of a time picker (e.c.a.i.c).
package e.c.a.f;

import android.content.Context;

import java.util.Calendar;

public class a {
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    /** Told the picked date when the user confirms. */
    public e.c.a.g.b a;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] b = {true, true, true, false, false, false};
    /** The date shown first (null: now). */
    public Calendar c;
    /** The earliest date that can be picked (null: no limit). */
    public Calendar d;
    /** The latest date that can be picked (null: no limit). */
    public Calendar e;
    /** Whether a tap outside the picker closes it. */
    public boolean f = true;
    public Context i;
    /** Color of the confirm button. */
    public int j = 0xFF057DFF;
    /** Color of the cancel button. */
    public int k = 0xFF057DFF;

    public a(int type) {
        this.type = type;
    }
}
