/*
 * Response observer for one report's statement list. When the presenter's view is null, both
 * outcomes are dropped. Otherwise the list goes to showComments, and a failure's code and message
 * go to showToast.
 */
package com.zx.core.code.ui.presenter.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import net.rentarex.HttpObserver;

/** The statements of report prosecutionId for view.showComments; a failure goes to showToast. */
public class ProsecutionCallback extends HttpObserver<ArrayList<JSONObject>> {
    public final ReportPresenter presenter;
    public final String prosecutionId;

    public ProsecutionCallback(ReportPresenter presenter, String prosecutionId) {
        this.presenter = presenter;
        this.prosecutionId = prosecutionId;
    }

    @Override
    public void onSuccess2(ArrayList<JSONObject> list) {
        // view is read when the answer arrives, not when the callback was created.
        if (presenter.view != null) {
            presenter.view.showComments(list);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.showToast(code, errorMsg);
        }
    }
}
