package base.widget.loading;

import android.content.Context;

import lib.widget.dialog.LoadingDialog;

/** The loading dialog of the feedback and message dialogs. */
public class LoadingDialogTool extends LoadingDialog {
    public LoadingDialogTool(Context context) {
        super(context);
    }
}
