/*
 * Forwards the report-type list, or the failure, to the presenter's view, and does nothing once
 * the view is gone.
 */
package com.zx.core.code.feature.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.rentarex.HttpObserver;

/** The user report types for view.showReportTypes; a failure goes to onError. */
public class ReportTypesCallback extends HttpObserver<List<JSONObject>> {
    public final ReportUserPresenter presenter;

    public ReportTypesCallback(ReportUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(List<JSONObject> types) {
        // A null list is passed on unchanged.
        if (presenter.view != null) {
            presenter.view.showReportTypes(types);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
