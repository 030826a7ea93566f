/*
 * Runs the task actions of the refund screen against TaskApi. Most public methods first show a
 * loading string from app resources, then send one request through AppHelper.subscribeOnMain and
 * answer with an anonymous HttpObserver. Failures go to showError, and most successes call
 * showRefundMessage with a result string and the task id. refundTask and loadTaskByStatus instead
 * deliver data to showRefundTask and showTask. The inherited model is cast to TaskApi on every
 * call, and each view call is skipped while the view field is null.
 */
package com.app.client.main.presenter.refund;

import com.app.client.main.R;
import app.entity.TaskDetail;
import app.entity.TaskStats;
import net.rentarex.HttpObserver;
import app.api.AvatarPresenter;
import app.api.TaskApi;
import app.util.AppHelper;

import java.math.BigDecimal;
import java.util.List;

public class RefundPresenter extends AvatarPresenter<RefundView> {

    public RefundPresenter(RefundView baseView) {
        super(baseView);
    }

    /**
     * amount is passed to addMoney unchanged as a BigDecimal; on success the title is the
     * task_refunded string and the message is taskID.
     */
    public void refundAmount(final String taskID, final BigDecimal amount) {

        if (this.view != null) {
            this.view.showLoading(AppHelper.getAppString(R.string.task_refund));
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).addMoney(taskID, amount),
                new HttpObserver<Object>() {

                    @Override
                    public void onFailure(int code, String msg) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        if (RefundPresenter.this.view != null) {
                            // taskID, not the amount, is passed as the message text.
                            RefundPresenter.this.view.showRefundMessage(AppHelper.getAppString(R.string.task_refunded), taskID);
                        }
                    }
                }
        );
    }

    /**
     * Same flow as refundAmount, except an int count goes to addStock and the success title is
     * task_stocked.
     */
    public void refundCount(
            final String taskID,
            final int amount) {

        if (this.view != null) {
            this.view.showLoading(AppHelper.getAppString(R.string.task_refund));
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).addStock(taskID, amount),
                new HttpObserver<Object>() {

                    @Override
                    public void onFailure(int code, String msg) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showRefundMessage(AppHelper.getAppString(R.string.task_stocked), taskID);
                        }
                    }
                }
        );
    }

    /**
     * The same fastTask request is sent whether start is true or false; start only selects the
     * strings: task_running or task_pausing while loading, and task_ran or task_paused on success.
     */
    public void updateStatus(
            final String taskID,
            final boolean start) {

        if (this.view != null) {
            if (start) {
                this.view.showLoading(AppHelper.getAppString(R.string.task_running));
            } else {
                this.view.showLoading(AppHelper.getAppString(R.string.task_pausing));
            }
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).fastTask(taskID),
                new HttpObserver<Object>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        if (RefundPresenter.this.view != null) {
                            // start is captured as a final parameter, so the reply reflects its
                            // value at call time, not any later state.
                            if (start) {
                                RefundPresenter.this.view.showRefundMessage(AppHelper.getAppString(R.string.task_ran), taskID);
                            } else {
                                RefundPresenter.this.view.showRefundMessage(AppHelper.getAppString(R.string.task_paused), taskID);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Loads the full detail of item's task, then hands both the detail and the original item to
     * showRefundTask so the view can pair them.
     */
    public void refundTask(final TaskStats item) {

        if (this.view != null) {
            this.view.showLoading(AppHelper.getAppString(R.string.task_loading));
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).getTaskDetail("" + item.getTask().getId()),
                new HttpObserver() {

                    @Override
                    public void onFailure(int code, String msg) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        // The payload must be a TaskDetail, or this cast throws.
                        final TaskDetail taskDetail = (TaskDetail) data;

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showRefundTask(taskDetail, item);
                        }
                    }
                }
        );
    }

    /**
     * Fetches the tasks that match status and shows only the first; unlike the other actions, it
     * shows no loading message first.
     */
    public void loadTaskByStatus(Integer status) {

        // Only the status filter is set; the other four getPublishList arguments are null.
        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).getPublishList(null, null, status, null, null),
                new HttpObserver() {

                    @Override
                    public void onFailure(int code, String msg) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        final List<TaskStats> list = (List<TaskStats>) data;
                        // A null or empty list is reported as an error with code -2 and the
                        // no_tasks string, and no task is shown.
                        if ((list == null) || (list.size() <= 0)) {
                            if (RefundPresenter.this.view != null) {
                                RefundPresenter.this.view.showError(-2, AppHelper.getAppString(R.string.no_tasks));
                            }
                            return;
                        }

                        // Only index 0 is used; for [a, b] the view shows a, and b is dropped.
                        TaskStats item = list.get(0);
                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showTask(item);
                        }
                    }
                }
        );
    }

    /**
     * Sends flushTask for taskID, showing task_closing while loading and using task_closed as the
     * success title.
     */
    public void closeRefund(final String taskID) {

        if (this.view != null) {
            this.view.showLoading(AppHelper.getAppString(R.string.task_closing));
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).flushTask(taskID),
                new HttpObserver<Object>() {

                    @Override
                    public void onFailure(int code, String msg) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showRefundMessage(AppHelper.getAppString(R.string.task_closed), taskID);
                        }
                    }
                }
        );
    }

    /**
     * detailID goes with taskID to getExposure; the reply only signals success, with
     * task_confirmed as the title and taskID as the message.
     */
    public void confirmRefund(
            final String taskID,
            final int detailID) {

        if (this.view != null) {
            this.view.showLoading(AppHelper.getAppString(R.string.task_confirming));
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).getExposure(taskID, detailID),
                new HttpObserver<Object>() {

                    @Override
                    public void onFailure(int code, String msg) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showRefundMessage(AppHelper.getAppString(R.string.task_confirmed), taskID);
                        }
                    }
                }
        );
    }

    /**
     * As in updateStatus, flag does not reach the server: stopOrRestart gets only taskID, and flag
     * only picks task_resuming or task_stopping while loading and task_resumed or task_stopped on
     * success.
     */
    public void setRefundFlag(
            final String taskID,
            final boolean flag) {

        if (this.view != null) {
            this.view.showLoading(flag ? AppHelper.getAppString(R.string.task_resuming) : AppHelper.getAppString(R.string.task_stopping));
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).stopOrRestart(taskID),
                new HttpObserver<Object>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        if (RefundPresenter.this.view != null) {
                            RefundPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        if (RefundPresenter.this.view != null) {
                            // flag is captured at call time, so this text matches the loading text
                            // shown earlier.
                            RefundPresenter.this.view.showRefundMessage(flag ? AppHelper.getAppString(R.string.task_resumed) : AppHelper.getAppString(R.string.task_stopped), taskID);
                        }
                    }
                }
        );
    }

    @Override
    public void detachView() {

    }
}
