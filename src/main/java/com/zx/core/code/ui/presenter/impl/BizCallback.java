package com.zx.core.code.ui.presenter.impl;

import app.entity.Task;
import net.rentarex.HttpObserver;

/** The task of the report's order bizId for view.showTaskInfo; a failure (or no task) goes to showToast. */
public class BizCallback extends HttpObserver<Task> {
    public final ReportPresenter presenter;
    public final String bizId;

    public BizCallback(ReportPresenter presenter, String bizId) {
        this.presenter = presenter;
        this.bizId = bizId;
    }

    @Override
    public void onSuccess2(Task task) {
        if (presenter.view == null) {
            return;
        }
        if (task == null) {
            presenter.view.showToast(-1, "该任务不存在");
        } else {
            presenter.view.showTaskInfo(task);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.showToast(code, errorMsg);
        }
    }
}
