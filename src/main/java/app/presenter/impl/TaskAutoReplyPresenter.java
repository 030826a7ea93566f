/*
 * Fetches all common questions of one task in a single request and hands the list to the
 * auto-reply screen, or the error to its onError. model is the TaskApi service named by apiClass,
 * and the add, change and delete observers reach both it and the view through this presenter.
 */
package app.presenter.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.api.TaskApi;
import app.presenter.view.TaskAutoReplyView;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Loads a task's common questions (task/commonProblem/listAll); the screen and its dialog listeners send
 * add, change and delete through model themselves.
 */
public class TaskAutoReplyPresenter extends BasePresenter<TaskAutoReplyView, TaskApi> {

    public TaskAutoReplyPresenter(TaskAutoReplyView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    public void loadCommonProblems(String taskId) {
        // With no service no request is sent, and the view gets no callback at all, not even an
        // error.
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.listCommonProblems(taskId), new HttpObserver<List<JSONObject>>() {
            @Override
            public void onSuccess2(List<JSONObject> problems) {
                if (view != null) {
                    view.onListLoaded(problems);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
