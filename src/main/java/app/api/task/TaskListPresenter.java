/*
 * Requests a page of the worker's orders for one status from the model and forwards the list to
 * the view, or only the error message through onError.
 */
package app.api.task;

import java.util.List;

import app.api.AvatarPresenter;
import app.api.TaskApi;
import app.entity.TaskSubmission;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Loads the worker's own orders of one status (TaskStatus3) page by page.
 */
public class TaskListPresenter extends AvatarPresenter<TaskListView> {

    public TaskListPresenter(TaskListView view) {
        super(view);
    }

    /**
     * page 1 is reported through onRefreshSuccess, any other page through onMoreLoaded.
     */
    public void loadTasks(int status, int pageSize, final int page) {
        AppHelper.subscribeOnMain(model.getOrderList(status, pageSize, page),
                new HttpObserver<List<TaskSubmission>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            // The server's code is dropped; the view gets only the message.
                            view.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess2(List<TaskSubmission> data) {
                        if (view == null) {
                            return;
                        }
                        // Only exactly page 1 replaces the rows; page 2, and also page 0, go to
                        // onMoreLoaded. The list is passed on as received.
                        if (page == 1) {
                            view.onRefreshSuccess(data);
                        } else {
                            view.onMoreLoaded(data);
                        }
                    }
                });
    }
}
