/*
 * Lists the screen updates that the media presenter and its callbacks drive; through
 * PromotionView<Boolean> it also receives the Boolean that submitMedia reports to onSuccess.
 */
package com.app.client.main.presenter.media;

import app.entity.AuditInfo;
import app.entity.MediaPage;
import app.base.PromotionView;

import java.util.List;

public interface MediaView extends PromotionView<Boolean> {

    void showCount(final int auditCount);

    void showPage(
            final int page,
            final List<MediaPage> medias
    );

    void showNextItem(AuditInfo auditInfo);

    void showItem(AuditInfo auditInfo);

    void showSubmitting(String message);

    void showComplete();
}
