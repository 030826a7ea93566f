package app.api;

import app.base.view.BaseView;
import lib.base.mvp.BasePresenter;

/**
 * Presenter on the app's TaskApi: subclasses send their requests through model and report to view,
 * checking view for null first. detachView drops the view.
 */
public class AvatarPresenter<V extends BaseView> extends BasePresenter<V, TaskApi> {

    public AvatarPresenter(V view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    public void detachView() {
        view = null;
    }
}
