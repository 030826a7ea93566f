package app.main.code.core.presenter.blacklist;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

import lib.base.mvp.BasePresenter;

/**
 * The IM blacklist, kept by the IM SDK (no server of the app's own): the screen reads it through
 * GetBlackListCallback, blocks through AddBlacklistCallback, and removes a user here.
 */
public class BlacklistPresenter extends BasePresenter<BlacklistView, Object> {

    public BlacklistPresenter(BlacklistView view) {
        super(view);
    }

    /** Takes userId off the blacklist; the view then gets onOperationResult(2). */
    public void removeFromBlacklist(String userId) {
        if (view != null) {
            view.showLoading();
        }
        V2TIMManager.getFriendshipManager().deleteFromBlackList(Collections.singletonList(userId),
                new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> results) {
                        if (view != null) {
                            view.onOperationResult(2);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (view != null) {
                            view.onError(code, desc);
                        }
                    }
                });
    }
}
