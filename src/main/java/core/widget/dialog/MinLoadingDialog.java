package core.widget.dialog;

import androidx.fragment.app.Fragment;

import lib.widget.dialog.LoadingDialog;

/** The small loading dialog of a fragment: the spinner only, without a message. */
public class MinLoadingDialog extends LoadingDialog {
    public MinLoadingDialog(Fragment fragment) {
        super(fragment.requireContext());
    }

    @Override
    public void setMessage(String message) {
    }
}
