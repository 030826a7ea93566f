package app.presenter.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.base.view.BaseView;
import app.tips.feedback.FeedbackPresenter;
import base.http.HttpResult;
import io.reactivex.Observable;

/**
 * Collects the URLs of the uploaded screenshots of a complaint about a review (into urls, in order); when
 * all are up it sends the complaint {feedbackType, content, images} and tells the feedback view. A failed
 * upload ends with the error and sends nothing.
 */
public class UploadCallback extends UploadThenSubmit {
    public final FeedbackPresenter presenter;
    public final int feedbackType;
    public final String content;

    public UploadCallback(FeedbackPresenter presenter, List<String> urls, int feedbackType, String content) {
        super(urls);
        this.presenter = presenter;
        this.feedbackType = feedbackType;
        this.content = content;
    }

    @Override
    protected BaseView view() {
        return presenter.view;
    }

    @Override
    protected Observable<HttpResult<Object>> submit() {
        if (presenter.model == null) {
            return null;
        }
        JSONObject feedback = new JSONObject(true);
        feedback.put("feedbackType", feedbackType);
        feedback.put("content", content);
        feedback.put("images", urls);
        return presenter.model.submitExamineFeedback(feedback);
    }

    @Override
    protected void onSubmitted() {
        presenter.view.onSuccess();
    }
}
