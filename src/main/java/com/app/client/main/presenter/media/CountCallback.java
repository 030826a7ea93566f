/*
 * Relays a count result to the MediaPresenter's view: failures go to showError, and on success the
 * payload is cast to Integer and passed to showCount.
 */
package com.app.client.main.presenter.media;

import net.rentarex.HttpObserver;

public class CountCallback extends HttpObserver {

    public final MediaPresenter presenter;

    public CountCallback(MediaPresenter presenter) {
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

        // Because showCount takes an int, a null payload throws when it is unboxed at that call.
        final Integer count = (Integer) data;
        if (this.presenter.view != null) {
            this.presenter.view.showCount(count);
        }
    }
}
