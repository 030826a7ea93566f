/*
 * Loads task detail for the task screen: loadTaskDetail shows the task_loading string and requests
 * getTaskDetail from the model cast to TaskApi. It then passes the result, with the caller's
 * position, to showDetail, or passes a failure to showError.
 */
package e.a.a.a.n.task;

import com.app.client.main.R;
import app.entity.TaskDetail;
import net.rentarex.HttpObserver;
import app.api.AvatarPresenter;
import app.api.TaskApi;
import app.util.AppHelper;

public class TaskPresenter extends AvatarPresenter<TaskView> {

    public TaskPresenter(TaskView baseView) {
        super(baseView);
    }

    /**
     * position is never sent to the server; it is only echoed back so the view can tell which
     * entry, such as row 3, the detail belongs to.
     */
    public void loadTaskDetail(String taskID, final int position) {

        if (this.view != null) {
            this.view.showLoading(AppHelper.getAppString(R.string.task_loading));
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).getTaskDetail(taskID),
                new HttpObserver(){

                    @Override
                    public void onFailure(int code, String msg) {

                        if (TaskPresenter.this.view != null) {
                            TaskPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        final TaskDetail taskDetail = (TaskDetail) data;

                        if (TaskPresenter.this.view != null) {
                            TaskPresenter.this.view.showDetail(taskDetail, position);
                        }
                    }
                }
        );
    }

    @Override
    public void detachView() {

    }
}
