package app.core.main.task.api.service.presenter;

import app.api.TaskApi;
import lib.base.mvp.BasePresenter;

/**
 * Holds the TaskApi through which the detail page fetches a new batch of tasks (task/now) when
 * the cached ones are used up; ReplaceTasksCallback hands the batch to the view.
 */
public class ReplacePresenter extends BasePresenter<ReplaceView, TaskApi> {

    public ReplacePresenter(ReplaceView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }
}
