/*
 * Fetches one page of the user's displayed tasks through model.getPublishList and reduces each
 * TaskStats to its Task2 before handing the list to the view. The page number alone chooses the
 * view call. Callers ask for page 1 to restart the list and for higher numbers to extend it.
 */
package app.api.bidding;

import app.api.AvatarPresenter;
import app.api.TaskApi;
import app.constant.TaskStatus;
import app.entity.Task2;
import app.entity.TaskStats;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the bidding task picker: the user's tasks on show (task/publishList, state
 * TASK_STATE_DISPLAY), a page at a time; failures reach view.onError.
 */
public class BiddingTaskPresenter extends AvatarPresenter<BiddingTaskView> {

    public BiddingTaskPresenter(BiddingTaskView view) {
        super(view);
    }

    public void loadTasks(int size, final int page) {
        if (model == null) {
            return;
        }
        // The two nulls leave the other publishList filters unset; size and page are sent as
        // given.
        AppHelper.subscribeOnMain(((TaskApi) model).getPublishList(TaskStatus.TASK_STATE_DISPLAY.getState(), null, null, size, page),
                new HttpObserver<List<TaskStats>>() {
                    @Override
                    public void onSuccess2(List<TaskStats> data) {
                        // The list is built even for a null response, so an empty page 1 still
                        // reaches showTasks and clears the rows.
                        List<Task2> tasks = new ArrayList<>();
                        if (data != null) {
                            for (TaskStats stats : data) {
                                tasks.add(stats.getTask());
                            }
                        }
                        // The view may have been detached while the request ran.
                        if (view == null) {
                            return;
                        }
                        // For example, page 1 replaces the shown tasks, and page 3 adds its tasks
                        // after those of pages 1 and 2.
                        if (page == 1) {
                            view.showTasks(tasks);
                        } else {
                            view.appendTasks(tasks);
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
