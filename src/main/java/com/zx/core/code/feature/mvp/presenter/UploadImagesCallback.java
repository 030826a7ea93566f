package com.zx.core.code.feature.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.base.view.BaseView;
import app.presenter.impl.UploadThenSubmit;
import base.http.HttpResult;
import io.reactivex.Observable;

/**
 * Collects the URLs of the uploaded chat screenshots (into urls, in order); when all are up it sends the
 * report of the user {userId, type, content, images} and tells the view. A failed upload ends with the
 * error and sends nothing.
 */
public class UploadImagesCallback extends UploadThenSubmit {
    public final ReportUserPresenter presenter;
    public final String type;
    public final String userId;
    public final String content;

    public UploadImagesCallback(ReportUserPresenter presenter, List<String> urls, String type, String userId, String content) {
        super(urls);
        this.presenter = presenter;
        this.type = type;
        this.userId = userId;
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
        JSONObject report = new JSONObject(true);
        report.put("userId", userId);
        report.put("type", type);
        report.put("content", content);
        report.put("images", urls);
        return presenter.model.submitUserReport(report);
    }

    @Override
    protected void onSubmitted() {
        presenter.view.onReportSuccess();
    }
}
