/*
 * Dialog for editing the nickname: init fills the field from App.userInfo and wires both buttons
 * to choose. choose hands the button's code to onClickListener or, when there is none, just closes
 * the dialog.
 */
package app.core.common.base.widget.dialog;

import android.app.Activity;
import android.widget.EditText;

import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;

import app.kit.android.base.ui.BaseDialog;

/** Edits the nickname (filled with the current one); confirm reports 2, cancel 1, to onClickListener. */
public class NicknameDialog extends BaseDialog {
    /**
     * Public and assigned only in init, so a listener can read the typed text once init has run;
     * it stays empty when App.userInfo is null.
     */
    public EditText nicknameEt;

    public NicknameDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_nickname;
    }

    @Override
    public void init() {
        nicknameEt = findViewById(R.id.nickname_et);
        if (App.userInfo != null) nicknameEt.setText(App.userInfo.getNickName());
        findViewById(R.id.dlg_confirm_tv).setOnClickListener(v -> choose(2));
        findViewById(R.id.dlg_cancel_tv).setOnClickListener(v -> choose(1));
    }

    private void choose(int which) {
        if (onClickListener != null) onClickListener.onClick(this, which);
        else dismiss();
    }
}
