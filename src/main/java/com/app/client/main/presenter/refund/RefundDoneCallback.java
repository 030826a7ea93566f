/*
 * Tells the RefundPresenter's view how a refund request ended: failures go to showError with the
 * server code and message, and success calls showRefundDone without reading the payload.
 */
package com.app.client.main.presenter.refund;

import net.rentarex.HttpObserver;

public class RefundDoneCallback extends HttpObserver<Object> {

    public final RefundPresenter presenter;

    public RefundDoneCallback(RefundPresenter presenter) {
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
