package app.tips.feedback;

import java.util.List;

import app.base.view.BaseView;
import app.presenter.impl.UploadThenSubmit;
import base.http.HttpResult;
import io.reactivex.Observable;

/**
 * Receives the URLs of the uploaded screenshots in order (into urls); when all are up it submits the
 * feedback (title, content, the URLs) and tells the presenter's view. A failed upload ends here with
 * the error: nothing is submitted.
 */
public class FeedbackCallback extends UploadThenSubmit {
    public final FeedbackPresenter presenter;
    public final String title;
    public final String content;

    public FeedbackCallback(FeedbackPresenter presenter, List<String> urls, String title, String content) {
        super(urls);
        this.presenter = presenter;
        this.title = title;
        this.content = content;
    }

    @Override
    protected BaseView view() {
        return presenter.view;
    }

    @Override
    protected Observable<HttpResult<Object>> submit() {
        return presenter.model == null ? null : presenter.model.submitFeedback(title, content, urls);
    }

    @Override
    protected void onSubmitted() {
        presenter.view.onSuccess();
    }
}
