/*
 * Tells the TaskPresenter's view how a request ended: failures go to showError with the server
 * code and message, and success calls showDone without reading the payload.
 */
package e.a.a.a.n.task;

import net.rentarex.HttpObserver;

public class TaskDoneCallback extends HttpObserver<Object> {

    public final TaskPresenter presenter;

    public TaskDoneCallback(TaskPresenter presenter) {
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

        if (this.presenter.view != null) {
            this.presenter.view.showDone();
        }
    }
}
