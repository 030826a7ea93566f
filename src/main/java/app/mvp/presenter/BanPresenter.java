package app.mvp.presenter;

import app.api.TaskApi;
import app.mvp.view.BanView;
import lib.base.mvp.BasePresenter;

/**
 * Holds the TaskApi through which the user's bans are paged (task/userBan/page) and removed
 * (task/userBan/{id}); UserBanCallback and DeleteUserBanCallback report to the view.
 */
public class BanPresenter extends BasePresenter<BanView, TaskApi> {

    public BanPresenter(BanView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }
}
