/*
 * Dialog offering the album as the avatar source: each button reports its code to the shared
 * onClickListener, which decides what happens next.
 */
package app.core.common.base.widget.dialog;

import android.app.Activity;

import com.fenberel.android.darenbang.R;

import app.kit.android.base.ui.BaseDialog;

/** Asks where the new avatar comes from: "从相册选择" reports 2, cancel 1, to onClickListener. */
public class AvatarDialog extends BaseDialog {

    public AvatarDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_avatar;
    }

    @Override
    public void init() {
        findViewById(R.id.album_tv).setOnClickListener(v -> choose(2));
        findViewById(R.id.dlg_cancel_tv).setOnClickListener(v -> choose(1));
    }

    /**
     * Without a listener a tap only closes the dialog; with one, closing is left to the listener.
     */
    private void choose(int which) {
        if (onClickListener != null) onClickListener.onClick(this, which);
        else dismiss();
    }
}
