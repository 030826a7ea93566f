package app.api.userinfo;

import app.base.view.BaseView;
import app.entity.UserStatistics;

/**
 * View of UserInfoPresenter: a user's public profile arrives in onSuccess (a UserProfile), the
 * user's shop statistics in onUserStatistics. onRefreshUser asks the view to load the profile
 * again.
 */
public interface TaskDetailsPresenterView extends BaseView {
    void onSuccess(Object result);

    default void onUserStatistics(UserStatistics statistics) {
    }

    default void onRefreshUser() {
    }

    /** A request the view showed loading for has finished. */
    default void hideLoading() {
    }
}
