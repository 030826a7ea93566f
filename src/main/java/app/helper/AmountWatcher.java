package app.helper;

import android.text.Editable;
import android.text.TextWatcher;

import app.feedback.ui.InputDialog;

/**
 * Keeps the input of the add-places dialog a whole number: the field accepts a decimal point, so
 * a point and everything after it are cut off as they are typed ("12.5" becomes "12").
 */
public final class AmountWatcher implements TextWatcher {
    public final InputDialog dialog;

    public AmountWatcher(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int dot = s.toString().indexOf('.');
        if (dot >= 0) {
            s.delete(dot, s.length());
            dialog.input.setSelection(s.length());
        }
    }
}
