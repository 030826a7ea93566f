package app.kit.android.base.ui;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fenberel.android.darenbang.R;

/**
 * Dialog of the app's screens: shows getContentLayoutId() without a title, binds its ButterKnife
 * fields, then runs init(). Its buttons report to onClickListener with a code of their own.
 */
public abstract class BaseDialog extends Dialog {
    public Activity activity;
    public DialogClickListener onClickListener;

    public BaseDialog(Activity activity) {
        super(activity, R.style.mDialog);
        this.activity = activity;
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);
        init();
    }

    public BaseDialog(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public abstract int getContentLayoutId();

    /** Runs once the content view is set and bound. */
    public abstract void init();

    public void setOnClickListener(DialogClickListener listener) {
        this.onClickListener = listener;
    }

    /** A button of the dialog was pressed; which is the code the dialog gives that button. */
    public interface DialogClickListener {
        void onClick(Dialog dialog, int which);
    }
}
