package app.api.userinfo;

import app.api.TaskApi;
import app.entity.UserProfile;
import app.util.UiUtils;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Loads a user's public profile (user/getbaseShowInfo) for the user's home page and for the
 * publisher shown on a task detail page.
 */
public class UserInfoPresenter extends BasePresenter<TaskDetailsPresenterView, TaskApi> {

    public UserInfoPresenter(TaskDetailsPresenterView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    /** The profile goes to view.onSuccess, a failure to view.onError. */
    public void loadUserProfile(Integer userId) {
        if (model == null) {
            return;
        }
        UiUtils.subscribeOnMain(model.getBaseShowInfo(userId), new HttpObserver<UserProfile>() {
            @Override
            public void onSuccess2(UserProfile profile) {
                if (view != null) {
                    view.onSuccess(profile);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
