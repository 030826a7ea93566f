package com.zx.core.code.feature.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.util.AppHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import net.rentarex.HttpObserver;

/**
 * Collects the URLs of the uploaded chat screenshots (into urls, in order); when all are up it sends the
 * report of the user {userId, type, content, images} and tells the view. A failed upload ends with the
 * error and sends nothing.
 */
public class UploadImagesCallback implements Observer<String> {
    public final ReportUserPresenter presenter;
    public final List<String> urls;
    public final String type;
    public final String userId;
    public final String content;

    public UploadImagesCallback(ReportUserPresenter presenter, List<String> urls, String type, String userId, String content) {
        this.presenter = presenter;
        this.urls = urls;
        this.type = type;
        this.userId = userId;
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
        JSONObject report = new JSONObject(true);
        report.put("userId", userId);
        report.put("type", type);
        report.put("content", content);
        report.put("images", urls);
        AppHelper.subscribeOnMain(presenter.model.submitUserReport(report), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                if (presenter.view != null) {
                    presenter.view.onReportSuccess();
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
