package app.main.code.core.presenter.blacklist;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

import app.base.view.BaseView;

/** The IM blacklist screen: the blocked users, the user it was opened for, and the result of blocking or removing one. */
public interface BlacklistView extends BaseView {
    void showBlacklist(List<V2TIMUserFullInfo> users);

    void showUserInfo(V2TIMUserFullInfo userInfo);

    /** The blacklist could not be loaded. */
    void showLoadError(int code, String msg);

    /** 1: the user was blocked (拉黑); 2: the user was removed from the blacklist. */
    void onOperationResult(int action);
}
