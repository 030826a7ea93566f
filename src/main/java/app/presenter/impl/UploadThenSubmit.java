package app.presenter.impl;

import java.util.List;

import app.base.view.BaseView;
import app.util.AppHelper;
import base.http.HttpResult;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import net.rentarex.HttpObserver;

/**
 * Receives the URLs of uploaded pictures in order (into urls); when all are up it sends submit() and
 * tells the view through onSubmitted(). A failed upload ends with the error and sends nothing; without
 * an api (submit() gives null) nothing is sent either.
 */
public abstract class UploadThenSubmit implements Observer<String> {
    public final List<String> urls;

    protected UploadThenSubmit(List<String> urls) {
        this.urls = urls;
    }

    /** The view of the presenter, or null. */
    protected abstract BaseView view();

    /** The request that sends the form with urls, or null without an api. */
    protected abstract Observable<HttpResult<Object>> submit();

    /** The form was accepted. */
    protected abstract void onSubmitted();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String url) {
        urls.add(url);
    }

    @Override
    public void onError(Throwable e) {
        if (view() != null) {
            view().onError(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        Observable<HttpResult<Object>> request = submit();
        if (request == null) {
            return;
        }
        AppHelper.subscribeOnMain(request, new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                if (view() != null) {
                    onSubmitted();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view() != null) {
                    view().onError(code, errorMsg);
                }
            }
        });
    }
}
