/*
 * Reports the reply to deleting one common question. On success it shows a toast and calls the
 * view's onRetry; on failure it shows the server's message and calls onError. Nothing happens once
 * the view is detached.
 */
package app.presenter.impl;

import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** Result of deleting common question id: the screen reloads its list. */
public class DeleteProblemConsumer extends HttpObserver<Object> {
    public final TaskAutoReplyPresenter presenter;
    public final String id;

    public DeleteProblemConsumer(TaskAutoReplyPresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onSuccess2(Object o) {
        if (presenter.view != null) {
            AppHelper.showBottomInfoToast("删除成功");
            // Success is signalled through onRetry here, while the add and change replies use
            // onReload and onRefresh.
            presenter.view.onRetry();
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
