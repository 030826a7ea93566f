/*
 * Reports the reply to editing one common question. On success it shows a toast and calls the
 * view's onRefresh; on failure it shows the server's message and calls onError. Nothing happens
 * when the view has gone.
 */
package app.presenter.impl;

import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** Result of changing common question id to problem and answer: the screen reloads its list. */
public class UpdateProblemConsumer extends HttpObserver<Object> {
    public final TaskAutoReplyPresenter presenter;
    public final String problem;
    public final String answer;
    public final String id;

    public UpdateProblemConsumer(TaskAutoReplyPresenter presenter, String problem, String answer, String id) {
        this.presenter = presenter;
        this.problem = problem;
        this.answer = answer;
        this.id = id;
    }

    @Override
    public void onSuccess2(Object o) {
        if (presenter.view != null) {
            AppHelper.showBottomInfoToast("修改成功");
            // Unlike add (onReload) and delete (onRetry), a change is signalled through onRefresh.
            presenter.view.onRefresh();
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
