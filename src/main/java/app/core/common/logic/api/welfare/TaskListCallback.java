/*
 * Answer handler for today's daily tasks: the list goes to showTasks unchanged, and a failure only
 * reaches onLoadFailed, without the toast ClaimRewardCallback shows for claims.
 */
package app.core.common.logic.api.welfare;

import app.entity.DailyTask;
import net.rentarex.HttpObserver;

import java.util.List;

/** Today's daily tasks for the welfare screen; a failure goes to onLoadFailed. */
public class TaskListCallback extends HttpObserver<List<DailyTask>> {
    /**
     * Its view is read when the answer arrives, and that view may be gone by then.
     */
    public final EverydayWelfarePresenter presenter;

    public TaskListCallback(EverydayWelfarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(List<DailyTask> tasks) {
        if (presenter.view != null) {
            presenter.view.showTasks(tasks);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onLoadFailed(code, errorMsg);
        }
    }
}
