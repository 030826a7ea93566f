/*
 * Carries the tapped red-pack task through a pull-state request, so the answer reaches the view
 * paired with that task. Failures go to the same onLoadFailed as list loading.
 */
package app.core.common.logic.api.money;

import app.entity.RedPackDetail;
import net.rentarex.HttpObserver;

/** The pull state of a tapped red-pack task, handed to the screen with the task. */
public class TaskDetailCallback extends HttpObserver<Integer> {
    public final EverydayMoneyPresenter presenter;
    public final RedPackDetail task;

    public TaskDetailCallback(EverydayMoneyPresenter presenter, RedPackDetail task) {
        this.presenter = presenter;
        this.task = task;
    }

    @Override
    public void onSuccess2(Integer action) {
        if (presenter.view != null) {
            // The action is passed on as received, for the view to branch on.
            presenter.view.onClickAction(action, task);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onLoadFailed(code, errorMsg);
        }
    }
}
