/*
 * Shows the first task of a fetched list for TaskPresenter: a null or empty list becomes an error
 * with code -2 and the no_tasks string, and failures go to showError.
 */
package e.a.a.a.n.task;

import com.app.client.main.R;
import app.entity.TaskStats;
import net.rentarex.HttpObserver;
import app.util.AppHelper;

import java.util.List;

public class TaskListCallback extends HttpObserver {

    public final TaskPresenter presenter;

    public TaskListCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {

        if (this.presenter.view != null) {
            this.presenter.view.showError(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object data) {

        final List<TaskStats> list = (List<TaskStats>) data;
        if ((list == null) || (list.size() <= 0)) {
            if (this.presenter.view != null) {
                this.presenter.view.showError(-2, AppHelper.getAppString(R.string.no_tasks));
            }
            return;
        }

        // Only index 0 is used; for [a, b] the view shows a, and b is dropped.
        TaskStats item = list.get(0);
        if (this.presenter.view != null) {
            this.presenter.view.showTask(item);
        }
    }
}
