/*
 * Gives BlacklistPresenter's view the first profile of an IM SDK user-info reply through
 * showUserInfo. Failures go to the view's generic onError, not to showLoadError.
 */
package app.main.code.core.presenter.blacklist;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/** The IM profile of the user the blacklist screen was opened for (the first one asked). */
public class GetUsersInfoCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    public final BlacklistPresenter presenter;

    public GetUsersInfoCallback(BlacklistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<V2TIMUserFullInfo> users) {
        // A null or empty reply is dropped and the view hears nothing; profiles after index 0 are
        // ignored.
        if (presenter.view != null && users != null && !users.isEmpty()) {
            presenter.view.showUserInfo(users.get(0));
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (presenter.view != null) {
            presenter.view.onError(code, desc);
        }
    }
}
