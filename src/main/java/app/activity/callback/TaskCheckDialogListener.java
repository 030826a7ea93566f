/*
 * Accepts a complaint on the task check screen after confirmation. For index 2 it shows the
 * activity's loading dialog and subscribes acceptProsecution for activity.prosecutionId on the
 * main thread with a CompleteCallback on the MediaPresenter. The confirm dialog is dismissed on
 * every choice, after any request has started.
 */
package app.activity.callback;

import com.zx.core.code.activity.TaskCheckActivity;

import app.feedback.ui.ConfirmDialog;
import app.api.TaskApi;
import com.app.client.main.presenter.media.CompleteCallback;
import com.app.client.main.presenter.media.MediaPresenter;
import app.util.UiUtils;

public class TaskCheckDialogListener implements ConfirmDialog.ConfirmListener {

    public final TaskCheckActivity activity;
    public final ConfirmDialog dialog;

    public TaskCheckDialogListener(TaskCheckActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int index) {
        if(index == 2){
            activity.loadingDialog.show();
            MediaPresenter presenter = (MediaPresenter) activity.presenter;
            String prosecutionId = activity.prosecutionId;
            Object api = presenter.model;
            // With no model attached, no request is sent.
            if(api != null){
                UiUtils.subscribeOnMain(((TaskApi) api).acceptProsecution(prosecutionId), new CompleteCallback(presenter));
            }
        }
        dialog.dismiss();
    }
}
