// Stand-in for Android-PickerView's OnTimeSelectListener under its obfuscated name (e.c.a.g.b; the library is not
// served by any registry): a(date, view) gets the confirmed date and the confirm button.
package e.c.a.g;

import android.view.View;

import java.util.Date;

public interface b {
    void a(Date date, View v);
}
