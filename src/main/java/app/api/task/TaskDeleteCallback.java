package app.api.task;

import net.rentarex.HttpObserver;

/**
 * Result of deleting a timed-out order. The success text "删除成功！" goes to onError as well: the
 * ongoing list reloads on exactly that text.
 */
public class TaskDeleteCallback extends HttpObserver<Object> {
    public final TaskListPresenter presenter;

    public TaskDeleteCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.onError(msg);
        }
    }

    @Override
    public void onSuccess2(Object data) {
        if (presenter.view != null) {
            presenter.view.onError("删除成功！");
        }
    }
}
