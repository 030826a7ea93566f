package app.tips.feedback;

import app.base.view.BaseView;

/**
 * View of the feedback forms (FeedbackActivity, FeedbackDialog): loading while the screenshots upload,
 * then success or the error (onError of BaseView).
 */
public interface FeedbackView extends BaseView {

    /** The feedback reached the server. */
    void onSuccess();
}
