package app.presenter.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.tips.feedback.FeedbackPresenter;
import app.util.AppHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import net.rentarex.HttpObserver;

/**
 * Collects the URLs of the uploaded screenshots of a complaint about a review (into urls, in order); when
 * all are up it sends the complaint {feedbackType, content, images} and tells the feedback view. A failed
 * upload ends with the error and sends nothing.
 */
public class UploadCallback implements Observer<String> {
    public final FeedbackPresenter presenter;
    public final List<String> urls;
    public final int feedbackType;
    public final String content;

    public UploadCallback(FeedbackPresenter presenter, List<String> urls, int feedbackType, String content) {
        this.presenter = presenter;
        this.urls = urls;
        this.feedbackType = feedbackType;
        this.content = content;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String url) {
        urls.add(url);
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.onError(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (presenter.model == null) {
            return;
        }
        JSONObject feedback = new JSONObject(true);
        feedback.put("feedbackType", feedbackType);
        feedback.put("content", content);
        feedback.put("images", urls);
        AppHelper.subscribeOnMain(presenter.model.submitExamineFeedback(feedback), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                if (presenter.view != null) {
                    presenter.view.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (presenter.view != null) {
                    presenter.view.onError(code, errorMsg);
                }
            }
        });
    }
}
