/*
 * Uses the TaskApi model to page through a task's timers into the view, and to send one timer's
 * new state and report the result against that row's adapter position. A missing model makes
 * either call return without telling the view.
 */
package app.api.timer;

import java.util.List;

import app.api.TaskApi;
import app.entity.TimerItem;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Loads a task's timers (task/listTimer) page by page and changes a timer's state
 * (task/updateTimer: 0 on, 1 off, 2 delete).
 */
public class TimerListPresenter extends BasePresenter<TimerListView, TaskApi> {

    public TimerListPresenter(TimerListView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    public void loadTimers(Integer taskId, Integer type, int size, final int page) {
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.listTimer(taskId, type, size, page), new HttpObserver<List<TimerItem>>() {
            @Override
            public void onSuccess2(List<TimerItem> list) {
                if (view != null) {
                    // page == 1 is the refresh flag, so page 1 replaces the list and every other
                    // page is appended.
                    view.showTimers(list, page == 1);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    // A failed further page is reported as -2 so that the footer shows the error.
                    view.onRequestError(page == 1 ? code : -2, errorMsg);
                }
            }
        });
    }

    public void updateTimerState(final int adapterPosition, Integer id, final int state) {
        if (model == null) {
            return;
        }
        // While the request runs, state 2 shows the delete text and states 0 and 1 show the submit
        // text.
        view.showLoading(state == 2 ? "正在删除..." : "正在提交...");
        AppHelper.subscribeOnMain(model.updateTimerState(id, state), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                if (view != null) {
                    // Called for every state sent, not only a delete; the view gets the position
                    // and the state to apply.
                    view.onTimerRemoved(adapterPosition, state);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view == null) {
                    return;
                }
                // A failed delete is a plain request error; a failed on or off goes to
                // onTimerStateUpdated with the position and requested state, so that row can be
                // reverted.
                if (state == 2) {
                    view.onRequestError(code, errorMsg);
                } else {
                    view.onTimerStateUpdated(code, errorMsg, adapterPosition, state);
                }
            }
        });
    }
}
