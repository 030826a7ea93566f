package app.main.module.core.listener;

import com.zx.core.code.activity.WithdrawalActivity;

import app.core.common.base.util.WeChatHelper;
import app.feedback.ui.ConfirmDialog;

/**
 * The rebind button: asks WeChat for an auth code; the screen, allowed to change its WeChat, sends it to
 * updateWeChat when USER_WX_RESULT comes back.
 */
public class WxRebindListener implements ConfirmDialog.ConfirmListener {
    public final WithdrawalActivity activity;
    public final ConfirmDialog dialog;

    public WxRebindListener(WithdrawalActivity activity, ConfirmDialog dialog) {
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
