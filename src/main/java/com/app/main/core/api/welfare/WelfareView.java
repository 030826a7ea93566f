package com.app.main.core.api.welfare;

import java.util.List;

import app.base.view.BaseView;
import app.entity.FreshUserTask;

/**
 * The newcomer welfare screens: the task list, and the outcome of claiming a task's red pack
 * (errCode is the reason code the server gives with a refused claim, else the reply code).
 */
public interface WelfareView extends BaseView {
    void onDataLoaded(List<FreshUserTask> freshUserTaskList);

    void onRewardSuccess();

    void onRewardFail(int code, String message, Integer errCode);

    void showLoadingWithMessage(String message);
}
