package app.core.module.main.api.setting;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;
import app.entity.UserAccount;

/**
 * View of SettingInfoPresenter (the account info screen): the first render (showUploadingDialog),
 * the refreshed account, the row permissions of the "UserInfoConfig" config, and the outcomes of
 * the changes made on the screen (onWeChatBindSuccess also serves every change that only needs a
 * reload); failures go to onRequestFailed.
 */
public interface SettingInfoView extends BaseView {
    void showUploadingDialog();

    void onUserInfoUpdated(UserAccount userAccount);

    void updatePermissions(JSONObject permissions);

    void onWeChatBindStatus(JSONObject status);

    void onWeChatBindSuccess();

    void onAlipayUpdateSuccess();

    void onRequestFailed(int code, String message);
}
