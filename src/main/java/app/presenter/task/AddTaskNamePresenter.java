package app.presenter.task;

import app.activity.callback.task.AddTaskNameView;
import app.presenter.BaseTaskPresenter;

/** Serves AddTaskNameActivity's project search (task/project/listByName) through its model. */
public class AddTaskNamePresenter extends BaseTaskPresenter<AddTaskNameView> {
    public AddTaskNamePresenter(AddTaskNameView view) {
        super(view);
    }
}
