package app.core.common.base.callback;

import android.app.Dialog;

import com.zx.core.code.activity.SettingInfoActivity;

import app.kit.android.base.ui.BaseDialog;
import app.util.AppHelper;

/** The avatar dialog's buttons: the album choice opens the picker for one image (result 8001). */
public class AvatarCallback implements BaseDialog.DialogClickListener {
    public final SettingInfoActivity activity;

    public AvatarCallback(SettingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        if (which == 2) {
            AppHelper.createImagePicker(activity, 1).forResult(8001);
        }
    }
}
