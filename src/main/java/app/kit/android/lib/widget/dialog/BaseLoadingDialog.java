package app.kit.android.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.fenberel.android.darenbang.R;

/** A dialog shown while something loads: show() and cancel() it, with an optional message. */
public abstract class BaseLoadingDialog extends Dialog {

    public BaseLoadingDialog(Context context) {
        super(context, R.style.mDialog);
        setCanceledOnTouchOutside(false);
    }

    public abstract void setMessage(String message);
}
