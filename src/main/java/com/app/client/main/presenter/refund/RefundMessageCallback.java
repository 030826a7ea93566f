/*
 * Shows a fixed message once a refund request succeeds: the text given at construction goes to
 * showRefundMessage with a null title, and failures go to showError.
 */
package com.app.client.main.presenter.refund;

import net.rentarex.HttpObserver;

public class RefundMessageCallback extends HttpObserver<Object> {

    public final RefundPresenter presenter;
    /**
     * Chosen by the caller; the server payload is never read.
     */
    public final String message;

    public RefundMessageCallback(
            RefundPresenter presenter,
            String message) {
        this.presenter = presenter;
        this.message = message;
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
            this.presenter.view.showRefundMessage(null, this.message);
        }
    }
}
