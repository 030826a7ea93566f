/*
 * Forwards the outcome of a media request to the MediaPresenter's view: a failure shows the server
 * code and message through showError, and success calls showComplete without reading the payload.
 */
package com.app.client.main.presenter.media;

import net.rentarex.HttpObserver;

public class CompleteCallback extends HttpObserver<Object> {

    public final MediaPresenter presenter;

    public CompleteCallback(MediaPresenter presenter) {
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
            this.presenter.view.showComplete();
        }
    }
}
