package app.helper;

import android.widget.EditText;

/** Reading input views. */
public final class UiHelper {

    private UiHelper() {}

    /** The text of editText without leading and trailing blanks; "" for a missing view. */
    public static String getTrimmedText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }
}
