package app.model.taskmanage;

import com.app.client.main.presenter.refund.RefundView;

import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Result of deleting an off-shelf task. The response body is ignored: success calls
 * showRefundDone, which reloads the list from page 1; failures forward the server code and message.
 */
public class DeleteTaskCallback extends HttpObserver<Object> {

    public final BasePresenter<? extends RefundView, ?> presenter;

    public DeleteTaskCallback(BasePresenter<? extends RefundView, ?> presenter) {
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
            this.presenter.view.showRefundDone();
        }
    }
}
