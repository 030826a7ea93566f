/*
 * Shows the next audit record for MediaPresenter: a non-empty list puts its first element into
 * showNextItem, while a null or empty list, like a failure, goes to showError, with code -1 and a
 * fixed message.
 */
package com.app.client.main.presenter.media;

import app.entity.AuditInfo;
import net.rentarex.HttpObserver;

import java.util.List;

public class NextItemCallback extends HttpObserver {

    public final MediaPresenter presenter;

    public NextItemCallback(MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {

        this.presenter.view.showError(code, msg);
    }

    @Override
    public void onSuccess2(Object data) {

        List<AuditInfo> auditInfos = (List<AuditInfo>) data;
        if ((auditInfos != null) && (auditInfos.size() > 0)) {
            this.presenter.view.showNextItem(auditInfos.get(0));
        } else {
            this.presenter.view.showError(-1, "已经是最后一条了");
        }
    }
}
