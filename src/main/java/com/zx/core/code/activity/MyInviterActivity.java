/*
 * Lets the user bind an inviter code once. loadData reads App.userInfo.getParentId(): a non-zero
 * value is shown with the field and save button disabled, and otherwise the form is cleared and
 * enabled. The save click and its confirmation sit in the view binding and InviterDialogListener,
 * and results come back through the PromotionView callbacks. On success, REQUEST_USER_UPDATE is
 * posted, so the USER_UPDATE_OK reply in onMsg reloads the form into its locked state.
 */
package com.zx.core.code.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenberel.android.darenbang.App;

import org.greenrobot.eventbus.EventBus;
import app.helper.EventMessage;
import app.presenter.inviter.InviterPresenter;
import app.util.StrUtils;
import lib.base.mvp.BasePresenter;
import app.base.PromotionView;
import app.util.UiUtils;
import common.util.CommonUtils;

public class MyInviterActivity extends
        BaseActivity implements PromotionView<Object> {

    public static final int DEFAULT_VALUE = 0;

    @BindView(2131296763)
    public EditText edModify;
    @BindView(2131297657)
    public TextView save_btn;

    /** Public: PromotionView declares onStart too. */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return 2131492950;
    }

    @Override
    public void initView() {
        // The range 0 to 9 spans every character of the nine-character hint, and 0.7f is passed as
        // the relative size.
        edModify.setHint(CommonUtils.applyRelativeSize("请输入邀请人邀请码", 0, 9, 0.7f));
    }

    @Override
    public void onInitData() {
    }

    // Refresh the form once the user info has been updated
    @Override
    public void onMsg(EventMessage eventMessage) {
        // The base handler still runs first; the USER_UPDATE_OK check only adds the reload.
        super.onMsg(eventMessage);

        if ("USER_UPDATE_OK".equals(eventMessage.type)) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // The null check must come first, because comparing the boxed id with 0 unboxes it and
        // would throw on null; for example, null or 0 gives the editable form, while 12345 locks
        // it with that id shown.
        if (App.userInfo.getParentId() != null
                && App.userInfo.getParentId() != 0) {
            edModify.setText("" + App.userInfo.getParentId());
            edModify.setEnabled(false);
            save_btn.setEnabled(false);
            save_btn.setText("已绑定");
        } else {
            edModify.setEnabled(true);
            edModify.setText("");
            save_btn.setEnabled(true);
            save_btn.setText("保存");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new InviterPresenter(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onSuccess(Object object) {
        loadingDialog.cancel();

        UiUtils.showBottomSuccessToast("绑定成功！");
        // This user refresh leads, through onMsg and loadData, to the form being locked with the
        // newly bound inviter.
        StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    @Override
    public void onError(int status, String error) {
        loadingDialog.cancel();

        // Without a network, only the generic toast is shown and the server message is ignored;
        // with a network, status -1 suppresses the message entirely.
        if (!CommonUtils.isNetworkConnected(this)) {
            UiUtils.showCenterDarkToast("网络连接异常~~");
            return;
        }
        if (status != -1)
            UiUtils.showBottomInfoToast(error);
    }
}
