package app.mvp.task;

import app.api.TaskApi;
import lib.base.mvp.BasePresenter;

/** Presenter of RunningTaskUserListActivity: the screen sends getAuditList through model itself (TaskUsersCallback). */
public class TaskUserPresenter extends BasePresenter<TaskUserListView, TaskApi> {

    public TaskUserPresenter(TaskUserListView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }
}
