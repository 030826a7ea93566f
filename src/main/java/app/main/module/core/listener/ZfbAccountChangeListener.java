/*
 * Handles the input dialog's answer for changing the withdrawal account. Any choice except confirm
 * just closes the dialog. Confirm trims the entry, keeps the dialog open with a toast when it is
 * empty, and otherwise closes it and sends the account through the WithdrawPresenter's TaskApi
 * service. The reply goes straight to the activity: onZfbUpdateSuccess on success, or
 * onWithdrawError with the server code.
 */
package app.main.module.core.listener;

import android.text.TextUtils;

import com.zx.core.code.activity.WithdrawalActivity;

import app.api.TaskApi;
import app.feedback.ui.InputDialog;
import app.presenter.impl.WithdrawPresenter;
import app.util.AppHelper;
import app.util.UiUtils;
import net.rentarex.HttpObserver;

/**
 * The Alipay account change dialog: confirm sends the new account (GET user/changeZfbAccount); an empty entry keeps the
 * dialog open. A refusal is an account-change error (-3).
 */
public class ZfbAccountChangeListener implements InputDialog.ChoiceListener {
    public final WithdrawalActivity activity;
    public final InputDialog dialog;

    public ZfbAccountChangeListener(WithdrawalActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(int choice) {
        if (choice != InputDialog.CHOICE_CONFIRM) {
            dialog.dismiss();
            return;
        }
        String account = dialog.input.getText().toString().trim();
        // Trimming comes first, so an entry of only spaces counts as empty: "  " becomes "" and
        // the dialog stays open.
        if (TextUtils.isEmpty(account)) {
            UiUtils.showToast("\u8bf7\u8f93\u5165\u65b0\u7684\u652f\u4ed8\u5b9d\u8d26\u53f7");
            return;
        }
        // The dialog is dismissed before the model check, so with no model it closes and no
        // request or loading indicator follows.
        dialog.dismiss();
        final WithdrawPresenter presenter = (WithdrawPresenter) activity.presenter;
        if (presenter.model == null) {
            return;
        }
        // Loading is shown only once the request is certain to be made; neither callback below
        // hides it.
        activity.showLoading();
        AppHelper.subscribeOnMain(((TaskApi) presenter.model).changeZfbAccount(account), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                activity.onZfbUpdateSuccess();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // -3 marks an account-change failure, as WithdrawCallback uses -2 for a failed
                // withdrawal; the server's code travels as the sub-code.
                activity.onWithdrawError(-3, code, errorMsg);
            }
        });
    }
}
