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
        dialog.dismiss();
        InputDialog input = new InputDialog(activity);
        input.title.setText("更改支付宝账号");
        input.message.setText("请输入新的支付宝账号（手机号或邮箱）");
        input.listener = new AlipayAccountListener(activity, input);
        input.show();
    }
}
