/*
 * Reports the outcome of a task submission request to the presenter's view: failure goes to
 * showError and success to showSuccess, each only when the view exists.
 */
package app.task.submit;

import net.rentarex.HttpObserver;

public class TaskSubmitCallback extends HttpObserver {
    public final TaskSubmitPresenter presenter;

    public TaskSubmitCallback(TaskSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object o) {
        String url = (String) o;
        if (presenter.view != null) {
            presenter.view.showSuccess();
        }
    }
}
