package app.model.taskmanage;

import com.app.client.main.presenter.refund.RefundView;

import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Result of cancelling a task that waits for audit. On success the view gets no title and the
 * task id, by which the row is reloaded (it then leaves the waiting list); failures forward the
 * server code and message.
 */
public class CancelTaskCallback extends HttpObserver<Object> {

    public final BasePresenter<? extends RefundView, ?> presenter;
    public final String taskId;

    public CancelTaskCallback(BasePresenter<? extends RefundView, ?> presenter, String taskId) {
        this.presenter = presenter;
        this.taskId = taskId;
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
            this.presenter.view.showRefundMessage(null, this.taskId);
        }
    }
}
