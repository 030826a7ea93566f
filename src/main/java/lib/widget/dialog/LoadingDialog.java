/*
 * Builds the loading dialog from the dialog_loading layout and keeps its message view, so that
 * setMessage can replace the text and hide the view when the text is empty.
 */
package lib.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.kit.android.lib.widget.dialog.BaseLoadingDialog;

import com.fenberel.android.darenbang.R;

/** Spinner with a message below it; an empty message hides the text. */
public class LoadingDialog extends BaseLoadingDialog {
    public TextView messageTv;

    public LoadingDialog(Context context) {
        super(context);
        // The layout has to be set before the lookup below, or findViewById would not find
        // loading_message_tv.
        setContentView(R.layout.dialog_loading);
        messageTv = findViewById(R.id.loading_message_tv);
    }

    @Override
    public void setMessage(String message) {
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
