/*
 * Forwards the shop statistics from a UserInfoPresenter request to its view's onUserStatistics, or
 * the error to onError.
 */
package app.api.userinfo;

import app.entity.UserStatistics;
import net.rentarex.HttpObserver;

/** A user's shop figures (user/getShopInfo) for the profile page. */
public class UserInfoCallback extends HttpObserver<UserStatistics> {
    public final UserInfoPresenter presenter;

    public UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(UserStatistics statistics) {
        // The statistics are passed as received, so a null body reaches the view as null.
        if (presenter.view != null) presenter.view.onUserStatistics(statistics);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onError(code, errorMsg);
    }
}
