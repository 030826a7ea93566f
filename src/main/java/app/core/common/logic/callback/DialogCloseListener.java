/*
 * Click listener whose only action is dismissing the dialog given to its constructor, whatever
 * view was tapped.
 */
package app.core.common.logic.callback;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it was made for. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
