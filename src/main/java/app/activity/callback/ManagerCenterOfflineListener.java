/*
 * Takes the selected task offline after confirmation. The dialog is dismissed on any choice. For
 * index 2 the view shows a progress message, and downTask is subscribed on the main thread for
 * activity.selectedTaskId with a TaskDoneCallback on the presenter.
 */
package app.activity.callback;

import com.zx.core.code.activity.ManagerCenterActivity;

import app.base.view.BaseView;
import app.feedback.ui.ConfirmDialog;
import app.api.TaskApi;
import e.a.a.a.n.task.TaskDoneCallback;
import e.a.a.a.n.task.TaskPresenter;
import e.a.a.a.n.task.TaskView;
import app.util.UiUtils;

public class ManagerCenterOfflineListener implements ConfirmDialog.ConfirmListener {
    public final ManagerCenterActivity activity;
    public final ConfirmDialog dialog;

    public ManagerCenterOfflineListener(ManagerCenterActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int index) {
        dialog.dismiss();
        if(index == 2){
            TaskPresenter presenter = (TaskPresenter) activity.presenter;
            // selectedTaskId is read when the user confirms, so it must already hold the task
            // chosen before the dialog opened.
            Integer taskId = activity.selectedTaskId;
            BaseView view = presenter.view;
            if(view != null){
                ((TaskView) view).showLoading("正在下架任务..");
            }
            UiUtils.subscribeOnMain(((TaskApi) presenter.model).downTask(taskId), new TaskDoneCallback(presenter));
        }
    }
}
