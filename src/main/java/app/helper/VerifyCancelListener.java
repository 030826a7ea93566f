/*
 * Closes the given dialog when its cancel view is clicked, and no result is passed to any
 * callback.
 */
package app.helper;

import android.app.Dialog;
import android.view.View;

/** Cancel of the real-name dialog: closes it. */
public class VerifyCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public VerifyCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
