package app.main.start.presenter;

import app.main.start.view.StartAdCallback;
import app.presenter.TaskApi;
import lib.base.mvp.BasePresenter;

/** Loads the start ad: StartActivity subscribes model.startAd() with a StartAdObserver. */
public class StartAdPresenter extends BasePresenter<StartAdCallback, TaskApi> {

    public StartAdPresenter(StartAdCallback view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }
}
