package app.core.common.base.callback;

import com.zx.core.code.activity.SettingInfoActivity;

import app.feedback.ui.ConfirmDialog;

/** The Alipay info dialog's buttons only close it (ConfirmDialog already has). */
public class ZfbConfirmCallback implements ConfirmDialog.ConfirmListener {
    public final SettingInfoActivity activity;
    public final ConfirmDialog dialog;

    public ZfbConfirmCallback(SettingInfoActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int choice) {
    }
}
