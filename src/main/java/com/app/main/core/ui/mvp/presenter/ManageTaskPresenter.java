package com.app.main.core.ui.mvp.presenter;

import app.api.TaskApi;
import app.constant.TaskStatus;
import app.module.view.TaskCountListener;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Presenter of ManageTaskActivity: the screen loads the badge counts itself through model with a
 * TaskManageSubscriber; queryCount tells the server that the user has seen the tasks of one count.
 */
public class ManageTaskPresenter extends BasePresenter<TaskCountListener, TaskApi> {

    public ManageTaskPresenter(TaskCountListener view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    /** Clears the pending prompt of type (TASK_STOP, TASK_FAIL, TASK_LEAVE_MARKET or TASK_FROZEN). */
    public void queryCount(TaskStatus type) {
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.cancelPendingPrompt(type), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }
}
