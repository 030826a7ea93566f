/*
 * Handles the confirm choice of an input dialog that asks for a new payment account. For index 1
 * it checks the typed text, shows a loading state on the settings view, and subscribes the
 * account-change request on the main thread with a ChangeAlipayCallback bound to the presenter. A
 * failed check returns early and leaves the dialog open. Every other path, including any other
 * index, dismisses it.
 */
package app.activity.callback;

import android.text.TextUtils;

import app.base.view.BaseView;
import app.feedback.ui.InputDialog;
import app.util.AppHelper;
import app.api.TaskApi;
import app.presenter.setting.ChangeAlipayCallback;
import app.core.module.main.api.setting.SettingInfoPresenter;
import app.core.module.main.api.setting.SettingInfoView;
import app.util.UiUtils;
import app.util.ValidateUtils;

import com.zx.core.code.activity.SettingInfoActivity;

public class AlipayAccountListener implements InputDialog.ChoiceListener{

    public final SettingInfoActivity activity;
    public final InputDialog dialog;

    public AlipayAccountListener(SettingInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(int index) {
        if(index == 1){
            // Empty or missing input shows a hint toast and returns before the dismiss at the end,
            // so the user can keep typing.
            if(TextUtils.isEmpty(AppHelper.getTextOrNull(dialog.input))){
                UiUtils.showBottomInfoToast("请先填写新的支付宝账号");
                return;
            }
            String account = AppHelper.getTextOrNull(dialog.input);
            // the account has to be a phone number or an e-mail address
            if(!ValidateUtils.isValidPhone(account) && !account.contains("@")){
                UiUtils.showBottomInfoToast("请填写正确的支付宝账号");
                return;
            }
            SettingInfoPresenter presenter = (SettingInfoPresenter) activity.presenter;
            String newAccount = AppHelper.getTextOrNull(dialog.input);
            // A detached (null) view only skips the loading indicator; the request is still sent.
            BaseView view = presenter.view;
            if(view != null){
                ((SettingInfoView) view).showLoading("正在加载...");
            }
            UiUtils.subscribeOnMain(((TaskApi) presenter.model).changeZfbAccount(newAccount), new ChangeAlipayCallback(presenter));
        }
        dialog.dismiss();
    }
}
