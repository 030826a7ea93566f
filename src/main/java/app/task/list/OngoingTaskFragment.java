/*
 * Lists tasks the user has signed up for and handles cancel, delete and open-detail buttons on
 * each row. Cancel and delete each show a ConfirmDialog; on button result 2 the listener shows a
 * loading message through the presenter's view, calls cancelFetch or deleteOrder on the TaskApi
 * model on the main thread, and passes the result to TaskCancelCallback or TaskDeleteCallback.
 * onError closes the loading dialog, shows the message, and reloads the current page when the
 * message is one of two exact texts.
 */
package app.task.list;

import android.view.View;

import app.api.TaskApi;
import app.api.task.TaskCancelCallback;
import app.api.task.TaskDeleteCallback;
import app.api.task.TaskListPresenter;
import app.api.task.TaskListView;
import app.base.view.BaseView;
import app.constant.TaskStatus3;
import app.entity.TaskSubmission;
import app.feedback.ui.ConfirmDialog;
import app.util.AppHelper;
import app.util.CoreUtils;

/**
 * 报名中的任务
 */
public class OngoingTaskFragment extends TaskListFragment {

    @Override
    public void loadData(int pageSize, int page) {
        TaskListPresenter presenter = (TaskListPresenter) this.presenter;
        presenter.loadTasks(TaskStatus3.TASK_STATUS_TAKE.getStatus(),pageSize,page);
    }

    @Override
    public void onError(String msg) {
        loadingDialog.cancel();
        CoreUtils.showBottomSuccessToast(msg);
        // The two texts report a finished cancel and a finished delete; a match reloads the
        // current page with 25 rows, and any other text only shows the toast.
        if (msg.equals("报名已取消")) {
            loadData(25, page);
        }
        if (msg.equals("删除成功！")) {
            loadData(25, page);
        }
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * 进行中 子项点击事件
     */
    @Override
    public void onChildClick(View view, String flag, int position, Object taskSubmission) {
        super.onChildClick(view, flag, position, taskSubmission);
        TaskSubmission task = (TaskSubmission) taskSubmission;
        if (flag.equals("btn1")) {
            //报名中的取消报名按钮点击事件
            if (TaskStatus3.getStatus(task.getState())==TaskStatus3.TASK_STATUS_TIMEOUT){
                //任务已过期，打开任务详情
                AppHelper.openTaskDetailWithCache(getContext(), task.getTaskId(), null);
            }//else 取消提示
            else {
                ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.messageView.setText("确定取消报名？");
                dialog.titleView.setText("提示");
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onDialogChoice(int buttonResult) {
                        // Only result 2 starts the cancel; any other result just closes the
                        // dialog.
                        switch (buttonResult) {
                            case 2://取消报名
                                TaskListPresenter taskListPresenter = (TaskListPresenter) presenter;
                                Integer id = task.getId();
                                BaseView taskListView = taskListPresenter.view;
                                // The loading message is skipped when the presenter has no view,
                                // but the request is sent either way.
                                if (taskListView != null) {
                                    ((TaskListView) taskListView).showLoading("正在取消报名");
                                }
                                CoreUtils.subscribeOnMain(((TaskApi) taskListPresenter.model).cancelFetch(id), new TaskCancelCallback(taskListPresenter));
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                };
                dialog.show();
            }
        } else if (flag.equals("btn2")) {
            // btn2 acts by state: a timed-out task offers delete, an ongoing task opens its
            // detail, and any other state does nothing.
            if (TaskStatus3.TASK_STATUS_TIMEOUT == TaskStatus3.getStatus(task.getState())) {
                //报名中的删除按钮点击事件
                ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.messageView.setText("确定删除记录？");
                dialog.titleView.setText("提示");
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onDialogChoice(int buttonResult) {
                        switch (buttonResult) {
                            case 2://删除
                                TaskListPresenter taskListPresenter = (TaskListPresenter) presenter;
                                Integer id = task.getId();
                                BaseView taskListView = taskListPresenter.view;
                                if (taskListView != null) {
                                    ((TaskListView) taskListView).showLoading("正在删除...");
                                }
                                // The record ID from getId is sent, not the task ID, the same as
                                // for the cancel request.
                                CoreUtils.subscribeOnMain(((TaskApi) taskListPresenter.model).deleteOrder(id), new TaskDeleteCallback(taskListPresenter));
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                };
                dialog.show();
            }
            if (TaskStatus3.TASK_STATUS_TAKE == TaskStatus3.getStatus(task.getState())) {
                //任务进行中按钮点击事件
                AppHelper.openTaskDetailWithCache(getActivity(), task.getTaskId(), null);
            }
        }

    }



    @Override
    public CharSequence getTitle() {
        return "进行中";
    }

}
