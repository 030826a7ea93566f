/*
 * Presenter holding a TaskListView, with all behavior inherited from BaseTaskPresenter.
 */
package app.task.list2;

import app.presenter.BaseTaskPresenter;

public class TaskListPresenter extends BaseTaskPresenter<TaskListView> {
    public TaskListPresenter(TaskListView view) {
        super(view);
    }

}
