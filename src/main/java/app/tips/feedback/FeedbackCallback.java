package app.tips.feedback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Receives the URLs of the uploaded screenshots in order (into urls); when all are up it submits the
 * feedback (title, content, the URLs) and tells the presenter's view. A failed upload ends here with
 * the error: nothing is submitted.
 */
public class FeedbackCallback implements Observer<String> {
    public final FeedbackPresenter presenter;
    public final List<String> urls;
    public final String title;
    public final String content;

    public FeedbackCallback(FeedbackPresenter presenter, List<String> urls, String title, String content) {
        this.presenter = presenter;
        this.urls = urls;
        this.title = title;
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
        AppHelper.subscribeOnMain(presenter.model.submitFeedback(title, content, urls), new HttpObserver<Object>() {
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
