package app.api.userinfo;

import net.rentarex.HttpObserver;

/** Follow or unfollow (user/follow): done, the view hides loading (and reloads the profile); failure to onError. */
public class FollowObserver extends HttpObserver<Object> {
    public final UserInfoPresenter presenter;

    public FollowObserver(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        if (presenter.view != null) presenter.view.hideLoading();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onError(code, errorMsg);
    }
}
