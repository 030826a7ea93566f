/*
 * Reports a finished refund for RefundPresenter: failures go to showError, and success calls
 * showRefundMessage with a fixed title and, as the message, the refund id held since construction.
 */
package com.app.client.main.presenter.refund;

import net.rentarex.HttpObserver;
import app.util.StrUtils;

public class RefundSuccessCallback extends HttpObserver<Object> {

    public final RefundPresenter presenter;
    public final Integer refundId;

    public RefundSuccessCallback(RefundPresenter presenter, Integer refundId) {
        this.presenter = presenter;
        this.refundId = refundId;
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
            // The id is turned into text through a StrUtils builder; the payload is not read.
            this.presenter.view.showRefundMessage("退款成功！", StrUtils.newBuilder("").append(this.refundId).toString());
        }
    }
}
