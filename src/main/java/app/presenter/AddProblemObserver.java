/*
 * Reports the reply to adding one common question to the auto-reply screen. On success it shows a
 * toast and reloads the list; on failure it shows the server's message as a toast and calls
 * onError. Both branches do nothing once the presenter's view is null.
 */
package app.presenter;

import app.presenter.impl.TaskAutoReplyPresenter;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** Result of adding a common question {taskId, problem, answer}: the screen reloads its list. */
public class AddProblemObserver extends HttpObserver<Object> {
    public final TaskAutoReplyPresenter presenter;
    public final String taskId;
    public final String problem;
    public final String answer;

    public AddProblemObserver(TaskAutoReplyPresenter presenter, String taskId, String problem, String answer) {
        this.presenter = presenter;
        this.taskId = taskId;
        this.problem = problem;
        this.answer = answer;
    }

    @Override
    public void onSuccess2(Object o) {
        // The toast sits inside the view check, so a reply that arrives after the screen closed
        // shows nothing.
        if (presenter.view != null) {
            AppHelper.showBottomInfoToast("添加成功");
            presenter.view.onReload();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            AppHelper.showBottomInfoToast(errorMsg);
            presenter.view.onError(code, errorMsg);
        }
    }
}
