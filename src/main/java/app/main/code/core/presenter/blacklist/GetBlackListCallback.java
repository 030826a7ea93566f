/*
 * Turns the IM SDK's blacklist reply into user profiles for BlacklistPresenter's view. onSuccess
 * collects each friend entry's profile into a new list for showBlacklist, and onError passes the
 * SDK code and description to showLoadError.
 */
package app.main.code.core.presenter.blacklist;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/** The IM blacklist as loaded: each entry's user profile goes to the view; a failure is a load error. */
public class GetBlackListCallback implements V2TIMValueCallback<List<V2TIMFriendInfo>> {
    public final BlacklistPresenter presenter;

    public GetBlackListCallback(BlacklistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<V2TIMFriendInfo> friends) {
        List<V2TIMUserFullInfo> users = new ArrayList<>();
        // A null reply becomes an empty list, so the view still gets showBlacklist with zero users
        // instead of hearing nothing.
        if (friends != null) {
            for (V2TIMFriendInfo friend : friends) {
                users.add(friend.getUserProfile());
            }
        }
        // The view is read when the reply arrives, so a screen that has already detached gets no
        // call.
        if (presenter.view != null) {
            presenter.view.showBlacklist(users);
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (presenter.view != null) {
            presenter.view.showLoadError(code, desc);
        }
    }
}
