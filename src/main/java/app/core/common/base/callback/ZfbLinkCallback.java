/*
 * Click handler for the change link in the Alipay info dialog: it closes that dialog, then opens
 * an input dialog for the new account, whose entry is handled by AlipayAccountListener.
 */
package app.core.common.base.callback;

import android.view.View;

import com.zx.core.code.activity.SettingInfoActivity;

import app.activity.callback.AlipayAccountListener;
import app.feedback.ui.ConfirmDialog;
import app.feedback.ui.InputDialog;

/** "更改" in the Alipay info dialog: closes it and asks for the new Alipay account. */
public class ZfbLinkCallback implements View.OnClickListener {
    public final SettingInfoActivity activity;
    public final ConfirmDialog dialog;

    public ZfbLinkCallback(SettingInfoActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        // The info dialog is dismissed first, so only the input dialog stays on screen.
        dialog.dismiss();
        InputDialog input = new InputDialog(activity);
        input.title.setText("更改支付宝账号");
        input.message.setText("\u8bf7\u8f93\u5165\u65b0\u7684\u652f\u4ed8\u5b9d\u8d26\u53f7\uff08\u624b\u673a\u53f7\u6216\u90ae\u7bb1\uff09");
        input.listener = new AlipayAccountListener(activity, input);
        input.show();
    }
}
