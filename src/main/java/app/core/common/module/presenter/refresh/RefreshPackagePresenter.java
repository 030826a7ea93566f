package app.core.common.module.presenter.refresh;

import app.api.TaskApi;
import lib.base.mvp.BasePresenter;

/**
 * Presenter of RefreshPackageActivity: the screen and its dialog listener call model themselves
 * (listAllFlush, buyFlush); requesting is true while a purchase is on its way.
 */
public class RefreshPackagePresenter extends BasePresenter<RefreshPackageView, TaskApi> {
    public boolean requesting;

    public RefreshPackagePresenter(RefreshPackageView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    public boolean isRequesting() {
        return requesting;
    }
}
