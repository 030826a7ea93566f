/*
 * Forwards the badge-count reply to the manage screen. Success passes the JSON data and failure
 * passes the code and message. Either way, onComplete follows.
 */
package com.app.main.core.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import app.module.view.TaskCountListener;
import net.rentarex.HttpObserver;

/** Hands the manage screen's badge counts (or the failure) to the presenter's view, then ends it. */
public class TaskManageSubscriber extends HttpObserver<JSONObject> {
    public final ManageTaskPresenter presenter;

    public TaskManageSubscriber(ManageTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        // The view is read from the presenter when the reply arrives, so a view that is null by
        // then gets no callbacks, not even onComplete.
        TaskCountListener view = presenter.view;
        if (view != null) {
            view.onSuccess(data);
            view.onComplete();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        TaskCountListener view = presenter.view;
        if (view != null) {
            view.onFailure(code, errorMsg);
            view.onComplete();
        }
    }
}
