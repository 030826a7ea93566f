/*
 * Lists the screen updates that RefundPresenter and the refund callbacks drive: task lists, one
 * task, a task with its detail, a loading message, a titled result message and a done signal;
 * showError comes from BaseView.
 */
package com.app.client.main.presenter.refund;

import app.entity.TaskStats;
import app.entity.TaskWithSteps;
import app.base.view.BaseView;

import java.util.List;

public interface RefundView extends BaseView {

    void showTaskList(List<TaskStats> taskLst);

    void showTask(
            TaskStats taskStats
    );

    void showRefundTask(TaskWithSteps taskDetail, TaskStats item);

    void showLoading(final String message);

    void showRefundMessage(
            final String title,
            final String message
    );

    void showRefundDone();

    void showPendingList(List<TaskStats> taskLst);
}
