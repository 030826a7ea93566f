package app.tips.feedback;

import app.api.AvatarPresenter;

/**
 * Presenter of the feedback forms: the upload callbacks (FeedbackCallback, UploadCallback) send the
 * feedback through model once the screenshots are uploaded and report to view.
 */
public class FeedbackPresenter extends AvatarPresenter<FeedbackView> {

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }
}
