package app.core.common.base.callback;

import com.zx.core.code.activity.SettingInfoActivity;

import app.core.common.base.util.WeChatHelper;
import app.feedback.ui.ConfirmDialog;

/** The rebind button: asks WeChat for an auth code; the screen sends it to the change endpoint. */
public class WeChatChangeCallback implements ConfirmDialog.ConfirmListener {
    public final SettingInfoActivity activity;
    public final ConfirmDialog dialog;

    public WeChatChangeCallback(SettingInfoActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int choice) {
        if (choice == ConfirmDialog.CHOICE_CONFIRM) {
            WeChatHelper.bindWeChat();
        }
    }
}
