package app.model.taskmanage;

import com.app.client.main.presenter.refund.RefundView;

import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Result of a failed task's refund application. On success the view gets the title "退款成功！"
 * (FailedTaskPage posts REQUEST_USER_UPDATE for exactly that text) and the task id, by which the
 * row is reloaded; failures forward the server code and message.
 */
public class ApplyRefundCallback extends HttpObserver<Object> {

    public final BasePresenter<? extends RefundView, ?> presenter;
    public final Integer taskId;

    public ApplyRefundCallback(BasePresenter<? extends RefundView, ?> presenter, Integer taskId) {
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
            this.presenter.view.showRefundMessage("退款成功！", String.valueOf(this.taskId));
        }
    }
}
