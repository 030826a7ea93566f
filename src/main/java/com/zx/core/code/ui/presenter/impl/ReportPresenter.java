package com.zx.core.code.ui.presenter.impl;

import com.zx.core.code.ui.presenter.view.ReportView;

import app.api.AvatarPresenter;

/** Presenter of a report's case: the screen requests the statements (ProsecutionCallback) and the task (BizCallback). */
public class ReportPresenter extends AvatarPresenter<ReportView> {

    public ReportPresenter(ReportView view) {
        super(view);
    }
}
