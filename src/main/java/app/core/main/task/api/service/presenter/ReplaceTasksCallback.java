package app.core.main.task.api.service.presenter;

import app.entity.Task;
import net.rentarex.HttpObserver;

import java.util.ArrayList;

/**
 * Reply of task/now for the replace button: the batch goes to the view as it is (null included),
 * a failure to view.showError.
 */
public class ReplaceTasksCallback extends HttpObserver<ArrayList<Task>> {
    public final ReplacePresenter presenter;

    public ReplaceTasksCallback(ReplacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(ArrayList<Task> tasks) {
        if (presenter.view != null) {
            presenter.view.showReplaceTasks(tasks);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.showError(code, errorMsg);
        }
    }
}
