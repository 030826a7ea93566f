package app.api.claim;

import app.entity.TaskItem;
import net.rentarex.HttpObserver;

import java.util.List;

/**
 * One page of the home task list. The page asked for is handed back with the tasks, so page 1
 * replaces the list and later pages add to it.
 */
public class HomeTaskListCallback extends HttpObserver<List<TaskItem>> {
    public final ClaimPresenter presenter;
    public final int page;

    public HomeTaskListCallback(ClaimPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess2(List<TaskItem> tasks) {
        if (presenter.view != null) {
            presenter.view.showTasks(tasks, page);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }
}
