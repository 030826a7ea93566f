package app.api.task;

import net.rentarex.HttpObserver;

/**
 * Result of cancelling a sign-up. The success text "报名已取消" goes to onError as well: the
 * ongoing list reloads on exactly that text.
 */
public class TaskCancelCallback extends HttpObserver<Object> {
    public final TaskListPresenter presenter;

    public TaskCancelCallback(TaskListPresenter presenter) {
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
            presenter.view.onError("报名已取消");
        }
    }
}
