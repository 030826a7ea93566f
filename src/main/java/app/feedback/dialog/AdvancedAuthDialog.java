package app.feedback.dialog;

import android.app.Activity;
import android.view.WindowManager;

import com.fenberel.android.darenbang.R;

import app.kit.android.base.ui.BaseDialog;

/**
 * Asks a publisher without advanced (悬赏主) real-name auth to get it. Its buttons reach
 * onClickListener as 1 for "later" and 2 for "verify now"; the listener closes the dialog.
 */
public class AdvancedAuthDialog extends BaseDialog {

    public AdvancedAuthDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_advanced_auth;
    }

    @Override
    public void init() {
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(this, 1);
            }
        });
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(this, 2);
            }
        });
    }
}
