package app.core.common.base.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.zx.core.code.activity.SettingInfoActivity;

import app.core.common.base.widget.dialog.NicknameDialog;
import app.kit.android.base.ui.BaseDialog;
import app.util.AppHelper;

/**
 * The nickname dialog's buttons: confirm hands the new nickname to the screen as result 8002
 * (extra "result"); an empty one keeps the dialog open.
 */
public class NicknameCallback implements BaseDialog.DialogClickListener {
    public final SettingInfoActivity activity;

    public NicknameCallback(SettingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 2) {
            String nickname = ((NicknameDialog) dialog).nicknameEt.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                AppHelper.showBottomInfoToast("请输入昵称");
                return;
            }
            dialog.dismiss();
            activity.onActivityResult(8002, Activity.RESULT_OK, new Intent().putExtra("result", nickname));
        } else {
            dialog.dismiss();
        }
    }
}
