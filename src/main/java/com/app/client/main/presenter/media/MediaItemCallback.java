/*
 * Relays one audit record to the MediaPresenter's view: failures go to showError with the server
 * code and message, and on success the payload is shown through showItem.
 */
package com.app.client.main.presenter.media;

import app.entity.AuditInfo;
import net.rentarex.HttpObserver;

public class MediaItemCallback extends HttpObserver {

    public final MediaPresenter presenter;

    public MediaItemCallback(MediaPresenter presenter) {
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

        // The payload must be an AuditInfo, or this cast throws.
        final AuditInfo auditInfo = (AuditInfo) data;
        if (this.presenter.view != null) {
            this.presenter.view.showItem(auditInfo);
        }
    }
}
