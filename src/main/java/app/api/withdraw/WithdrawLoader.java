package app.api.withdraw;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

/**
 * View of WithdrawPresenter on the withdrawal screen: the channels open for the balance, the account
 * change permissions, the results of a withdrawal, of an Alipay account change and of binding or
 * changing WeChat. onWithdrawError's type is -2 for a withdrawal, -3 for an account change.
 */
public interface WithdrawLoader extends BaseView {
    void onTypeStatus(boolean zfbEnabled, boolean wxEnabled);

    void onUserUpdateInfo(JSONObject info);

    void onLoadError(int type, String errorMsg);

    void onSuccess(Object result);

    void onWithdrawError(int type, int subCode, String errorMsg);

    void onZfbUpdateSuccess();

    void onUpdateComplete();

    void onWeChatBindStatus(JSONObject info);
}
